/*
 * Draws and handles clicks for one row of the material list: a numbered name, a colour swatch and
 * a 30-pixel toggle box at the right edge. The owning EllianGuiMaterialScreen calls bounds to lay
 * the row out and setMaterial to fill it, and the row reports changes back through that screen's
 * updateMaterial and removeMaterial. A row whose material is null ignores both drawing and clicks,
 * which is how empty rows past the end of the list behave.
 */
package unnamed;

import dorvoria.DorvoRia;
import dorvoria.Material;

import net.minecraft.client.Minecraft;

class EllianGuiMaterial extends EllianGuiButton
{
    static final int SIZE = 45;

    private static final int[] HOVER_COLORS = new int[] { -1, 0xffff0000 };
    private static final int[] NORMAL_COLORS = new int[] { 0xffc0c0c0, 0xffc00000 };

    private EllianGuiMaterialScreen materialScreen;

    private Material material;
    private String name;
    private int number;

    /**
     * Set to the construction time, so a click within 0.3 s of the row being built also counts as
     * a second click.
     */
    private long clickTime;

    private int colorTop;
    private int colorBottom;
    private int colorLeft;
    private int colorRight;

    private int buttonTop;
    private int buttonBottom;
    private int buttonLeft;
    private int buttonRight;

    private int top;
    private int bottom;
    private int left;
    private int right;

    private DorvoRia detector;
    
    EllianGuiMaterial(DorvoRia detector, int aNumber, EllianGuiMaterialScreen guiMaterialScreen)
    {
        super(aNumber, 0, 0, 0, 0, null);
        this.detector = detector;
        clickTime = System.nanoTime();
        materialScreen = guiMaterialScreen;
    }

    @Override
    public void a(Minecraft game, int mouseX, int mouseY)
    {
        if (material == null)
            return;

        // The label is cached and only rebuilt after setMaterial clears it. Characters are dropped
        // from the end until the font width is at most MAX_STRING_WIDTH (160).
        if (name == null)
        {
            String string = number + ") " + material.getName();

            while (EllianGUIFontRenderer.ELLIANGUIFONTRENDERER.a(string) > 
            	EllianGuiMaterialScreen.MAX_STRING_WIDTH)
                string = string.substring(0, string.length() - 1);

            name = string;
        }

        boolean inside = mouseIn(mouseX, mouseY);
        // Only the first entry of the chosen array is used, as the colour of the name text.
        int[] colours = inside ? HOVER_COLORS : NORMAL_COLORS;
        b(EllianGUIFontRenderer.ELLIANGUIFONTRENDERER, name, c + 1, d + 1, colours[0]);

        // True only when the pointer is on the name part of the row, left of the swatch; this
        // decides whether the block-id box is drawn below.
        boolean overName = inside && mouseX < colorLeft;
        a(colorLeft, colorTop, colorRight, colorBottom, material.getDisplayColor());

        inside = buttonIn(mouseX, mouseY);
        // In remove mode every row shows "X", whatever its enable state.
        String label = materialScreen.getRemoveMode() ? "X" : material.isEnable() ? "ON" : "OFF";
        int colour = inside ? 0x80ffffff :
                     materialScreen.getRemoveMode() ? 0x50ffffff :
                     material.isEnable() ? 0xa000ff00 : 0xa0ff0000;
        a(buttonLeft, buttonTop, buttonRight, buttonBottom, colour);
        a(EllianGUIFontRenderer.ELLIANGUIFONTRENDERER, label, buttonLeft + buttonRight >> 1, buttonTop + 1, -1);

        if (overName)
        {
            // The sub-id is shown only when non-zero, e.g. "Block id=5" or "Block id=5:2".
            String string = String.format("Block id=%d", material.getBlockId());
            if (material.getSubType() != 0)
                string = String.format("Block id=%d:%d", material.getBlockId(), material.getSubType());

            int width = EllianGUIFontRenderer.ELLIANGUIFONTRENDERER.a(string);
            // Centres a box two pixels wider than the text on the pointer and places it from 11 to
            // 1 pixels above it. For a 40-pixel string it spans mouseX - 21 to mouseX + 21.
            int x = mouseX - (width / 2) - 1;
            int x2 = x + width + 2;
            int y = mouseY - 11;
            int y2 = mouseY - 1;
            a(x, y, x2, y2, 0xa0000000);
            a(EllianGUIFontRenderer.ELLIANGUIFONTRENDERER, string, mouseX, y + 1, -1);
        }
    }

    /**
     * Besides storing x, y, width and height in c, d, a and b, this splits the row into regions
     * measured from its right edge. For x = 10 and width = 200: right = 210, the toggle box is
     * 178..208 and the swatch is 165..174, leaving a 4-pixel gap between them.
     */
    void bounds(int x, int y, int width, int height)
    {
        c = x;
        d = y;
        a = width;
        b = height;

        top = y;
        bottom = y + height;
        left = x;
        right = x + width;

        colorTop = top;
        colorBottom = bottom;
        colorRight = right - 2 - 30 - 2;
        colorLeft = colorRight - 9;

        buttonTop = top;
        buttonBottom = bottom;
        buttonRight = right - 2;
        buttonLeft = buttonRight - 30;
    }

    private boolean buttonIn(int mouseX, int mouseY)
    {
        return mouseY >= buttonTop && mouseY < buttonBottom && mouseX >= buttonLeft && mouseX < buttonRight;
    }

    @Override
    public boolean c(Minecraft game, int mouseX, int mouseY)
    {
        if (material == null)
            return false;

        // Swatch and toggle clicks return before the timing check, so they neither start nor
        // complete a double click.
        if (mouseIn(mouseX, mouseY))
        {
            if (colorIn(mouseX, mouseY))
            {
                // Each channel gets an independent random value in [0, 1); updateMaterial saves it
                // only if the material is still in the screen's list.
                material.setRed((float)Math.random());
                material.setGreen((float)Math.random());
                material.setBlue((float)Math.random());
                materialScreen.updateMaterial(material);
                return true;
            }

            else if (buttonIn(mouseX, mouseY))
            {
                if (materialScreen.getRemoveMode())
                    materialScreen.removeMaterial(material);
                else
                {
                    material.setEnable(!material.isEnable());
                    materialScreen.updateMaterial(material);
                }
                return true;
            }

            // a second click within 0.3 s opens the editor
            long nanoTime = System.nanoTime();
            if (nanoTime < clickTime + 300000000L)
            {
                game.a(new EllianGuiMaterialEditorScreen(detector, materialScreen, material));
                return true;
            }
            // Updated only on a click that did not open the editor.
            clickTime = nanoTime;
        }
        return false;
    }

    private boolean colorIn(int mouseX, int mouseY)
    {
        return mouseY >= colorTop && mouseY < colorBottom && mouseX >= colorLeft && mouseX < colorRight;
    }

    private boolean mouseIn(int mouseX, int mouseY)
    {
        return mouseY >= top && mouseY < bottom && mouseX >= left && mouseX < right;
    }

    /**
     * Clearing name forces the next draw to rebuild the label with the new number and material.
     */
    void setMaterial(int aNumber, Material material)
    {
        number = aNumber;
        this.material = material;
        name = null;
    }
}
