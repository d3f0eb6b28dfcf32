/*
 * Describes one block entry by block id, subtype, name, enabled flag and a colour held as float
 * red, green and blue. The constructors parse "id:sub" strings and take the colour from the block
 * colour table. getColor and getDisplayColor pack the floats back into an int.
 */
package dorvoria;

public class Material {

	private int blockId;

	/**
	 * 子配置（是否启用）
	 */
	private boolean enable;
	/**
	 * 特殊的方块id（例：:10）
	 */
	private int subType;
	/**
	 * 颜色配置 蓝色分量
	 */
	private float blue;

	private float green;
	/**
	 * 方块名称
	 */
	private String name;

	private float red;

	/**
	 * 复制另一个材料的配置
	 *
	 * @param mat 材料
	 */
	public Material(final Material mat) {

		set(mat);
	}

	/**
	 * 方块值
	 */
	public static int formatBlockId(final String id) {

		int blockId = 0;
		// For "17:2" this returns 17, and for "17" it also returns 17. A text that is not a number
		// makes parseInt throw NumberFormatException.
		if (id.contains(":")) {
			blockId = Integer.parseInt(id.substring(0, id.indexOf(":")));
		} else {
			blockId = Integer.parseInt(id);
		}
		return blockId;
	}

	public static int formatSubBlockId(final String id) {

		int subId = 0;
		// For "17:2" this returns 2. Without a colon the subtype stays 0.
		if (id.contains(":")) {

			subId = Integer.parseInt(id.substring(id.indexOf(":") + 1,
					id.length()));
		}
		return subId;
	}

	public Material(final String name, final boolean enable, final int blockID,
			final int subType, final float red, final float green,
			final float blue) {

		this.name = name;
		blockId = blockID;
		this.subType = subType;
		this.enable = enable;
		this.red = red;
		this.green = green;
		this.blue = blue;
	}

	public Material(final String name, final boolean enable, final int blockID,
			final int subType) {

		this.name = name;
		blockId = blockID;
		this.subType = subType;
		this.enable = enable;
		final int color = DorvoRia.getBlockColor(blockID + ":" + subType);
		// Each byte is scaled into the range 0 to 1. For example, colour 0x336699 gives red 0.2,
		// green 0.4 and blue 0.6.
		red = ((color >> 16) & 0xFF) / 255.0F;
		green = ((color >> 8) & 0xFF) / 255.0F;
		blue = ((color >> 0) & 0xFF) / 255.0F;
	}

	public Material(final String name, final boolean enable, final String id) {

		this.name = name;
		blockId = formatBlockId(id);
		subType = formatSubBlockId(id);
		this.enable = enable;
		int color = DorvoRiaConfiguration.COLOR_TRANSPARENT;
		// The exact "id:sub" key is tried first, even when sub is 0, so "17" tries "17:0" first.
		// The bare id comes next, and the transparent constant is used when neither key is found.
		if (DorvoRia.blockColors.containsKey(blockId+":"+subType)) {
			color = DorvoRia.blockColors.get(blockId+":"+subType);
		} else if (DorvoRia.blockColors.containsKey(blockId+"")) {
			color = DorvoRia.blockColors.get(blockId+"");
		}
		red = ((color >> 16) & 0xFF) / 255.0F;
		green = ((color >> 8) & 0xFF) / 255.0F;
		blue = ((color >> 0) & 0xFF) / 255.0F;
	}

	public int getBlockId() {

		return blockId;
	}

	public float getBlue() {

		return blue;
	}

	public int getColor() {

		// Each float is scaled back to a byte, so 0.2 gives 51 (0x33). The mask keeps only the low
		// 8 bits: 1.5 gives 382, and 382 & 0xFF is 126.
		final int rr = (int) (getRed() * 255) & 0xFF;
		final int gg = (int) (getGreen() * 255) & 0xFF;
		final int bb = (int) (getBlue() * 255) & 0xFF;
		return (rr << 16) | (gg << 8) | bb;
	}

	public int getDisplayColor() {

		final int rr = (int) (getRed() * 255) & 0xFF;
		final int gg = (int) (getGreen() * 255) & 0xFF;
		final int bb = (int) (getBlue() * 255) & 0xFF;
		// This is the same packing as getColor with a fully set alpha byte, so black gives
		// 0xFF000000.
		return 0xFF000000 | (rr << 16) | (gg << 8) | bb;
	}

	public float getGreen() {

		return green;
	}

	public String getName() {

		return name;
	}

	public float getRed() {

		return red;
	}

	public int getSubType() {

		return subType;
	}

	public boolean isEnable() {

		return enable;
	}

	/**
	 *
	 * @param m 材料
	 */
	public void set(Material m) {

		// All seven fields are copied. The copy constructor depends on this to produce an equal
		// material.
		name = m.name ;
		enable = m.enable;
		red = m.red;
		green = m.green;
		blue = m.blue;
		blockId = m.blockId;
		subType = m.subType;
	}

	public void setBlockId(final int blockId) {

		this.blockId = blockId;
	}

	public void setBlue(final float blue) {

		this.blue = blue;
	}

	public void setEnable(final boolean enable) {

		this.enable = enable;
	}

	public void setGreen(final float green) {

		this.green = green;
	}

	public void setName(final String name) {

		this.name = name;
	}

	public void setRed(final float red) {

		this.red = red;
	}

	public void setSubType(final int subType) {

		this.subType = subType;
	}

	@Override
	public String toString() {

		String s = getName() + "=" + getBlockId();
		// A subtype of 0 is left out, so this gives "Stone=1" but "Wool=35:14".
		if (getSubType() != 0) {
			s = getName() + "=" + getBlockId() + ":"
					+ getSubType();
		}
		return s;
	}

	public String getId() {
		String id = blockId+"";
		// This uses the same rule as toString without the name: "35:14", or just "1" when the
		// subtype is 0.
		if (getSubType() != 0) {
			id = id + ":" + subType;
		}
		return id;
	}
}
