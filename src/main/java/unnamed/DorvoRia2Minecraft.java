/*
 * Static bridge between the mod and the game client. It opens screens, reads the screen width and
 * height, tests the current menu's type and forwards drawing calls.
 */
package unnamed;

import dorvoria.DorvoRia;
import dorvoria.DorvoRia2MinecraftProxy;

public class DorvoRia2Minecraft {


	public static void drawPost(){

		bfx.a.a();

	}

	public static void drawPre(){

		bfx.a.b();

	}
	public static Integer getHeight(){


		// A new axm is built from three game fields on every call, so the size reflects the client
		// state at the time of the call.
		axm scSize = new axm(DorvoRia.game.z, DorvoRia.game.c, DorvoRia.game.d);

		return scSize.b();
	}

	public static Integer getWidth(){


		axm scSize = new axm(DorvoRia.game.z, DorvoRia.game.c, DorvoRia.game.d);
		return scSize.a();
	}

	public static Boolean isConflictWarning(){

		// The result is true only when the current menu is an instance of qs.
		if (DorvoRia2MinecraftProxy.getMenu() instanceof qs) {
			return true;
		}
		return false;
	}

	public static Boolean isGameOver(){

		if (DorvoRia2MinecraftProxy.getMenu() instanceof un) {
			return true;
		}
		return false;
	}

	public static void ldrawthree(double x1, double y1,
			double z1, double tex1, double tex2)
	{


		bfx.a.a(x1,y1,z1,tex1,tex2);

	}



	public static void displayOptionScreen(DorvoRia detector){

		// Switches the client to a new option screen bound to the given detector.
		DorvoRia.game.a(new EllianGuiOptionScreen(detector));

	}

}
