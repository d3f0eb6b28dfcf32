package unnamed;

import net.minecraft.client.Minecraft;

import org.lwjgl.input.Keyboard;

/**
 * A one-line text field; its text is e. Input type 0 takes any text, 1 digits only. Typed keys go
 * to the active field.
 */
public class EllianGuiTextField extends EllianGuiButton
{
    /**
     * Static, so only one field is active across all instances; activating another replaces it.
     */
    private static EllianGuiTextField active;

    private int inputType;
    private EllianGuiTextField next;
    private EllianGuiTextField prev;

    public EllianGuiTextField()
    {
        this("");
    }

    public EllianGuiTextField(String text)
    {
        super(0, 0, 0, 0, 0, text);
    }

    public void setInputType(int inputType)
    {
        this.inputType = inputType;
    }

    public void active()
    {
        active = this;
    }

    public static EllianGuiTextField getActive()
    {
        return active;
    }

    public void setNext(EllianGuiTextField next)
    {
        this.next = next;
    }

    public void setPrev(EllianGuiTextField prev)
    {
        this.prev = prev;
    }

    /**
     * Drops the leading zeros of a digits field, e.g. "007" gives "7" and "000" gives "0".
     */
    public void norm()
    {
        if (inputType == 1)
            e = e.replaceFirst("^0+(?=\\d)", "");
    }

    /**
     * Backspace deletes the last character, Tab moves to the next field and Shift+Tab to the
     * previous one; a printable character is appended where the input type allows it.
     */
    public static void keyType(Minecraft game, char letter, int keyCode)
    {
        if (active == null)
            return;

        // Backspace and Tab are matched by key code first, so their characters are never appended.
        // The letter test below also turns away other control characters and DEL (127).
        if (keyCode == Keyboard.KEY_BACK)
        {
            // Backspace on an empty field does nothing.
            if (active.e.length() > 0)
                active.e = active.e.substring(0, active.e.length() - 1);
        }
        else if (keyCode == Keyboard.KEY_TAB)
        {
            boolean shift = Keyboard.isKeyDown(Keyboard.KEY_LSHIFT) || Keyboard.isKeyDown(Keyboard.KEY_RSHIFT);
            // A field with no neighbour set on that side keeps the focus.
            EllianGuiTextField field = shift ? active.prev : active.next;
            if (field != null)
                field.active();
        }
        else if (letter >= ' ' && letter != 127 && (active.inputType == 0 || letter >= '0' && letter <= '9'))
            active.e += letter;
    }

    public void setBounds(int x, int y, int width, int height)
    {
        c = x;
        d = y;
        a = width;
        b = height;
    }

    @Override
    public void a(Minecraft mc, int mouseX, int mouseY)
    {
        a(c, d, c + a, d + b, this == active ? 0xffa0a0a0 : 0xff404040);
        a(c + 1, d + 1, c + a - 1, d + b - 1, 0xff000000);
        // The active field shows a trailing underscore as its cursor; the underscore is not part
        // of e.
        b(EllianGUIFontRenderer.ELLIANGUIFONTRENDERER, this == active ? e + "_" : e, c + 2, d + 1, -1);
    }

    @Override
    public boolean c(Minecraft mc, int mouseX, int mouseY)
    {
        if (!super.c(mc, mouseX, mouseY))
            return false;

        // A press the base button accepts makes this the active field.
        active();
        return true;
    }
}
