/*
 * Checks what constructing mod_DorvoRia reads from the config folder: block colours from
 * materialsColours.txt, the materials list, and the current settings with key bindings and view.
 * The detector the mod builds is reached by reflection through its runner field.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dorvoria.DorvoRia;
import dorvoria.DorvoRiaConfiguration;
import dorvoria.Material;

import java.io.File;
import java.util.HashMap;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.lwjgl.input.Keyboard;

class StartTest
{
    @TempDir
    File dir;

    @Test
    void theModLoadsColoursMaterialsAndSettingsFromTheConfigFolder() throws Exception
    {
        TestHost.game(dir);
        TestHost.write(dir, "materialsColours.txt", "15=ff0000\n14=not-hex\n");
        TestHost.write(dir, "DorvoRia.materials.settings", "Diamond=56\n@Gold=14\n");
        TestHost.write(dir, "DorvoRia.current.settings", "ZoomKey=M\nVertical=true\nMaterial=56\n");

        mod_DorvoRia mod = new mod_DorvoRia();

        assertEquals("V2.1 [1.5]", mod.getVersion());
        assertEquals(0xff0000, DorvoRia.getBlockColor("15"));
        assertEquals(0x32C5FF, DorvoRia.getBlockColor("56"), "a default colour stays");
        // A value that is not hex leaves id 14 with no colour of its own, so it falls back to
        // transparent.
        assertEquals(DorvoRiaConfiguration.COLOR_TRANSPARENT, DorvoRia.getBlockColor("14"), "a line that is not hex");
        assertEquals(Keyboard.KEY_M, DorvoRia.KEY_ZOOM.getKeyIndex());
        // Only ZoomKey is set in the file; the menu key keeps its default V.
        assertEquals(Keyboard.KEY_V, DorvoRia.KEY_MENU.getKeyIndex());

        DorvoRia detector = (DorvoRia)TestHost.field(TestHost.field(mod, "runner"), "detector");
        assertTrue(detector.isVertical());
        assertEquals("Diamond", detector.getCurrentMaterialName());
        HashMap<String, Material> materials = new HashMap<String, Material>();
        for (Material material : detector.getMaterials())
        {
            materials.put(material.getName(), material);
        }
        assertEquals(2, materials.size());
        assertTrue(materials.get("Diamond").isEnable());
        // The @ before Gold marks it disabled, but it is still loaded with its block id 14.
        assertFalse(materials.get("Gold").isEnable());
        assertEquals(14, materials.get("Gold").getBlockId());
    }
}
