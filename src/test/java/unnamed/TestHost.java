package unnamed;

import dorvoria.DorvoRia;
import dorvoria.DorvoRiaConfiguration;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;

import net.minecraft.client.Minecraft;

/** What the tests share: a fresh game, the config folder and a look at what the mod keeps. */
public final class TestHost
{
    /** a fresh game, with the config folder at dir */
    public static Minecraft game(File dir)
    {
        // Static, so every file the mod reads or writes lands in dir.
        DorvoRiaConfiguration.CONFIG_FOLDER = dir.getPath();
        // A new game on each call, so no blocks or screens carry over from an earlier test.
        DorvoRia.game = new Minecraft();
        return DorvoRia.game;
    }

    public static void write(File dir, String name, String text) throws IOException
    {
        Files.writeString(new File(dir, name).toPath(), text);
    }

    public static String read(File dir, String name) throws IOException
    {
        return Files.readString(new File(dir, name).toPath());
    }

    public static Object field(Object owner, String name) throws ReflectiveOperationException
    {
        // getDeclaredField sees only the object's own class, not inherited fields.
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    /** the first button of the open screen with that text */
    public static awa button(Minecraft game, String text)
    {
        for (Object button : game.s.i)
        {
            if (text.equals(((awa)button).e))
            {
                return (awa)button;
            }
        }
        throw new AssertionError("no button " + text);
    }

    /** a press in the middle of a button of the open screen */
    public static void press(Minecraft game, awa button)
    {
        // Pressing at the centre keeps the press clear of the button's edges.
        game.s.a(button.c + button.a / 2, button.d + button.b / 2, 0);
    }
}
