package unnamed;

import net.minecraft.client.Minecraft;

/**
 * Stand-in for the host game's button: a, b width and height; c, d x and y; e text; g enabled;
 * h visible.
 */
public class awa extends HostGui
{
    public int a;
    public int b;
    public int c;
    public int d;
    public String e;
    public boolean g = true;
    public boolean h = true;

    public awa(int id, int x, int y, int width, int height, String text)
    {
        c = x;
        d = y;
        a = width;
        b = height;
        e = text;
    }

    /** draws the button */
    public void a(Minecraft mc, int mouseX, int mouseY)
    {
    }

    /** true for a press inside an enabled, visible button */
    public boolean c(Minecraft mc, int mouseX, int mouseY)
    {
        return g && h && mouseX >= c && mouseY >= d && mouseX < c + a && mouseY < d + b;
    }
}
