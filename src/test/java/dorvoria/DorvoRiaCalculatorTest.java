/*
 * Runs the scan over blocks set in a fresh game and checks both what it finds and what it paints.
 * Setup writes a materials file naming ids 56 and 15, makes 56 the current material, then loads
 * colours, materials and settings into a new detector in that order. The horizontal test reads
 * veins back from the calculator singleton and single pixels through the pixel helper. The
 * vertical test reads one fixed pixel of the zoom-1 image before and after turning the heading.
 */
package dorvoria;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.HashMap;

import net.minecraft.client.Minecraft;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import unnamed.TestHost;

class DorvoRiaCalculatorTest
{
    @TempDir
    File dir;

    Minecraft game;
    DorvoRia detector;

    @BeforeEach
    void detector() throws Exception
    {
        game = TestHost.game(dir);
        TestHost.write(dir, "DorvoRia.materials.settings", "Diamond=56\nIron=15\n");
        TestHost.write(dir, "DorvoRia.current.settings", "Material=56\n");
        detector = new DorvoRia();
        DorvoRiaConfiguration.loadBlockColors(detector);
        DorvoRiaConfiguration.loadMaterials(detector);
        DorvoRiaConfiguration.loadCurrentConf(detector);
        game.g.r = 0.5;
        game.g.s = 40;
        game.g.t = 0.5;
    }

    /** the map pixel over block x, z at zoom 1 (a 64 x 64 map around the player at 0, 0) */
    private int pixel(int x, int z)
    {
        // Block x, z maps to column 32 - z and row x + 32, e.g. the lava at 3, -4 is read at
        // getRGB(36, 35).
        return detector.getMapImage(1).getRGB(32 - z, x + 32);
    }

    @Test
    void horizontalScanColoursTheMapAndFindsVeinsOfTheCurrentMaterial()
    {
        game.e.set(5, 37, 5, 56, 0);
        game.e.set(6, 37, 5, 56, 0);
        game.e.set(-8, 10, 6, 56, 0);
        game.e.set(3, 38, -4, 11, 0);
        game.e.set(-3, 38, -3, 15, 0);

        DorvoRiaCalculator.getInstance().mapCalcDetector(detector);

        HashMap<String, Vein> veins = DorvoRiaCalculator.getInstance().getVeins();
        // The two id-56 columns at x 5 and 6, z 5, come back as one vein keyed "x_z" by either
        // column; the one at -8, 6 is only kept once filtering is off.
        assertEquals(1, veins.size(), "the far vein is filtered out and the two columns thinned to one");
        Vein vein = veins.values().iterator().next();
        assertTrue(vein.getKey().equals("5_5") || vein.getKey().equals("6_5"));
        assertEquals(-3, vein.getDirection());
        assertEquals(0xFFD96514, pixel(3, -4), "lava within 3 layers");
        assertEquals(0xFF000000 | DorvoRia.getBlockColor("15"), pixel(-3, -3), "a listed material within 3 layers");
        assertEquals(0, detector.getMapImage(1).getRGB(0, 0) >>> 24, "outside the circle");

        detector.setFiltered(false);
        DorvoRiaCalculator.getInstance().mapCalcDetector(detector);
        veins = DorvoRiaCalculator.getInstance().getVeins();
        assertEquals(2, veins.size());
        assertEquals(-30, veins.get("-8_6").getDirection());
    }

    @Test
    void verticalViewIsASliceThroughThePlayerAlongTheHeading()
    {
        detector.setVertical(true);
        game.e.set(0, 45, -5, 56, 0);
        game.e.set(-5, 45, 0, 14, 0);
        BufferedImage map = detector.getMapImage(1);

        DorvoRiaCalculator.getInstance().mapCalcDetector(detector);
        // 0xFF32C5FF is the opaque form of 0x32C5FF, the default colour StartTest expects for id
        // 56.
        assertEquals(0xFF32C5FF, map.getRGB(37, 37));

        game.g.h = 270;
        detector.refreshDirection();
        DorvoRiaCalculator.getInstance().mapCalcDetector(detector);
        assertEquals(0xFFFEFB5D, map.getRGB(37, 37));
    }
}
