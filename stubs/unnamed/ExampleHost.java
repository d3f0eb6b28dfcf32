/*
 * Starts a window, fills a small block world, loads the mod and then, each frame, passes input to
 * the open screen, draws it and runs the in-game hooks.
 */
package unnamed;

import net.minecraft.client.Minecraft;

import dorvoria.DorvoRiaConfiguration;

import java.io.File;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.DisplayMode;
import org.lwjgl.opengl.GL11;

/**
 * The example host: stands in for the host game's start. It opens the window, builds a small
 * world, creates the mod and runs the frame loop until the window is closed.
 */
public class ExampleHost
{
    public static void main(String[] args) throws Exception
    {
        Minecraft game = new Minecraft();
        Display.setDisplayMode(new DisplayMode(game.c, game.d));
        Display.setTitle("DorvoRia example host");
        Display.create();

        // stone under dirt and grass, with a few ores, lava and water
        for (int x = -40; x <= 40; x++)
        {
            for (int z = -40; z <= 40; z++)
            {
                for (int y = 0; y < 12; y++)
                {
                    game.e.set(x, y, z, y < 9 ? 1 : y < 11 ? 3 : 2, 0);
                }
            }
        }
        int[][] blocks = { { 5, 6, 3, 56 }, { 6, 6, 3, 56 }, { -12, 4, 8, 56 }, { 9, 7, -6, 15 },
                        { -4, 8, -10, 15 }, { 15, 5, 15, 15 }, { 3, 10, -4, 11 }, { -6, 10, 5, 9 } };
        for (int[] block : blocks)
        {
            game.e.set(block[0], block[1], block[2], block[3], 0);
        }
        game.g.r = 0.5;
        game.g.s = 12;
        game.g.t = 0.5;

        mod_DorvoRia mod = new mod_DorvoRia();
        mod.load();
        new File(DorvoRiaConfiguration.CONFIG_FOLDER).mkdirs();

        while (!Display.isCloseRequested())
        {
            Display.update();
            axm size = new axm(game.z, game.c, game.d);
            GL11.glClear(GL11.GL_COLOR_BUFFER_BIT | GL11.GL_DEPTH_BUFFER_BIT);
            GL11.glMatrixMode(GL11.GL_PROJECTION);
            GL11.glLoadIdentity();
            GL11.glOrtho(0, size.a(), size.b(), 0, 1000, 3000);
            GL11.glMatrixMode(GL11.GL_MODELVIEW);
            GL11.glLoadIdentity();
            GL11.glTranslatef(0, 0, -2000);

            while (Keyboard.next())
            {
                if (game.s != null && Keyboard.getEventKeyState())
                {
                    game.s.a(Keyboard.getEventCharacter(), Keyboard.getEventKey());
                }
            }
            while (Mouse.next())
            {
                // Only left-button presses reach the screen, always as button 0; the game itself
                // passes other buttons too.
                if (game.s != null && Mouse.getEventButton() == 0 && Mouse.getEventButtonState())
                {
                    game.s.a(Mouse.getEventX() * size.a() / game.c,
                                    size.b() - Mouse.getEventY() * size.b() / game.d - 1, 0);
                }
            }
            if (game.s != null)
            {
                // Draws with a partial tick of 0, where the game passes the frame's own partial
                // tick.
                game.s.a(Mouse.getX() * size.a() / game.c, size.b() - Mouse.getY() * size.b() / game.d - 1, 0f);
            }
            ModLoader.runInGameHooks(game);
            Display.sync(60);
        }
        Display.destroy();
    }
}
