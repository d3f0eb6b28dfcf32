/*
 * Screen for rebinding the mod's keys. A_ lays out one row per KeyInput and then the Save, Back
 * and Default buttons. Clicking a row arms it, and the next key press is written into that
 * KeyInput before the rows are rebuilt. Save and Default persist the keys through the detector.
 * Back restores the indices from a snapshot that refreshButtons retakes every time it runs.
 */
package unnamed;

import dorvoria.DorvoRia;
import dorvoria.KeyInput;

import org.lwjgl.input.Keyboard;

public class EllianGuiKeyConfigScreen extends EllianGUIScreenInterface {
	private DorvoRia detector;

	private EllianGUIScreenInterface parent;

	private int top;
	private int bottom;

	private int left;
	private int right;
	private EllianGuiSimpleButton okButton;

	private EllianGuiSimpleButton cancelButton;

	private EllianGuiSimpleButton defaultButton;

	/**
	 * The armed row waiting for a key press, or null when no row is armed.
	 */
	private EllianGuiKeyConfigButton edit;

	/**
	 * Snapshot of KEYS as opened or last saved. Back and Escape restore from it; a captured key
	 * keeps it.
	 */
	private int[] currentKeyCode;

	private int labelWidth;

	private int buttonWidth;

	public EllianGuiKeyConfigScreen(final EllianGUIScreenInterface parentScreen,
			 DorvoRia detector) {
		this.detector = detector;
		KeyInput[] keys = DorvoRia.KEYS;
		this.currentKeyCode = new int[keys.length];

		// The first snapshot is taken at construction. Back and Escape can restore it even before
		// the first layout.
		for (int i = 0; i < this.currentKeyCode.length; ++i) {
			this.currentKeyCode[i] = keys[i].getKeyIndex();
		}
		mine = DorvoRia.game;
		parent = parentScreen;
	}

	protected void a(awa button) {

		// These are separate ifs rather than else-ifs. Every button is created with id 0, so
		// dispatch relies on object identity.
		if (button instanceof EllianGuiKeyConfigButton) {
			this.edit = (EllianGuiKeyConfigButton) button;
		}

		if (button == okButton) {
			// The snapshot is updated before saving. refreshButtons retakes it anyway.
			for (int i = 0; i < this.currentKeyCode.length; ++i) {
				currentKeyCode[i] = DorvoRia.KEYS[i].getKeyIndex();
			}
			detector.saveKeys();
			refreshButtons();
			mine.a(new EllianGuiOptionScreen(detector));
		}

		if (button == defaultButton) {
			// Every binding is reset and saved immediately. The rebuilt rows and the new snapshot
			// show the defaults.
			for (int i = 0; i < this.currentKeyCode.length; ++i) {
				DorvoRia.KEYS[i].setDefault();
			}
			detector.saveKeys();
			refreshButtons();
		}

		if (button == cancelButton) {
			final KeyInput[] keys = DorvoRia.KEYS;

			for (int j = 0; j < this.currentKeyCode.length; ++j) {
				// The indices are rolled back to the snapshot before returning to the parent, so
				// unsaved captures are dropped.
				keys[j].setKeyIndex(currentKeyCode[j]);
			}

			mine.a(parent);
			return;
		}
	}

	/**
	 * While a row is armed, every key is captured, including Escape, which then becomes
	 * the binding instead of cancelling.
	 */
	protected void a(final char type, final int index) {

		if (edit != null) {
			edit.getKeyInput().setKeyIndex(index);
			edit = null;
			// Buttons are rebuilt so labels show the new key name; the snapshot is kept.
			final int[] saved = currentKeyCode;
			buttons.clear();
			A_();
			// A_ calls refreshButtons, which retakes the snapshot from the just-changed keys.
			// Restoring the saved array keeps the pre-capture values for Back and Escape.
			currentKeyCode = saved;
		} else if (index == Keyboard.KEY_ESCAPE) {

			// esc还原未保存的按键
			final KeyInput[] keys = DorvoRia.KEYS;

			for (int j = 0; j < currentKeyCode.length; ++j) {
				keys[j].setKeyIndex(currentKeyCode[j]);
			}
			return;
		}
	}

