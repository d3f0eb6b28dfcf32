package unnamed;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;

/**
 * Stand-in for the host game's screen: f game, g and h size in GUI pixels, i buttons, l font.
 */
public class axl extends HostGui
{
    public Minecraft f;
    public int g;
    public int h;
    public List i = new ArrayList();
    public awp l;

    /** opens the screen at a size */
    public void a(Minecraft mc, int width, int height)
    {
        f = mc;
        l = mc.q;
        g = width;
        h = height;
        i.clear();
        A_();
    }

    /** lays out the buttons */
    public void A_()
    {
    }

    /** draws the buttons */
    public void a(int mouseX, int mouseY, float partial)
    {
        for (Object button : i)
        {
            ((awa)button).a(f, mouseX, mouseY);
        }
    }

    /** a mouse press, handed to every button that takes it */
    protected void a(int x, int y, int mouseButton)
    {
        // Any mouse button reaches the buttons here; the game's screen passes on only the left
        // one.
        for (Object button : new ArrayList(i))
        {
            if (((awa)button).c(f, x, y))
            {
                a((awa)button);
            }
        }
    }

    /** a button was pressed */
    protected void a(awa button)
    {
    }

    /** a key was typed; Escape closes the screen */
    protected void a(char letter, int key)
    {
        if (key == 1)
        {
            f.a((axl)null);
        }
    }

    /** the screen closes */
    public void c()
    {
    }
}
