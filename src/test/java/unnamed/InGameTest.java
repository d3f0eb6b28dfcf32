/*
 * Drives the mod's tick inside a real LWJGL window, pressing keys through java.awt.Robot so
 * Keyboard sees them as real input. The window and robot are made once for the class; each test
 * gets a fresh game and settings, with two blocks of id 56 and one of id 11 set. tick runs
 * onTickInGame once after clearing the draw counter and the collected texts, so each count and
 * text check covers that tick alone. Settings are read when a mod_DorvoRia is made, which is why
 * the steps that rewrite the file build a new one.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Robot;
import java.awt.event.KeyEvent;
import java.io.File;

import net.minecraft.client.Minecraft;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.DisplayMode;

/** The in-game tick in an LWJGL window, keys pressed for real. */
class InGameTest
{
    static Robot robot;

    @TempDir
    File dir;

    Minecraft game;

    @BeforeAll
    static void window() throws Exception
    {
        Display.setDisplayMode(new DisplayMode(854, 480));
        Display.setLocation(0, 0);
        Display.create();
        robot = new Robot();
        robot.mouseMove(200, 200);
        Display.update();
    }

    @AfterAll
    static void close()
    {
        Display.destroy();
    }

    @BeforeEach
    void world() throws Exception
    {
        game = TestHost.game(dir);
        TestHost.write(dir, "DorvoRia.materials.settings", "Diamond=56\n@Gold=14\nIron=15\n");
        TestHost.write(dir, "DorvoRia.current.settings", "ZoomLevel=1\nMaterial=56\n");
        game.e.set(5, 37, 5, 56, 0);
        game.e.set(-6, 36, -7, 56, 0);
        game.e.set(3, 38, -4, 11, 0);
        game.g.r = 0.5;
        game.g.s = 40;
        game.g.t = 0.5;
    }

    /** one tick, counting what it draws */
    private int tick(mod_DorvoRia mod)
    {
        bfx.a.draws = 0;
        game.q.texts.clear();
        mod.onTickInGame(0f, game);
        return bfx.a.draws;
    }

    @Test
    void eachTickDrawsTheMapLabelsAndOneMarkerPerVein() throws Exception
    {
        mod_DorvoRia mod = new mod_DorvoRia();

        assertEquals(4, tick(mod), "the map, its frame and two markers");
        // The 64-pixel-wide image has the lava colour at 36, 35, the same place
        // DorvoRiaCalculatorTest's pixel helper gives for the block at 3, -4.
        assertTrue(game.p.images.values().stream()
                        .anyMatch(image -> image.getWidth() == 64 && image.getRGB(36, 35) == 0xFFD96514));
        assertTrue(game.q.texts.containsAll(java.util.List.of("N", "E", "S", "W", "Zoom 2x", "Diamond", "Menu=V")));

        game.a(new qs());
        assertEquals(0, tick(mod), "a screen is open");
        assertTrue(game.q.texts.isEmpty());

        // Null closes the screen again, so in the next check the hidden setting, read by the new
        // mod, is what stops the drawing.
        game.a((axl)null);
        TestHost.write(dir, "DorvoRia.current.settings", "ZoomLevel=1\nMaterial=56\nHidden=true\n");
        assertEquals(0, tick(new mod_DorvoRia()), "hidden");

        TestHost.write(dir, "DorvoRia.current.settings", "ZoomLevel=1\nMaterial=56\nBigger=SIZE_15\n");
        mod = new mod_DorvoRia();
        assertEquals(4, tick(mod));
        game.z.ab = true;
        // This tick is run only so that game.z.ab being set takes effect; its count is not
        // checked.
        tick(mod);
        game.g.r = -30.5;
        game.z.ab = false;
        assertEquals(3, tick(mod), "the vein at 5, 5 is now outside the bigger map");
    }

    private void key(int awtKey, int key, boolean down)
    {
        if (down)
            robot.keyPress(awtKey);
        else
            robot.keyRelease(awtKey);
        // LWJGL learns of key changes when Display.update processes window messages, so this polls
        // for up to 200 × 10 ms, about two seconds, before the assert fails.
        for (int n = 0; n < 200 && Keyboard.isKeyDown(key) != down; n++)
        {
            robot.delay(10);
            Display.update();
        }
        assertEquals(down, Keyboard.isKeyDown(key));
    }

    /** presses and releases a key, with a tick while it is down and 20 after */
    private void press(mod_DorvoRia mod, int awtKey, int key)
    {
        key(awtKey, key, true);
        tick(mod);
        key(awtKey, key, false);
        for (int n = 0; n < 20; n++)
            tick(mod);
    }

    @Test
    void hotkeysActOncePerPressAndSaveTheChange() throws Exception
    {
        mod_DorvoRia mod = new mod_DorvoRia();
        tick(mod);

        key(KeyEvent.VK_B, Keyboard.KEY_B, true);
        tick(mod);
        assertTrue(game.q.texts.contains("Zoom Level: (4.0x)"));
        tick(mod);
        // The key was down for two ticks, but the zoom moved one step only, from ZoomLevel=1 in
        // setup to 0.
        assertTrue(TestHost.read(dir, "DorvoRia.current.settings").contains("ZoomLevel=0"), "held, it acts once");
        key(KeyEvent.VK_B, Keyboard.KEY_B, false);
        tick(mod);
        press(mod, KeyEvent.VK_B, Keyboard.KEY_B);
        assertTrue(TestHost.read(dir, "DorvoRia.current.settings").contains("ZoomLevel=0"), "20 ticks apart");
        // Counted from the tick that first showed it, the message has lived 24 ticks here (two
        // single ticks and a press of 21), so 170 more make 194, still shown, and 10 after that
        // make 204, gone.
        for (int n = 0; n < 170; n++)
            tick(mod);
        assertTrue(game.q.texts.contains("Zoom Level: (4.0x)"));
        for (int n = 0; n < 10; n++)
            tick(mod);
        assertFalse(game.q.texts.contains("Zoom Level: (4.0x)"), "a message stays 200 ticks");

        press(mod, KeyEvent.VK_N, Keyboard.KEY_N);
        // From Diamond the next enabled material skips the @-marked Gold and saves Iron's id 15.
        assertTrue(TestHost.read(dir, "DorvoRia.current.settings").contains("Material=15"), "Gold is disabled");

        press(mod, KeyEvent.VK_H, Keyboard.KEY_H);
        assertTrue(TestHost.read(dir, "DorvoRia.current.settings").contains("Vertical=true"));

        assertFalse(game.s instanceof EllianGuiOptionScreen);
        press(mod, KeyEvent.VK_V, Keyboard.KEY_V);
        assertTrue(game.s instanceof EllianGuiOptionScreen);
    }
}
