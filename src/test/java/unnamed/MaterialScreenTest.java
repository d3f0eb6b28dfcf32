/*
 * Works the materials screen and the material editor through the host's mouse and key handlers,
 * checking the files each change writes. open sets up a game, the materials file and a detector,
 * then reaches the materials screen through the options screen's Materials button. Rows are found
 * by the Material each holds, read by reflection, and pressed at a distance from their right end;
 * the editor's widgets are reached by their place in game.s.i. Two presses on a row's name within
 * the double-click time open the editor, where Return or OK saves and Cancel restores.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dorvoria.DorvoRia;
import dorvoria.DorvoRia2MinecraftProxy;
import dorvoria.DorvoRiaConfiguration;
import dorvoria.Material;

import java.io.File;

import net.minecraft.client.Minecraft;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.Display;

/** The materials screen and the material editor, as the host shows them. */
class MaterialScreenTest
{
    @TempDir
    File dir;

    Minecraft game;

    /** the materials screen, opened from the options, with these materials */
    private void open(String materials) throws Exception
    {
        game = TestHost.game(dir);
        TestHost.write(dir, "DorvoRia.materials.settings", materials);
        DorvoRia detector = new DorvoRia();
        DorvoRiaConfiguration.loadBlockColors(detector);
        DorvoRiaConfiguration.loadMaterials(detector);
        DorvoRia2MinecraftProxy.displayOptionScreen(detector);
        TestHost.press(game, TestHost.button(game, "Materials"));
        // a row takes a press within 0.3 s of its making as the second of a double-click
        Thread.sleep(350);
    }

    private Material material(awa row) throws Exception
    {
        // Reads the row's private material field; an empty row gives null.
        return (Material)TestHost.field(row, "material");
    }

    private awa row(String name) throws Exception
    {
        for (int i = 0; i < EllianGuiMaterialScreen.LIST_SIZE; i++)
        {
            awa row = (awa)game.s.i.get(i);
            if (material(row) != null && material(row).getName().equals(name))
                return row;
        }
        throw new AssertionError("no row " + name);
    }

    /** a press in a row, at x from its right end: 5 is ON/OFF or X, 40 the swatch, the width the name */
    private void press(awa row, int fromRight)
    {
        game.s.a(row.c + row.a - fromRight, row.d + 4, 0);
    }

    private String file(String name) throws Exception
    {
        return TestHost.read(dir, name);
    }

    @Test
    void theListTogglesColoursRemovesScrollsAndOpensTheEditor() throws Exception
    {
        open("Diamond=56\nIron=15\n");
        Material iron = material(row("Iron"));

        press(row("Iron"), 5);
        // The @ prefix in the saved line marks Iron as disabled, the same form StartTest reads
        // back for Gold.
        assertTrue(file("DorvoRia.materials.settings").contains("@Iron=15"));
        press(row("Iron"), 40);
        // The colour is written as id=lowercase hex with no leading zeros, the form
        // Integer.toHexString gives.
        assertTrue(file("materialsColours.txt").contains("15=" + Integer.toHexString(iron.getColor()) + "\n"));

        TestHost.press(game, TestHost.button(game, "Remove"));
        press(row("Diamond"), 5);
        assertFalse(file("DorvoRia.materials.settings").contains("Diamond"));
        // With Diamond removed, Iron moves up to the first row, so the second row holds no
        // material.
        assertNull(material((awa)game.s.i.get(1)));

        press(row("Iron"), row("Iron").a - 5);
        // A press 5 px from the row's left end lands on the name; one press alone keeps the list
        // screen.
        assertTrue(game.s instanceof EllianGuiMaterialScreen, "one press");
        press(row("Iron"), row("Iron").a - 5);
        assertTrue(game.s instanceof EllianGuiMaterialEditorScreen, "a double-click");
    }

