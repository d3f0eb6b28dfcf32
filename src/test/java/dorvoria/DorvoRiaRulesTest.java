/*
 * Checks the detector's rules without a game: colour lookup, material ids and how they match, the
 * order in which the current material moves on, and writing then reading the current settings.
 * Each test builds its own DorvoRia. The colour map, the menu key and the renderer are static or
 * singletons, so the last test changes them between write and load to prove the values come back
 * from the file.
 */
package dorvoria;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.LinkedHashMap;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.lwjgl.input.Keyboard;

/** The rules the jobs rest on: colours, material ids, the next material and saved settings. */
class DorvoRiaRulesTest
{
    @TempDir
    File dir;

    @Test
    void coloursFallBackFromSubtypeToBlockThenTransparent()
    {
        DorvoRia.blockColors.put("35", 0xF1F1F1);
        DorvoRia.blockColors.put("35:14", 0xA12722);

        // A "block:sub" key wins; with no such key the plain block key is used, and with neither
        // the transparent colour, as for 0, 0.
        assertEquals(0xA12722, DorvoRia.getBlockColor(35, 14));
        assertEquals(0xF1F1F1, DorvoRia.getBlockColor(35, 3));
        assertEquals(DorvoRiaConfiguration.COLOR_TRANSPARENT, DorvoRia.getBlockColor(0, 0));
        assertEquals(0xA12722, new Material("Red", true, "35:14").getColor());
    }

    @Test
    void aMaterialIdKeepsItsSubtypeAndAPlainIdMatchesEverySubtype()
    {
        Material red = new Material("Red", true, "35:14");
        assertEquals(35, red.getBlockId());
        assertEquals("35:14", red.getId());
        assertEquals("Red=35:14", red.toString());
        assertEquals("Wool=35", new Material("Wool", true, "35").toString());

        DorvoRia detector = new DorvoRia();
        detector.setMaterial("35");
        // A plain id accepts any subtype of block 35, while "35:14" accepts subtype 14 only.
        assertTrue(detector.isSameHasCurrentMaterial(35, 5));
        detector.setMaterial("35:14");
        assertTrue(detector.isSameHasCurrentMaterial(35, 14));
        assertFalse(detector.isSameHasCurrentMaterial(35, 5));
    }

    @Test
    void theNextMaterialSkipsDisabledOnesAndWraps()
    {
        LinkedHashMap<String, Material> materials = new LinkedHashMap<String, Material>();
        materials.put("56", new Material("Diamond", true, "56"));
        materials.put("14", new Material("Gold", false, "14"));
        materials.put("15", new Material("Iron", true, "15"));
        DorvoRia detector = new DorvoRia();
        detector.setMaterials(materials);
        detector.setMaterial("15");

        // Order is the map's insertion order: from 15 it wraps to 56, and from 56 it skips the
        // disabled Gold at 14 and lands on 15.
        detector.changeMaterial();
        assertEquals("56", detector.getCurrentMaterialId());
        detector.changeMaterial();
        assertEquals("15", detector.getCurrentMaterialId());

        materials.get("56").setEnable(false);
        materials.get("15").setEnable(false);
        // With every material disabled the current one stays as it was.
        detector.changeMaterial();
        assertEquals("15", detector.getCurrentMaterialId(), "nothing enabled");
    }

    @Test
    void savedSettingsLoadBack()
    {
        DorvoRiaConfiguration.CONFIG_FOLDER = dir.getPath();
        DorvoRia detector = new DorvoRia();
        detector.setZoom(0);
        detector.setMaterial("15");
        detector.setFiltered(false);
        detector.setHidden(true);
        DorvoRiaRenderer.getInstance().setBigger(1.5f);
        DorvoRiaRenderer.getInstance().updatePosition("LEFT_TOP");
        DorvoRia.KEY_MENU.setKeyIndex(Keyboard.KEY_M);
        DorvoRiaConfiguration.writeCurrentConf(detector);

        // Changing the shared renderer and menu key after the write means the asserts below can
        // only pass if loadCurrentConf restores them from the file.
        DorvoRiaRenderer.getInstance().setBigger(1f);
        DorvoRiaRenderer.getInstance().updatePosition("RIGHT_MIDDLE");
        DorvoRia.KEY_MENU.setDefault();
        DorvoRia loaded = new DorvoRia();
        DorvoRiaConfiguration.loadCurrentConf(loaded);

        assertEquals(0, loaded.getZoom());
        assertEquals("15", loaded.getCurrentMaterialId());
        assertFalse(loaded.isFiltered());
        assertTrue(loaded.isHidden());
        assertEquals(1.5f, DorvoRiaRenderer.getInstance().getBigger());
        assertEquals("LEFT_TOP", DorvoRiaRenderer.getInstance().getPosition());
        assertEquals(Keyboard.KEY_M, DorvoRia.KEY_MENU.getKeyIndex());
    }
}
