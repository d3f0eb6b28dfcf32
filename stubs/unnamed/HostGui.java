package unnamed;

/**
 * Stand-in for the host game's common base of buttons and screens: rectangles and text. It draws
 * nothing; the texts go to the font, which keeps them.
 */
public class HostGui
{
    /** fills a rectangle */
    protected void a(int x1, int y1, int x2, int y2, int colour)
    {
    }

    /** text centred on x */
    protected void a(awp font, String text, int x, int y, int colour)
    {
        font.a(text, x - font.a(text) / 2, y, colour);
    }

    /** text from x */
    protected void b(awp font, String text, int x, int y, int colour)
    {
        font.a(text, x, y, colour);
    }
}
