/*
 * Holds one key binding: a display label, a fixed default key index and the current key index. The
 * config screen reads and replaces the current index and resets it to the default.
 */
package dorvoria;

import org.lwjgl.input.Keyboard;

public final class KeyInput {

	private final int defaultKeyIndex;
	private String label;
	private int keyIndex;

	public KeyInput(final String label, final int def, final int current) {

		this.defaultKeyIndex = def;
		this.keyIndex = current;
		this.label = label;
	}

	public int getDefaultKeyIndex() {

		return defaultKeyIndex;
	}

	public String getKeyName() {

		final String s = Keyboard.getKeyName(keyIndex);

		// When the keyboard library has no name for the index, the index is shown as two-digit
		// hex, so 200 displays as "#C8" and 5 as "#05".
		return s != null ? s : String.format("#%02X", keyIndex);
	}

	public int getKeyIndex() {

		return keyIndex;
	}

	public String getLabel() {

		return label;
	}

	public boolean isDefault() {

		if (keyIndex == defaultKeyIndex) {
			return true;
		} else {
			return false;
		}
	}

	public void setKeyIndex(final int keyIndex) {

		this.keyIndex = keyIndex;
	}

	public void setLabel(final String label) {

		this.label = label;
	}

	public void setDefault(){

		keyIndex = defaultKeyIndex;

	}
}
