/*
 * Edits one material, or builds a new one when given null, through a name field, two numeric id
 * fields and three 0–255 colour scrollbars. Slider values are copied into the edited material on
 * every draw, so the change is visible live. Cancel copies the backup taken at construction back
 * into that same object, and OK writes all fields. Both then hand control back to the parent list
 * screen through mine.a. Positions depend on the screen size, so A_ must run before the controls
 * are laid out.
 */
package unnamed;

import dorvoria.DorvoRia;
import dorvoria.Material;

import net.minecraft.client.Minecraft;

import org.lwjgl.input.Keyboard;

public class EllianGuiMaterialEditorScreen extends EllianGUIScreenInterface
{
    private EllianGuiMaterialScreen parent;

    private Material material;
    private Material materialBackup;

    private EllianGuiTextField nameTextField;
    private EllianGuiTextField blockId;
    private EllianGuiTextField blockIdSub;
    private EllianGuiSimpleButton okButton;
    private EllianGuiSimpleButton cancelButton;

    private EllianGuiScrollbar[] rgb;
    private DorvoRia detector;

    /**
     * Any text that Integer.parseInt rejects, including an empty field, becomes 0. For a new
     * material, 0 makes accept refuse to add it.
     */
    private static int parseInt(String string)
    {
        try
        {
            return Integer.parseInt(string);
        }
        catch (Exception exception)
        {
            return 0;
        }
    }

    /**
     * Delegates the field and slider setup to the other constructor, then records the parent
     * screen that accept and cancel return to.
     */
    public EllianGuiMaterialEditorScreen(DorvoRia detector, EllianGuiMaterialScreen guiMaterialScreen, Material material)
    {
    	this(detector, DorvoRia.game, material);
    	
        this.detector = detector;
        parent = guiMaterialScreen;
        mine = DorvoRia.game;
    }

    public EllianGuiMaterialEditorScreen(DorvoRia detector, Minecraft aMine, Material material)
    {
        this.material = material;
        this.detector = detector;
        
        mine = DorvoRia.game;
        // A separate copy of the starting values, so cancel can restore the same object that the
        // list still holds.
        materialBackup = material != null ? new Material(material) : null;

        String string = material == null ? "" : material.getName();
        nameTextField = new EllianGuiTextField(string);
        nameTextField.setInputType(0);
        nameTextField.active();

        if (this.material != null)
            blockId = new EllianGuiTextField(Integer.toString(this.material.getBlockId()));
        else
            blockId = new EllianGuiTextField();
        blockId.setInputType(1);

        // Starts blank and is replaced only for a non-zero sub-type, so sub-type 0 shows as an
        // empty field and parses back to 0.
        blockIdSub = new EllianGuiTextField();
        if (material != null && material.getSubType() != 0)
            blockIdSub = new EllianGuiTextField(Integer.toString(this.material.getSubType()));

        blockIdSub.setInputType(1);
        // Links the fields in a cycle: blockId's next is blockIdSub, whose next is nameTextField,
        // and the prev links run the other way round.
        nameTextField.setPrev(blockIdSub);
        blockId.setNext(blockIdSub);
        blockId.setPrev(nameTextField);
        blockIdSub.setNext(nameTextField);
        blockIdSub.setPrev(blockId);

        rgb = new EllianGuiScrollbar[3];
        for (int i = 0; i < 3; i++)
        {
            EllianGuiScrollbar scrollbar = new EllianGuiScrollbar(0, 0, 0, 118, 10);
            scrollbar.setMinimum(0);
            scrollbar.setMaximum(255);
            scrollbar.setVisibleAmount(0);
            scrollbar.orientation = 1;
            rgb[i] = scrollbar;
        }

        // Sliders hold 0–255 while the material stores 0–1. A new material starts from a random
        // colour, e.g. 0.5 gives a slider value of 127.5.
        rgb[0].setValue(255f * (float)(material != null ? material.getRed() : Math.random()));
        rgb[1].setValue(255f * (float)(material != null ? material.getGreen() : Math.random()));
        rgb[2].setValue(255f * (float)(material != null ? material.getBlue() : Math.random()));
    }

    protected void a(final awa button)
    {
        if (button == okButton)
            accept();
        else if (button == cancelButton)
            cancel();
    }

    protected void a(char letter, int keyCode)
    {
        if (keyCode == Keyboard.KEY_ESCAPE)
        {
            cancel();
            return;
        }

        // Return accepts only while the block-id field is active, after calling norm on it. In the
        // other fields Return falls through to keyType like any other key.
        if (keyCode == Keyboard.KEY_RETURN)
            if (EllianGuiTextField.getActive() == blockId)
            {
                blockId.norm();
                accept();
                return;
            }

        EllianGuiTextField.keyType(mine, letter, keyCode);
    }