	@Override
	public void a(int mouseX, int mouseY, float partialTicks) {
		final String text = "Ellian's Material Detector Keys";
		final int textWidth = l.a(text);
		// Subtraction binds tighter than the shift, so this is (width - textWidth) / 2. For width
		// 320 and text 160 wide, the title box spans 80 to 240, padded by 2.
		final int leftX = width - textWidth >> 1;
		final int rightX = width + textWidth >> 1;

		a(leftX - 2, top - 22, rightX + 2, top - 8, -1610612736);
		a(l, text, width / 2, top - 19, -1);
		a(left - 2, top - 2, right + 2, bottom + 1, -1610612736);
		super.a(mouseX, mouseY, partialTicks);
	}

	public void A_() {
		// Inherited values are refreshed first because the width and height are used immediately
		// below.
		initialise();
		labelWidth = calcLabelWidth();
		buttonWidth = calcButtonWidth();
		// For width 320, labels 60 wide and cell 40 wide: left = (320 - 112) / 2 = 104 and right =
		// 216.
		left = (width - labelWidth - buttonWidth - 6 - 6) / 2;
		right = (width + labelWidth + buttonWidth + 6 + 6) / 2;
		// Rows are 10 high. With height 240 and 4 keys, top is 100 and bottom is 140.
		top = (height - DorvoRia.KEYS.length * 10) / 2;
		bottom = (height + DorvoRia.KEYS.length * 10) / 2;

		refreshButtons();
	}

	private void refreshButtons() {
		int rowTop = top;
		final int buttonId = 0;
		// The list is cleared so repeated layouts do not stack duplicate rows and buttons.
		buttons.clear();
		for (final KeyInput keyInput : DorvoRia.KEYS) {
			final EllianGuiKeyConfigButton keyButton = new EllianGuiKeyConfigButton(this,
					buttonId, left, rowTop, this.labelWidth,
					this.buttonWidth, keyInput);
			this.buttons.add(keyButton);
			rowTop += 10;
		}

		final int centerX = width / 2;
		// The three 46-wide buttons sit 7 below the panel. Relative to the centre, Save spans -74
		// to -28, Back spans -23 to 23 and Default spans 28 to 74, with 5-pixel gaps between them.
		cancelButton = new EllianGuiSimpleButton(buttonId, centerX - 23, bottom + 7,
				46, 14, "Back");
		buttons.add(cancelButton);
		okButton = new EllianGuiSimpleButton(buttonId,centerX - 74, bottom + 7, 46,
				14, "Save");
		buttons.add(okButton);
		defaultButton = new EllianGuiSimpleButton(buttonId, centerX + 28, bottom + 7,
				46, 14, "Default");
		buttons.add(defaultButton);
		final KeyInput[] keys = DorvoRia.KEYS;
		// Each rebuild snapshots the current indices. Callers that must keep an older snapshot
		// save and restore the array around this call.
		this.currentKeyCode = new int[keys.length];

		for (int i = 0; i < this.currentKeyCode.length; ++i) {
			this.currentKeyCode[i] = keys[i].getKeyIndex();
		}

	}

	private int calcButtonWidth() {
		// At least 30 wide, then plus 2. Measures key names wrapped in > < because that wrapping
		// is drawn while a row is armed.
		int max = 30;
		for (final KeyInput keyInput : DorvoRia.KEYS) {
			final int nameWidth = EllianGUIFontRenderer.ELLIANGUIFONTRENDERER.a(">" + keyInput.getKeyName() + "<");
			max = Math.max(max, nameWidth);
		}
		return max + 2;
	}

	private int calcLabelWidth() {
		// With no keys this returns -1, and the layout above uses that value as is.
		int max = -1;
		for (final KeyInput keyInput : DorvoRia.KEYS) {
			final int labelWidth = EllianGUIFontRenderer.ELLIANGUIFONTRENDERER.a(keyInput.getLabel());
			max = Math.max(max, labelWidth);
		}
		return max;
	}

	EllianGuiKeyConfigButton getEditKeyConfig() {
		return this.edit;
	}

}
