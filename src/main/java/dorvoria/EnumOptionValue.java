/*
 * Defines a fixed set of option constants in a hand-built enum style, each with a key, a colour
 * and display text. The size options map to and from the renderer's enlargement factor, and the
 * enable/disable options map to and from booleans. A private table lists every constant in order,
 * and both lookup and the copying accessor go through it. Every comparison is by identity, so only
 * these constant instances match the checks in the conversion methods.
 */
package dorvoria;

/*
 * 枚举选项值
 */
public class EnumOptionValue {

	//四种程度的方块放大比例
	public final static EnumOptionValue SIZE_1 = new EnumOptionValue("SIZE_1", 0,0xA000FF00,"Normal Size");
	public final static EnumOptionValue SIZE_125 = new EnumOptionValue("SIZE_125", 1,0xA000FF00,"25% Bigger");
	public final static EnumOptionValue SIZE_15 = new EnumOptionValue("SIZE_15", 2,0xA000FF00,"50% Bigger");
	public final static EnumOptionValue SIZE_2 = new EnumOptionValue("SIZE_2", 3, 0xA000FF00,"100% Bigger");

	//启用 | 禁用
	public final static EnumOptionValue ENABLE = new EnumOptionValue("ENABLE", 4,0xA000FF00, "ENABLE");
	public final static EnumOptionValue DISABLE = new EnumOptionValue("DISABLE", 5, 0xA0FF0000, "DISABLE");

	//screen positions for maps.
	public final static EnumOptionValue RIGHT_MIDDLE = new EnumOptionValue("RIGHT_MIDDLE", 6, 0xA000FF00, "RIGHT_MIDDLE");
	public final static EnumOptionValue RIGHT_TOP = new EnumOptionValue("RIGHT_TOP", 7, 0xA000FF00, "RIGHT_TOP");
	public final static EnumOptionValue RIGHT_BOTTOM = new EnumOptionValue("RIGHT_BOTTOM", 8, 0xA000FF00, "RIGHT_BOTTOM");
	public final static EnumOptionValue LEFT_MIDDLE = new EnumOptionValue("LEFT_MIDDLE", 9, 0xA000FF00, "LEFT_MIDDLE");
	public final static EnumOptionValue LEFT_TOP  = new EnumOptionValue("LEFT_TOP", 10,0xA000FF00, "LEFT_TOP");
	public final static EnumOptionValue LEFT_BOTTOM= new EnumOptionValue("LEFT_BOTTOM", 11, 0xA000FF00,"LEFT_BOTTOM");
	public final static EnumOptionValue CENTER_TOP = new EnumOptionValue("CENTER_TOP",12, 0xA000FF00, "CENTER_TOP");

	//map layout modes
	public final static EnumOptionValue HORIZONTAL= new EnumOptionValue("HORIZONTAL", 13, 0xA000FF00, "Horizontal");
	public final static EnumOptionValue VERTICAL= new EnumOptionValue("VERTICAL", 13, 0xA000FF00, "Vertical");

	// 各类配置枚举选项对应的文本内容
	private final String text;

	//选项的键名
	private String key;
	//选项颜色
	public final int color;

	/**
	 * The order here matters. valueOf falls back to the last element, VERTICAL, and values()
	 * copies this order.
	 */
	private static final EnumOptionValue[] VALUES = {SIZE_1, SIZE_125, SIZE_15, SIZE_2, ENABLE, DISABLE,
			RIGHT_MIDDLE, RIGHT_TOP, RIGHT_BOTTOM, LEFT_MIDDLE, LEFT_TOP, LEFT_BOTTOM, CENTER_TOP,
			HORIZONTAL, VERTICAL};

	//当前放大比例对应的选项
	public static EnumOptionValue Bigger2Enum() {

		// Each branch calls getBigger again. Any factor that is not exactly 1, 1.25 or 1.5 ends in
		// SIZE_2; for example, 1.75 gives SIZE_2.
		if (DorvoRiaRenderer.getInstance().getBigger() == 1) {
			return SIZE_1;
		} else if (DorvoRiaRenderer.getInstance().getBigger() == 1.25) {
			return SIZE_125;
		} else if (DorvoRiaRenderer.getInstance().getBigger() == 1.5) {
			return SIZE_15;
		} else {
			return SIZE_2;
		}

	}

	/**
	 * This is the inverse of Bigger2Enum for the four sizes. Any other option, or null, falls
	 * through to 2F.
	 */
	public static float Enum2Bigger(EnumOptionValue eov) {
		if (eov == SIZE_1) {
			return 1;
		} else if (eov == SIZE_125) {
			return 1.25F;
		} else if (eov == SIZE_15) {
			return 1.5F;
		} else {
			return 2F;
		}
	}

	EnumOptionValue(final String name, final int enumIndex, final int color,
			final String text) {

		// enumIndex is not stored anywhere. Only name, color and text survive construction.
		key = name;
		this.color = color;
		this.text = text;
	}

	public static EnumOptionValue bool(final boolean b) {

		return b ? ENABLE : DISABLE;
	}

	public static boolean bool(final EnumOptionValue eov) {

		// Only the ENABLE instance yields true. DISABLE, null and every non-switch option all give
		// false.
		if (eov  == ENABLE) {
			return true;
		} else {
			return false;
		}
	}

	// 未找到时返回最后一个选项
	public static EnumOptionValue valueOf(final String name) {

		EnumOptionValue value = null;
		// The loop leaves value holding each element in turn. When nothing matches, including a
		// null name, it still holds VERTICAL after the loop.
		for (int i = 0; i < VALUES.length; i++) {
			value = VALUES[i];
			if (value.key.equals(name)) {
				return value;
			}
		}
		return value;
	}

	public static EnumOptionValue[] values() {

		// The caller gets a fresh array, so changes to it cannot reorder the table that valueOf
		// depends on.
		final EnumOptionValue[] copy = new EnumOptionValue[VALUES.length];
		System.arraycopy(VALUES, 0, copy, 0, VALUES.length);
		return copy;
	}

	public String text() {

		return text;
	}

	public String key() {

		return key;
	}

}