    @Override
    public void a(int mouseX, int mouseY, float partialTicks)
    {
        String string = "Material Edit";
        int width = EllianGUIFontRenderer.ELLIANGUIFONTRENDERER.a(string);
        // The >> applies after the subtraction, giving the left edge of the centred title, (screen
        // width - text width) / 2.
        int x = this.width - width >> 1;
        int x2 = this.width + width >> 1;
        a(x - 2, height / 2 - 71, x2 + 2, height / 2 - 57, 0xa0000000);
        a(EllianGUIFontRenderer.ELLIANGUIFONTRENDERER, string, this.width / 2, height / 2 - 68, -1);

        a((this.width - 150) / 2 - 2, height / 2 - 50, (this.width + 150) / 2 + 2, height / 2 + 52, 0xa0000000);
        a(EllianGUIFontRenderer.ELLIANGUIFONTRENDERER, "Material Name", this.width >> 1, height / 2 - 49, -1);
        a(EllianGUIFontRenderer.ELLIANGUIFONTRENDERER, "Block Id", this.width >> 1, height / 2 - 29, -1);
        a(EllianGUIFontRenderer.ELLIANGUIFONTRENDERER, "Sub Id", this.width >> 1, height / 2 - 8, -1);
        a(EllianGUIFontRenderer.ELLIANGUIFONTRENDERER, "Block Color", this.width >> 1, height / 2 + 11, -1);

        // Writing the sliders into the material on each frame is what makes edits show at once.
        // cancel relies on materialBackup to undo them.
        if (material != null)
        {
            material.setRed(rgb[0].getValue() / 255f);
            material.setGreen(rgb[1].getValue() / 255f);
            material.setBlue(rgb[2].getValue() / 255f);
        }
        int r = (int)rgb[0].getValue() & 0xff;
        int g = (int)rgb[1].getValue() & 0xff;
        int b = (int)rgb[2].getValue() & 0xff;
        // Packs the truncated channels into an opaque ARGB value, e.g. r 200, g 100, b 50 gives
        // 0xffc86432. The box is passed to a at x from (width + 90) / 2 to (width + 150) / 2.
        int color = 0xff000000 | (r << 16) | (g << 8) | b;
        a(EllianGUIFontRenderer.ELLIANGUIFONTRENDERER, String.format("R:%03d", r), this.width / 2 - 15, height / 2 + 21, 0x80808080);
        a(EllianGUIFontRenderer.ELLIANGUIFONTRENDERER, String.format("G:%03d", g), this.width / 2 - 15, height / 2 + 31, 0x80808080);
        a(EllianGUIFontRenderer.ELLIANGUIFONTRENDERER, String.format("B:%03d", b), this.width / 2 - 15, height / 2 + 41, 0x80808080);
        a(this.width + 90 >> 1, height / 2 + 20, this.width + 150 >> 1, height / 2 + 50, color);

        super.a(mouseX, mouseY, partialTicks);
    }

    public void A_()
    {
        initialise();

        Keyboard.enableRepeatEvents(true);
        for (int i = 0; i < 3; i++)
        {
            rgb[i].c = this.width - 150 >> 1;
            // Stacks the sliders 10 pixels apart at height / 2 + 20, 30 and 40, one pixel above
            // their R, G and B labels.
            rgb[i].d = height / 2 + 20 + i * 10;
            buttons.add(rgb[i]);
        }

        nameTextField.setBounds(this.width - 150 >> 1, height / 2 - 40, 150, 9);
        blockId.setBounds(this.width - 150 >> 1, height / 2 - 20, 150, 9);
        blockIdSub.setBounds(this.width - 150 >> 1, height / 2 + 1, 150, 9);

        buttons.add(nameTextField);
        buttons.add(blockId);
        buttons.add(blockIdSub);

        okButton = new EllianGuiSimpleButton(0, width / 2 - 65, height / 2 + 58, 60, 14, "OK");
        cancelButton = new EllianGuiSimpleButton(1, width / 2 + 5, height / 2 + 58, 60, 14, "Cancel");
        buttons.add(okButton);
        buttons.add(cancelButton);
    }

    private void accept()
    {
        if (material != null)
        {
            // The new colour is also applied here, so it does not depend on a draw having run
            // since the sliders moved.
            material.setName(nameTextField.e);
            material.setBlockId(parseInt(blockId.e));
            material.setSubType(parseInt(blockIdSub.e));
            material.setRed(rgb[0].getValue() / 255f);
            material.setGreen(rgb[1].getValue() / 255f);
            material.setBlue(rgb[2].getValue() / 255f);
            parent.updateMaterial(material);
        }
        else
        {
            String name = nameTextField.e;
            int blockId = parseInt(this.blockId.e);

            // a new material needs a name without spaces and a non-zero block id
            if (name.indexOf(" ") < 0 && blockId != 0)
            {
                float r = rgb[0].getValue() / 255f;
                float g = rgb[1].getValue() / 255f;
                float b = rgb[2].getValue() / 255f;
                int subType = parseInt(blockIdSub.e);
                material = new Material(name, true, blockId, subType, r, g, b);
                // If the checks above fail, nothing is added, but the screen still returns to the
                // parent.
                parent.addMaterial(material);
            }
        }
        mine.a(parent);
    }

    @Override
    public void c()
    {
        // Turns off the key repeat that A_ switched on.
        Keyboard.enableRepeatEvents(false);
        super.c();
    }

    private void cancel()
    {
        // A null material has no backup, and cancelling a new entry simply discards it.
        if (material != null)
            material.set(materialBackup);

        mine.a(parent);
    }
}
