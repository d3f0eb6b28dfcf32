package unnamed;

import net.minecraft.client.Minecraft;

/**
 * Stand-in for the host game's scaled size: the display in GUI pixels, at the largest scale that
 * keeps at least 320 x 240 and is within the settings' GUI scale.
 */
public class axm
{
    private int width;
    private int height;

    public axm(Minecraft.Settings settings, int displayWidth, int displayHeight)
    {
        int scale = 1;
        while ((settings.guiScale == 0 || scale < settings.guiScale)
                        && displayWidth / (scale + 1) >= 320 && displayHeight / (scale + 1) >= 240)
        {
            scale++;
        }
        width = (displayWidth + scale - 1) / scale;
        height = (displayHeight + scale - 1) / scale;
    }

    public int a()
    {
        return width;
    }

    public int b()
    {
        return height;
    }
}
