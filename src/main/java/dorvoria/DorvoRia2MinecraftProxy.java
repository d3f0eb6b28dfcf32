/*
 * Connects the mod to the running game in two ways. Some methods read or call members of the
 * static DorvoRia.game directly, so they throw if game is still null. Others call static methods
 * of unnamed.DorvoRia2Minecraft through reflection. Those reflective calls catch any Exception,
 * print its stack trace and return a default of 0 or false, so a missing bridge class or method
 * yields zero values instead of stopping the caller.
 */
package dorvoria;

import java.awt.image.BufferedImage;

/**
 * Proxy Class
 * 
 */
public class DorvoRia2MinecraftProxy {
	/**
	 * Direct calls need DorvoRia.game set first; reflective calls go to the bridge
	 * unnamed.DorvoRia2Minecraft.
	 */
	public static void disp(int textureId) {
		DorvoRia.game.p.b(textureId);
	}

	/**
	 * Reflexion Version
	 */
	public static void displayOptionScreen(DorvoRia detector) {
		try {
			// The bridge class is looked up by name on every call and nothing is cached; each
			// reflective method below repeats this lookup and the same catch-and-print handling.
			Class<?> cl = Class.forName("unnamed.DorvoRia2Minecraft");
			Class<?>[] types = { DorvoRia.class };
			Object[] params = { detector };
			cl.getMethod("displayOptionScreen", types).invoke(null, params);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Reflexion Version
	 */
	public static void drawPost() {
		try {
			Class<?> cl = Class.forName("unnamed.DorvoRia2Minecraft");
			cl.getMethod("drawPost").invoke(null);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Reflexion Version
	 */
	public static void drawPre() {
		try {
			Class<?> cl = Class.forName("unnamed.DorvoRia2Minecraft");
			cl.getMethod("drawPre").invoke(null);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static int getFloor(int x, int z) {
		return DorvoRia.game.e.f(x, z);
	}

	/**
	 * Reflexion Version
	 */
	public static int getHeight() {
		int height = 0;
		try {
			Class<?> cl = Class.forName("unnamed.DorvoRia2Minecraft");
			// The cast unboxes the returned Integer. A failed lookup, a failed invoke or a null
			// result throws inside the try, so 0 is also what a failure returns.
			height = (Integer) cl.getMethod("getHeight").invoke(null);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return height;
	}

	/**
	 * Reflexion Version
	 * 
	 * @return
	 */
	public static int getMaterial() {
		int material = 0;
		try {
			Class<?> cl = Class.forName("unnamed.DorvoRia2Minecraft");
			material = (Integer) cl.getMethod("getMaterial").invoke(null);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return material;
	}

	public static int getMaterial(int x, int y, int z) {
		return DorvoRia.game.e.a(x, y, z);
	}

	public static int getMaterialSubType(int x, int y, int z) {
		return DorvoRia.game.e.h(x, y, z);
	}

	public static Object getMenu() {
		return DorvoRia.game.s;
	}

	/**
	 * Reflexion Version
	 */
	public static int getWidth() {
		int width = 0;
		try {
			Class<?> cl = Class.forName("unnamed.DorvoRia2Minecraft");
			width = (Integer) cl.getMethod("getWidth").invoke(null);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return width;
	}

	public static void glah() {
		try {
			Class<?> cl = Class.forName("unnamed.DorvoRia2Minecraft");
			cl.getMethod("glah").invoke(null);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void deleteTexture(int textureId) {
		DorvoRia.game.p.a(textureId);
	}

	public static int img(BufferedImage buf) {
		return DorvoRia.game.p.a(buf);
	}

	/**
	 * Reflexion Version
	 * 
	 * @return
	 */
	public static boolean isConflictWarning() {
		boolean bool = false;
		try {
			Class<?> cl = Class.forName("unnamed.DorvoRia2Minecraft");
			bool = (Boolean) cl.getMethod("isConflictWarning").invoke(null);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return bool;
	}

	public static boolean isGameOver() {
		boolean bool = false;
		try {
			Class<?> cl = Class.forName("unnamed.DorvoRia2Minecraft");
			bool = (Boolean) cl.getMethod("isGameOver").invoke(null);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return bool;

	}

	/**
	 * Reflexion Version
	 */
	public static void ldrawthree(double x1, double y1, double z1, double tex1, double tex2) {
		try {
			Class<?> cl = Class.forName("unnamed.DorvoRia2Minecraft");
			Class<?>[] types = { double.class, double.class, double.class, double.class, double.class };
			// The doubles are autoboxed for invoke, while getMethod needs the primitive
			// double.class types to find a static method taking five doubles.
			Object[] params = { x1, y1, z1, tex1, tex2 };
			cl.getMethod("ldrawthree", types).invoke(null, params);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * The coordinate and heading methods below dereference game.g, so check this first.
	 */
	public static boolean playerExists() {
		// This still requires DorvoRia.game to be set. The heading and coordinate readers below
		// dereference game.g without checking it.
		if (DorvoRia.game.g != null) {
			return true;
		}
		return false;
	}

	public static float heading() {
		return DorvoRia.game.g.h;
	}

	public static boolean showDebugInfo() {
		return DorvoRia.game.z.ab;
	}

	public static int tex(BufferedImage buf) {
		// Makes the same call as img and returns its result.
		return DorvoRia.game.p.a(buf);
	}

	public static void write(String text, int x, int y, int color) {
		DorvoRia.game.q.a(text, x, y, color);
	}

	public static int xCoord() {
		// A negative value has 1 subtracted before the int cast, which truncates toward zero, so
		// -0.5 becomes -1.5 and then -1, -2.3 becomes -3, and 2.7 becomes 2. yCoord and zCoord
		// apply the same rule to g.t and g.s.
		return (int) ((DorvoRia.game.g.r < 0) ? (DorvoRia.game.g.r - 1) : DorvoRia.game.g.r);
	}

	public static int yCoord() {
		return (int) ((DorvoRia.game.g.t < 0) ? (DorvoRia.game.g.t - 1) : DorvoRia.game.g.t);
	}

	public static int zCoord() {
		return (int) ((DorvoRia.game.g.s < 0) ? (DorvoRia.game.g.s - 1) : DorvoRia.game.g.s);
	}
}
