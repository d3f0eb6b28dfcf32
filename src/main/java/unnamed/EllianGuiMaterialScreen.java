/*
 * Lists the materials from the detector's list nine rows at a time, with a scrollbar for the
 * offset and buttons for back, add, remove and cancel. The nine EllianGuiMaterial rows are built
 * once and refilled from the list whenever the scroll value or the list changes. Each change to
 * the list, here or from a row or the editor, is saved through detector.saveMaterials before the
 * rows are refreshed. Remove mode changes what a row click does and which buttons are active.
 */
package unnamed;

import dorvoria.DorvoRia;
import dorvoria.Material;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.lwjgl.input.Keyboard;

public class EllianGuiMaterialScreen extends EllianGUIScreenInterface
{
	private ConcurrentHashMap deleteObject;
	
	private DorvoRia detector = null;
    private EllianGUIScreenInterface parent;

    private List<Material> mats;

    private EllianGuiMaterial[] guiMaterials;
    private EllianGuiScrollbar scrollbar;

    private EllianGuiSimpleButton backButton;
    private EllianGuiSimpleButton addButton;
    private EllianGuiSimpleButton removeButton;
    private EllianGuiSimpleButton cancelButton;

    private int maxStringWidth;

    private int scroll;

    private boolean removeMode;

    static final int MIN_STRING_WIDTH = 64;
    static final int MAX_STRING_WIDTH = 160;
    static final int LIST_SIZE = 9;

    public EllianGuiMaterialScreen(EllianGUIScreenInterface parentScreen, DorvoRia detector)
    {
    	this.detector = detector;
        // This list is shared with the detector and changed in place by add and remove.
        mats = detector.getMaterials();
        guiMaterials = new EllianGuiMaterial[LIST_SIZE];
        scrollbar = new EllianGuiScrollbar(0, 0, 0, 12, 90);
        parent = parentScreen;

        for (int i = 0; i < LIST_SIZE; i++)
            guiMaterials[i] = new EllianGuiMaterial(detector, i, this);

        deleteObject = new ConcurrentHashMap<>();
        
        mine = DorvoRia.game;
    }

    public void A_()
    {
        initialise();

        // A_ can run again, for example when the screen returns from the editor, so the list is
        // cleared before the rows, scrollbar and buttons are added back. removeMode is then
        // reapplied.
        buttons.clear();
        Keyboard.enableRepeatEvents(true);
        for (EllianGuiMaterial button : guiMaterials)
            buttons.add(button);
        buttons.add(scrollbar);
        updateMaterials();

        int x = width / 2;
        // This is the list's bottom edge, (height + 90) / 2, with the buttons placed 7 pixels
        // below it.
        int y = height + 90 >> 1;

        backButton = new EllianGuiSimpleButton(0, x - 65, y + 7, 40, 14, parent != null ? "Back" : "Close");
        buttons.add(backButton);

        addButton = new EllianGuiSimpleButton(0, x - 20, y + 7, 40, 14, "Add");
        buttons.add(addButton);

        removeButton = new EllianGuiSimpleButton(0, x + 25, y + 7, 40, 14, "Remove");
        buttons.add(removeButton);

        cancelButton = new EllianGuiSimpleButton(0, x - 20, y + 7, 40, 14, "Cancel");
        buttons.add(cancelButton);

        setRemoveMode(removeMode);
    }

    public void c()
    {
        Keyboard.enableRepeatEvents(false);
    }

    @Override
    public void a(int mouseX, int mouseY, float partialTicks)
    {
        addButton.g = addButton.h = !removeMode;
        // The panel width follows the widest label, capped at 160, plus 16. With the minimum of
        // 128 this gives 144, and the panel spans 144 + 55 pixels centred on the screen.
        int width = Math.min(MAX_STRING_WIDTH, maxStringWidth) + 16;
        int top = height - 90  >> 1;
        int bottom = height + 90  >> 1;
        int left = this.width - width - 45 - 10  >> 1;
        int right = this.width + width + 45 + 10 >> 1;
        a(left - 2, top - 2, right + 2, bottom + 2, 0xa0000000);

        String string = "Ellian's Material Detector Materials";
        width = EllianGUIFontRenderer.ELLIANGUIFONTRENDERER.a(string);
        left = this.width - width >> 1;
        right = this.width + width >> 1;
        a(left - 2, top - 22, right + 2, top - 8, 0xa0000000);
        a(EllianGUIFontRenderer.ELLIANGUIFONTRENDERER, string, this.width / 2, top - 19, -1);

        super.a(mouseX, mouseY, partialTicks);
    }