    @Test
    void theScrollbarShowsTheRowsFromWhereItIsPressed() throws Exception
    {
        StringBuilder materials = new StringBuilder();
        for (int id = 1; id <= 12; id++)
            materials.append("M" + id + "=" + id + "\n");
        open(materials.toString());

        awa bar = (awa)game.s.i.get(EllianGuiMaterialScreen.LIST_SIZE);
        // The press is 1 px above the bar's bottom, near its far end, so the list should scroll to
        // its last rows; drawing again with cleared texts then shows which numbered rows are on
        // screen.
        game.s.a(bar.c + 6, bar.d + bar.b - 1, 0);
        game.q.texts.clear();
        game.s.a(0, 0, 0f);
        assertTrue(game.q.texts.stream().anyMatch(text -> text.startsWith("4) ")));
        assertTrue(game.q.texts.stream().anyMatch(text -> text.startsWith("12) ")));
        // With 4 and 12 shown and 3 absent, the first visible row is pinned at exactly the fourth.
        assertFalse(game.q.texts.stream().anyMatch(text -> text.startsWith("3) ")));
    }

    private void type(String text)
    {
        for (char letter : text.toCharArray())
            game.s.a(letter, Character.isDigit(letter) ? Keyboard.getKeyIndex("" + letter) : 0);
    }

    /** a press in the middle of the editor's button or field at that place */
    private void pressEditor(int place)
    {
        TestHost.press(game, (awa)game.s.i.get(place));
    }

    @Test
    void theEditorAddsChecksRestoresAndSaves() throws Exception
    {
        open("Diamond=56\nIron=15\n");
        final int red = 0, blockId = 4, ok = 6, cancel = 7;
        // Tab asks the keyboard for Shift, and the keyboard comes with the window
        Display.create();

        TestHost.press(game, TestHost.button(game, "Add"));
        type("Gold");
        pressEditor(blockId);
        // The saved line below reads 14, so the typed leading zero does not survive.
        type("014");
        game.s.a('\t', Keyboard.KEY_TAB);
        type("3");
        pressEditor(blockId);
        game.s.a('\r', Keyboard.KEY_RETURN);
        assertTrue(game.s instanceof EllianGuiMaterialScreen);
        assertTrue(file("DorvoRia.materials.settings").contains("Gold=14:3\n"), "Tab goes on to the sub id");

        TestHost.press(game, TestHost.button(game, "Add"));
        type("Red stone");
        pressEditor(blockId);
        type("73");
        game.s.a('\r', Keyboard.KEY_RETURN);
        TestHost.press(game, TestHost.button(game, "Add"));
        type("Coal");
        pressEditor(ok);
        assertTrue(game.s instanceof EllianGuiMaterialScreen);
        // Neither the Red stone entry with block id 73 nor Coal with no block id reaches the file.
        assertFalse(file("DorvoRia.materials.settings").contains("stone"));
        assertFalse(file("DorvoRia.materials.settings").contains("Coal"));

        Material diamond = material(row("Diamond"));
        press(row("Diamond"), 100);
        press(row("Diamond"), 100);
        type("x");
        awa slider = (awa)game.s.i.get(red);
        game.s.a(slider.c, slider.d + 1, 0);
        game.s.a(0, 0, 0f);
        // Pressing the slider at its left end sets red to 0, so 0x32C5FF becomes 0x00C5FF, and
        // this shows as soon as the screen is drawn, before any OK.
        assertEquals(0x00C5FF, diamond.getColor(), "the slider shows at once");
        pressEditor(cancel);
        assertEquals("Diamond", diamond.getName());
        assertEquals(0x32C5FF, diamond.getColor());

        // The pause keeps the next press on Iron from being paired with an earlier press as a
        // double-click.
        Thread.sleep(350);
        press(row("Iron"), 100);
        press(row("Iron"), 100);
        slider = (awa)game.s.i.get(red);
        game.s.a(slider.c, slider.d + 1, 0);
        pressEditor(ok);
        // Iron's red byte set to 0 leaves 0x00E9E9, written without its leading zeros as e9e9.
        assertTrue(file("materialsColours.txt").contains("15=e9e9\n"));
        Display.destroy();
    }
}
