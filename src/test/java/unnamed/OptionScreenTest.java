/*
 * Drives the options screen and the key screen through the host. Each test starts from a new game
 * and detector with the options screen shown. Pressing an option row moves it to the next value,
 * and the change is saved at once, so settings() can be read straight after each press. The key
 * screen arms a row with a press and takes the next key for it; Save, Back or Default then decide
 * what is kept and what is written.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dorvoria.DorvoRia;
import dorvoria.DorvoRia2MinecraftProxy;
import dorvoria.DorvoRiaRenderer;
import dorvoria.EnumOptionValue;

import java.io.File;

import net.minecraft.client.Minecraft;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.lwjgl.input.Keyboard;

/** The options screen and the key screen, as the host shows them. */
class OptionScreenTest
{
    @TempDir
    File dir;

    Minecraft game;
    DorvoRia detector;

    @BeforeEach
    void options()
    {
        game = TestHost.game(dir);
        detector = new DorvoRia();
        DorvoRia2MinecraftProxy.displayOptionScreen(detector);
    }

    private String settings() throws Exception
    {
        return TestHost.read(dir, "DorvoRia.current.settings");
    }

    @Test
    void eachOptionRowMovesItsValueAndIsSavedAtOnce() throws Exception
    {
        EllianGuiOptionButton position = (EllianGuiOptionButton)TestHost.button(game, "Detector position");
        assertSame(EnumOptionValue.RIGHT_MIDDLE, position.getValue());

        TestHost.press(game, TestHost.button(game, "Bigger"));
        // A single press takes Bigger from 1 to 1.25, saved under the name SIZE_125.
        assertEquals(1.25f, DorvoRiaRenderer.getInstance().getBigger());
        assertTrue(settings().contains("Bigger=SIZE_125"));

        TestHost.press(game, TestHost.button(game, "Distance filtered"));
        assertFalse(detector.isFiltered());
        TestHost.press(game, TestHost.button(game, "Detector hidden"));
        assertTrue(detector.isHidden(), "DISABLE wraps round to ENABLE");
        TestHost.press(game, TestHost.button(game, "Detector view"));
        assertTrue(detector.isVertical());
        TestHost.press(game, position);
        assertTrue(settings().contains("Position=RIGHT_BOTTOM"));
        // The options are saved in this order, Filtered, Vertical, Bigger then Hidden, on
        // consecutive lines.
        assertTrue(settings().contains("Filtered=false\nVertical=true\nBigger=SIZE_125\nHidden=true"));

        TestHost.press(game, TestHost.button(game, "Materials"));
        assertTrue(game.s instanceof EllianGuiMaterialScreen);
        TestHost.press(game, TestHost.button(game, "Back"));
        TestHost.press(game, TestHost.button(game, "Keys"));
        assertTrue(game.s instanceof EllianGuiKeyConfigScreen);
        // Reopening the options screen directly gives a screen with the Exit button, and its press
        // leaves no screen open.
        DorvoRia2MinecraftProxy.displayOptionScreen(detector);
        TestHost.press(game, TestHost.button(game, "Exit"));
        assertNull(game.s);
    }

    /** arms a key row of the key screen, by its place: Menu, Zoom, Direction, Material */
    private void arm(int row)
    {
        int n = 0;
        for (Object button : game.s.i)
        {
            // n counts key rows only, since && skips n++ when the instanceof test fails, so other
            // buttons placed before the key rows don't shift the index.
            if (button instanceof EllianGuiKeyConfigButton && n++ == row)
            {
                awa key = (awa)button;
                game.s.a(key.c + key.a - 1, key.d + 1, 0);
            }
        }
    }

    @Test
    void theKeyScreenBindsSavesRestoresAndResets() throws Exception
    {
        TestHost.press(game, TestHost.button(game, "Keys"));
        arm(0);
        game.s.a('m', Keyboard.KEY_M);
        game.q.texts.clear();
        game.s.a(0, 0, 0f);
        // Drawing again shows the armed row now labelled M.
        assertTrue(game.q.texts.contains("M"));
        TestHost.press(game, TestHost.button(game, "Save"));
        assertTrue(settings().contains("MenuKey=M"));
        assertTrue(game.s instanceof EllianGuiOptionScreen);

        axl options = game.s;
        TestHost.press(game, TestHost.button(game, "Keys"));
        arm(1);
        game.s.a('x', Keyboard.KEY_X);
        TestHost.press(game, TestHost.button(game, "Back"));
        // Back returns to the very options screen the key screen was opened from, not a new one.
        assertSame(options, game.s);
        assertTrue(settings().contains("ZoomKey=B"), "Back writes nothing");
        assertEquals(Keyboard.KEY_B, DorvoRia.KEY_ZOOM.getKeyIndex(), "and restores the key");

        TestHost.press(game, TestHost.button(game, "Keys"));
        TestHost.press(game, TestHost.button(game, "Default"));
        // Default both resets every binding and writes them, with Menu back to V.
        assertTrue(settings().contains("ZoomKey=B\nMenuKey=V\nMaterialKey=N\nDirectionKey=H"));
    }
}
