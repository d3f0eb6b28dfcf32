/*
 * Shared font renderer slot used by the custom buttons and the key screen. It stays null until
 * something assigns it.
 */
package unnamed;

public class EllianGUIFontRenderer {

	public static awp ELLIANGUIFONTRENDERER = null;
}
