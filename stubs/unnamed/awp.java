package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the host game's font: a plain width per character; it keeps the texts it is given
 * instead of drawing them.
 */
public class awp
{
    public final List<String> texts = new ArrayList<String>();

    public int a(String text)
    {
        // Six pixels for every character, unlike the game's font, which measures each glyph.
        return text.length() * 6;
    }

    public void a(String text, int x, int y, int colour)
    {
        texts.add(text);
    }
}
