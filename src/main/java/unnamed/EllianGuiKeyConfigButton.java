/*
 * One row of the key configuration screen. It shows a KeyInput's label on the left and its key
 * name in a coloured cell on the right. The label and key name are read once at construction, so a
 * new key only shows after the screen rebuilds its buttons. It asks the parent screen whether it
 * is the armed row, and only clicks inside the key cell count.
 */
package unnamed;

import dorvoria.KeyInput;

import net.minecraft.client.Minecraft;

public class EllianGuiKeyConfigButton extends EllianGuiButton
{
    private EllianGuiKeyConfigScreen parent;
    private KeyInput keyInput;
    private String labelText;
    private String buttonText;
    private int labelWidth;
    private int buttonWidth;

    public EllianGuiKeyConfigButton(EllianGuiKeyConfigScreen screen, int id, int x, int y, int labelWidth,
                    int buttonWidth, KeyInput ki)
    {
        // The total width is the label, two 6-pixel gaps and the key cell. The row is 9 high to
        // fit the 10-pixel row pitch.
        super(id, x, y, labelWidth + 6 + 6 + buttonWidth, 9, "");
        this.parent = screen;
        this.keyInput = ki;
        this.labelWidth = labelWidth;
        this.buttonWidth = buttonWidth;
        this.labelText = this.keyInput.getLabel();
        this.buttonText = this.keyInput.getKeyName();
    }

    @Override
    public void a(Minecraft mc, int mouseX, int mouseY)
    {
        if (keyInput == null)
        {
            return;
        }

        boolean hover = mouseX >= c && mouseX < c + a && mouseY >= d && mouseY < d + b;
        b(EllianGUIFontRenderer.ELLIANGUIFONTRENDERER,  labelText, c, d + 1, hover ? -1 :  -4144960);

        String text = buttonText;

        // The parent's armed row is wrapped in > <, for example ">F<". calcButtonWidth sizes the
        // cell to fit that wrapping.
        if (this == parent.getEditKeyConfig())
        {
            text = ">" + text + "<";
        }

        // The second hover test covers only the right-hand key cell, which is the same region the
        // click test below accepts.
        hover = mouseX >= c + a - buttonWidth && mouseX < c + a && mouseY >= d && mouseY < d + b;

        // Hovering wins. Otherwise a nonzero key is green when it is the default and red when it
        // is not. Key 0 is blue when it is the default and orange when it is not.
        int colour = hover ? 0x66FFFFFF :
            keyInput.getKeyIndex() != 0 ?
                keyInput.isDefault() ? 0xA000FF00 :  0xA0FF0000 :
                keyInput.isDefault() ? 0xA00000FF :  0xA0FF8000;

        a(c + a - buttonWidth, d, c + a, d + b, colour);

        a(EllianGUIFontRenderer.ELLIANGUIFONTRENDERER, text, c + a - buttonWidth / 2, d + 1, 0xFFFFFFFF);
    }

    @Override
    public boolean c(Minecraft mc, int mouseX, int mouseY)
    {
        // A click on the label area returns false, so only the key cell arms the row.
        if (mouseX >= c + a - buttonWidth && mouseX < c + a && mouseY >= d && mouseY < d + b)
        {
            return true;
        }

        return false;
    }

    KeyInput getKeyInput()
    {
        return this.keyInput;
    }

    void setBounds(int x, int y, int labelWidth, int buttonWidth)
    {
        this.c = x;
        this.d = y;
        this.labelWidth = labelWidth;
        this.buttonWidth = buttonWidth;
        this.a = labelWidth + buttonWidth + 2;
    }
}
