package net.minecraft.client;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.HashMap;

import unnamed.awp;
import unnamed.axl;
import unnamed.axm;

/**
 * Stand-in for the host game's main class: only the members the mod calls. It keeps what it is
 * handed so that a test can read it; nothing here draws.
 */
public class Minecraft
{
    /** display width and height in pixels */
    public int c = 854;
    public int d = 480;
    public Settings z = new Settings();
    public Textures p = new Textures();
    public World e = new World();
    public Player g = new Player();
    public awp q = new awp();
    /** the open screen, or null */
    public axl s;

    /** the game's folder for name, under the user's home */
    public static File a(String name)
    {
        // The folder is always under the user's home here, while the game itself picks it by
        // operating system.
        return new File(System.getProperty("user.home"), "." + name);
    }

    /** shows a screen; null goes back to the game */
    public void a(axl screen)
    {
        if (s != null)
        {
            s.c();
        }
        s = screen;
        if (screen != null)
        {
            axm size = new axm(z, c, d);
            screen.a(this, size.a(), size.b());
        }
    }

    public static class Settings
    {
        /** debug info shown */
        public boolean ab;
        /** GUI scale: 0 is automatic, else the largest factor allowed */
        public int guiScale;
    }

    /** the texture store: keeps every image under its id */
    public static class Textures
    {
        public final HashMap<Integer, BufferedImage> images = new HashMap<Integer, BufferedImage>();
        private int next = 1;

        public int a(BufferedImage image)
        {
            images.put(next, image);
            return next++;
        }

        /** binds an image */
        public void b(int id)
        {
        }

        public void a(int id)
        {
            images.remove(id);
        }
    }

    /** blocks set by the caller; an unset block is air (0) */
    public static class World
    {
        private final HashMap<Long, Integer> blocks = new HashMap<Long, Integer>();
        private final HashMap<Long, Integer> tops = new HashMap<Long, Integer>();

        private static long key(int x, int y, int z)
        {
            return ((long)x << 40) ^ ((long)(z & 0xFFFFFF) << 12) ^ (y & 0xFFF);
        }

        public void set(int x, int y, int z, int id, int sub)
        {
            blocks.put(key(x, y, z), id | sub << 16);
            if (id != 0 && y >= f(x, z))
            {
                tops.put(key(x, 0, z), y);
            }
        }

        public int a(int x, int y, int z)
        {
            return blocks.getOrDefault(key(x, y, z), 0) & 0xFFFF;
        }

        public int h(int x, int y, int z)
        {
            return blocks.getOrDefault(key(x, y, z), 0) >> 16;
        }

        /** height of the column: one above its highest block */
        public int f(int x, int z)
        {
            return tops.getOrDefault(key(x, 0, z), -1) + 1;
        }
    }

    public static class Player
    {
        /** x, height and z */
        public double r, s, t;
        /** heading in degrees */
        public float h;
    }
}
