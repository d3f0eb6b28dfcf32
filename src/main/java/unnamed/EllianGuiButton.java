/*
 * A button with its own rendering: a hover-dependent background and centred text drawn with the
 * shared font renderer.
 */
package unnamed;

import net.minecraft.client.Minecraft;

public class EllianGuiButton extends awa
{

    public EllianGuiButton(final int id, final int x, final int y,
                    final int width, final int height, final String text)
    {
        super(id, x, y, width, height, text);
    }

    @Override
    public void a(final Minecraft mc, final int mouseX, final int mouseY)
    {
        // Nothing is drawn while h is false.
        if (!h)
        {
            return;
        }

        // The hover test is half-open: mouseX from c up to c + a, and mouseY from d up to d + b.
        final boolean mouseHover = mouseX >= c && mouseY >= d
                        && mouseX < c + a && mouseY < d + b;
        final int colour = mouseHover && h ? -932813210 : -1610612736;
        a(c, d, c + a, d + b, colour);

        a(EllianGUIFontRenderer.ELLIANGUIFONTRENDERER,  e, c + a / 2, d
                        + (b - 8) / 2, h ? -1 : -8355712);
    }
}