    protected void a(awa button)
    {
        // a press on the scrollbar shows the rows from its new value
        if (button == scrollbar)
            updateMaterials();
        if (button == backButton)
            mine.a(parent);
        if (button == removeButton)
            setRemoveMode(true);
        if (button == cancelButton)
            setRemoveMode(false);
        if (!removeMode && button == addButton)
            mine.a(new EllianGuiMaterialEditorScreen(detector, this, null));

    }

    void setRemoveMode(boolean remove)
    {
        // Sets the g and h flags of back, add and remove to the opposite of remove and those of
        // cancel to remove. Cancel sits at add's x (x - 20), and the two always have opposite
        // flags.
        backButton.g = backButton.h = !remove;
        addButton.g = addButton.h = !remove;
        removeButton.g = removeButton.h = !remove;
        cancelButton.h = cancelButton.g = remove;
        if (this.removeMode != remove)
            this.removeMode = remove;
    }

    boolean getRemoveMode()
    {
        return removeMode;
    }

    void addMaterial(Material material)
    {
        // Duplicates, as judged by the list's contains, are ignored. A new entry moves the
        // scrollbar to its maximum.
        if (!mats.contains(material))
        {
            mats.add(material);
            detector.saveMaterials(mats);
            updateMaterials();
            scrollbar.setValue(scrollbar.getMaximum());
        }
    }

    void removeMaterial(Material material)
    {
        if (mats.remove(material))
        {
            detector.saveMaterials(mats);
            updateMaterials();
        }
        // Leaves remove mode even when the material was not found, so each removal needs a fresh
        // press of Remove.
        setRemoveMode(false);
    }

    void updateMaterial(Material material)
    {
        // Only materials still in the list are saved. An edit to one already removed is kept in
        // memory only.
        if (mats.contains(material))
        {
            detector.saveMaterials(mats);
            updateMaterials();
        }
    }

    private void updateMaterials()
    {
        // Starts at 128 and grows to the widest "n) name" label. The draw code caps it at
        // MAX_STRING_WIDTH.
        maxStringWidth = MIN_STRING_WIDTH * 2;
        for (int i = 0, max = mats.size(); i < max; i++)
        {
            Material material = mats.get(i);
            maxStringWidth = Math.max(maxStringWidth, EllianGUIFontRenderer.ELLIANGUIFONTRENDERER.a((i + 1) + ") " + material.getName()));
        }

        scrollbar.setMinimum(0);
        scrollbar.setMaximum(mats.size());
        // The range is 0 to the list size, with up to LIST_SIZE entries visible, and the offset is
        // read back from the scrollbar.
        scrollbar.setVisibleAmount(Math.min(LIST_SIZE, mats.size()));
        scroll = (int)scrollbar.getValue();
        updateGui();
        setMaterials();
    }

    private void updateGui()
    {
        int width = Math.min(MAX_STRING_WIDTH, maxStringWidth) + 16;
        // Rows are 9 pixels tall, 10 apart, and width + 45 wide. The scrollbar sits at the right
        // edge, 12 pixels in.
        int top = height - 90 - 4 >> 1;
        int left = this.width - width - 45 - 12  >> 1;
        int right = this.width + width + 45 + 12 >> 1;
        for (int i = 0; i < LIST_SIZE; i++)
            guiMaterials[i].bounds(left + 2, top + 2 + (10 * i), width + 45, 9);

        scrollbar.c = right - 12;
        scrollbar.d = top + 2;
    }

    private void setMaterials()
    {
        for (int i = 0; i < LIST_SIZE; i++)
        {
            // Row i shows entry i + scroll, numbered from 1. With 12 materials and scroll 5, rows
            // 0–6 show entries 6 to 12, and rows 7 and 8 get null and stay blank.
            int ndx = i + scroll;
            guiMaterials[i].setMaterial(ndx + 1, (ndx >= mats.size() ? null : mats.get(ndx)));
        }
    }
}
