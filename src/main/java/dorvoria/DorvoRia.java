package dorvoria;

import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import net.minecraft.client.Minecraft;

import org.lwjgl.input.Keyboard;

/**
 * Detector state: selected material, zoom, heading, view flags, last player position and one
 * square map image per zoom level.
 */
public class DorvoRia {
	// Minecraft instance
	public static Minecraft game = null;

	// block colors
	public static HashMap<String, Integer> blockColors = new HashMap<String, Integer>();

	// radar direction
	private float direction = 0f;
	/**
	 * Set whenever refreshDirection sees a new heading; nothing in this class resets it.
	 */
	private boolean directionChanged = false;

	// is hidden
	private boolean hidden = false;

	// is filtered
	private boolean isFiltered = true;

	// is vertical
	private boolean isVertical = false;

	// save last players positions
	private int lastX = 0;
	private int lastY = 0;
	private int lastZ = 0;

	// maps buffered images
	private BufferedImage[] map = new BufferedImage[4];

	// new materials
	private String material = String.valueOf(DorvoRiaConfiguration.MAT_IRON);
	/**
	 * Keyed by material id, either "block" or "block:subtype"; getCurrentMaterialId is looked up
	 * here by that exact string.
	 */
	private HashMap<String, Material> materials = new HashMap<String, Material>();

	// internal calc
	private float oldDir = 0f;

	// zoom size
	private int zoom = 1;

	// keys
	public static KeyInput KEY_MENU = new KeyInput("Menu Key", Keyboard.KEY_V, Keyboard.KEY_V);
	public static KeyInput KEY_ZOOM = new KeyInput("Zoom Key", Keyboard.KEY_B, Keyboard.KEY_B);
	public static KeyInput KEY_DIRECTION = new KeyInput("Direction Key", Keyboard.KEY_H, Keyboard.KEY_H);
	public static KeyInput KEY_MATERIAL = new KeyInput("Material Key", Keyboard.KEY_N, Keyboard.KEY_N);

	// keys list
	public static final KeyInput[] KEYS = { KEY_MENU, KEY_ZOOM, KEY_DIRECTION, KEY_MATERIAL };

	/**
	 * Class Constructor
	 */
	public DorvoRia() {

		// Side is 32 * 2^index, so the index equals the zoom level (0 to 3), matching the 32 *
		// multi scan in DorvoRiaCalculator.
		try {
			// initialize map
			map[0] = new BufferedImage(32, 32, BufferedImage.TYPE_INT_ARGB);
			map[1] = new BufferedImage(64, 64, BufferedImage.TYPE_INT_ARGB);
			map[2] = new BufferedImage(128, 128, BufferedImage.TYPE_INT_ARGB);
			map[3] = new BufferedImage(256, 256, BufferedImage.TYPE_INT_ARGB);

			// configuration folder override from the environment
			if (System.getenv().containsKey("ELLIAN_CONFIG")) {
				// Any value of ELLIAN_CONFIG replaces the configuration folder, as long as the
				// variable is present.
				DorvoRiaConfiguration.CONFIG_FOLDER = System.getenv("ELLIAN_CONFIG");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * change material
	 */
	public void changeMaterial() {
		// Moves to the next enabled material after the current one in HashMap iteration order,
		// wrapping to the first enabled one. If the current id is absent or nothing is enabled,
		// the material stays as it is.
		Set<String> sets = materials.keySet();
		Iterator<String> iter = sets.iterator();
		while (iter.hasNext()) {
			String curMatKey = iter.next();
			if (curMatKey.equals(getCurrentMaterialId())) {
				boolean hasEnableNotFound = true;
				while (iter.hasNext()) {
					String key = iter.next();
					Material mat = materials.get(key);
					if (mat.isEnable()) {
						hasEnableNotFound = false;
						setMaterial(key);
						break;
					}
				}
				if (hasEnableNotFound) {
					// RESTART
					iter = sets.iterator();
					while (iter.hasNext()) {
						String key = iter.next();
						Material mat = materials.get(key);
						if (mat.isEnable()) {
							setMaterial(key);
							break;
						}
					}
				}
			}
		}
	}

	/**
	 * get block color
	 * 
	 * @param blockID
	 * @return
	 */
	public static int getBlockColor(String blockID) {
		// Falls back from "block:sub" to "block", e.g. "56:3" tries "56:3" then "56". Unknown ids
		// give COLOR_TRANSPARENT.
		if (blockColors.containsKey(blockID)) {
			return blockColors.get(blockID);
		} else if (blockID.indexOf(":") > 0) {
			blockID = blockID.substring(0, blockID.indexOf(":"));
			if (blockColors.containsKey(blockID)) {
				return blockColors.get(blockID);
			}
		}
		return DorvoRiaConfiguration.COLOR_TRANSPARENT;
	}

	/**
	 * get block color
	 * 
	 * @param mat
	 * @param subType
	 * @return
	 */
	public static int getBlockColor(int mat, int subType) {
		// Subtype 0 gives "mat:0", which falls back to a plain "mat" entry.
		return getBlockColor(mat + ":" + subType);
	}

	/**
	 * get current material name
	 * 
	 * @return
	 */
	public String getCurrentMaterialName() {

		// Besides reading the name, this repairs state: it rebuilds the Diamond and Iron defaults
		// when the map is null or empty. It can also change the current material.
		if (materials == null) {
			// RESET TO DEFAULT
			materials = new HashMap<String, Material>();

			// default: Diamond
			Material material = new Material("Diamond", true, DorvoRiaConfiguration.MAT_DIAMOND, 0);
			materials.put(String.valueOf(DorvoRiaConfiguration.MAT_DIAMOND), material);

			// default: Iron
			material = new Material("Iron", true, DorvoRiaConfiguration.MAT_IRON, 0);
			materials.put(String.valueOf(DorvoRiaConfiguration.MAT_IRON), material);

		}

		// get material name
		if (materials.containsKey(this.getCurrentMaterialId())) {
			if (materials.get(this.getCurrentMaterialId()) == null) {
				this.materials.remove(this.getCurrentMaterialId());
				setMaterial((String) this.materials.keySet().toArray()[0]);
			}
			return materials.get(this.getCurrentMaterialId()).getName();
		} else {
			if (materials.keySet().size() == 0) {
				// RESET TO DEFAULT
				// default: Diamond
				Material material = new Material("Diamond", true, DorvoRiaConfiguration.MAT_DIAMOND, 0);
				materials.put(String.valueOf(DorvoRiaConfiguration.MAT_DIAMOND), material);

				// default: Iron
				material = new Material("Iron", true, DorvoRiaConfiguration.MAT_IRON, 0);
				materials.put(String.valueOf(DorvoRiaConfiguration.MAT_IRON), material);

			}
			// FIRST MATERIAL AVAILABLE
			setMaterial(materials.keySet().iterator().next());
			return materials.get(this.getCurrentMaterialId()).getName();
		}
	}

	/**
	 * get current direction
	 * 
	 * @return
	 */
	public float getDirection() {
		return direction;
	}

	/**
	 * get map image
	 * 
	 * @param zoom
	 * @return
	 */
	public BufferedImage getMapImage(int zoom) {
		// Zoom must be 0 to 3; any other value throws ArrayIndexOutOfBoundsException.
		return map[zoom];
	}

	/**
	 * get current material
	 * 
	 * @return
	 */
	public String getCurrentMaterialId() {
		return material;
	}

	/**
	 * has same material
	 * 
	 * @param blockId
	 * @param subBlockId
	 * @return
	 */
	public boolean isSameHasCurrentMaterial(int blockId, int subBlockId) {
		boolean isSame = false;
		// An id with a colon must match block and subtype exactly; a plain id matches every
		// subtype, e.g. "14" matches 14:0 and 14:5.
		if (getCurrentMaterialId().indexOf(":") > 0) {
			if (getCurrentMaterialId().equals(blockId + ":" + subBlockId)) {
				isSame = true;
			}
		} else if (getCurrentMaterialId().equals(blockId + "")) {
			isSame = true;
		}
		return isSame;
	}

	/**
	 * getzoom
	 * 
	 * @return
	 */
	public int getZoom() {
		return zoom;
	}

	/**
	 * if player has moved
	 * 
	 * @return
	 */
	public boolean hasPlayerMoved() {

		boolean hasMoved = false;
		if (!(lastX == DorvoRia2MinecraftProxy.xCoord() && lastY == DorvoRia2MinecraftProxy.yCoord() && lastZ == DorvoRia2MinecraftProxy
				.zCoord())) {
			hasMoved = true;
		}
		return hasMoved;
	}

	/**
	 * is direction changed
	 * 
	 * @return
	 */
	public boolean isDirectionChanged() {
		return directionChanged;
	}

	/**
	 * is filtered
	 * 
	 * @return
	 */
	public boolean isFiltered() {
		return isFiltered;
	}

	/**
	 * is hide
	 * 
	 * @return
	 */
	public boolean isHidden() {
		return hidden;
	}

	/**
	 * is in material
	 * 
	 * @param id
	 * @return
	 */
	public boolean isInMaterials(String id) {
		return this.materials.containsKey(id);
	}

	/**
	 * is vertical
	 * 
	 * @return
	 */
	public boolean isVertical() {
		return this.isVertical;
	}

	/**
	 * refresh direction
	 */
	public void refreshDirection() {
		// Direction moves by the negated change in heading() and is wrapped into [0, 360). E.g.
		// direction 10, oldDir 0, heading 30 gives -20, stored as 340.
		if (this.oldDir != DorvoRia2MinecraftProxy.heading()) {
			this.direction += this.oldDir - DorvoRia2MinecraftProxy.heading();
			this.oldDir = DorvoRia2MinecraftProxy.heading();
			if (this.direction >= 360f) {
				while (this.direction >= 360f) {
					this.direction = this.direction - 360f;
				}
			}
			if (this.direction < 0f) {
				while (this.direction < 0f) {
					this.direction = this.direction + 360f;
				}
			}
			DorvoRiaRenderer.getInstance().setDirection(this.direction);
			this.directionChanged = true;
		}
	}

	/**
	 * Set current direction
	 * 
	 * @param direction
	 */
	public void setDirection(float direction) {
		// Unlike refreshDirection, this neither wraps the value, sets directionChanged nor tells
		// the renderer.
		this.direction = direction;
	}

	/**
	 * setting is filtered
	 * 
	 * @param isFiltered
	 */
	public void setFiltered(boolean isFiltered) {
		this.isFiltered = isFiltered;
	}

	/**
	 * set is hidden
	 * 
	 * @param hidden
	 */
	public void setHidden(boolean hidden) {
		this.hidden = hidden;
	}

	/**
	 * last X
	 * 
	 * @param lastX
	 */
	public void setLastX(int lastX) {
		this.lastX = lastX;
	}

	/**
	 * last Y
	 * 
	 * @param lastY
	 */
	public void setLastY(int lastY) {
		this.lastY = lastY;
	}

	/**
	 * last Z
	 * 
	 * @param lastZ
	 */
	public void setLastZ(int lastZ) {
		this.lastZ = lastZ;
	}

	/**
	 * set material
	 * 
	 * @param id
	 */
	public void setMaterial(String id) {
		this.material = id;
	}

	/**
	 * set new materials
	 * 
	 * @param materials
	 */
	public void setMaterials(HashMap<String, Material> materials) {
		this.materials = materials;
	}

	/**
	 * get new materials
	 * 
	 * @return
	 */
	public ArrayList<Material> getMaterials() {
		// A new list, in HashMap order rather than the order given to saveMaterials.
		return new ArrayList<Material>(materials.values());
	}

	/**
	 * set is vertical
	 * 
	 * @param isVertical
	 */
	public void setVertical(boolean isVertical) {
		this.isVertical = isVertical;
	}

	/**
	 * set zoom level
	 * 
	 * @param zoom
	 */
	public void setZoom(int zoom) {
		DorvoRiaRenderer.getInstance().setZoom(zoom);
		this.zoom = zoom;
	}

	/**
	 * save materials and their colors
	 * 
	 * @param mats
	 */
	public void saveMaterials(List<Material> mats) {
		// Replaces every material; a repeated id keeps the last one. The list is written after
		// each put, so the final write holds the whole list.
		this.materials.clear();
		boolean hasColorChanged = false;
		Iterator<Material> iter = mats.iterator();
		while (iter.hasNext()) {
			Material mat = iter.next();
			this.materials.put(mat.getId(), mat);

			// save orders
			DorvoRiaConfiguration.writeMaterials(this);

			// The comparison may hit a fallback colour; a differing colour is stored under the
			// full id. Colours are written only if at least one changed.
			if (mat.getColor() != DorvoRia.getBlockColor(mat.getId())) {
				DorvoRia.blockColors.put(mat.getId(), mat.getColor());
				hasColorChanged = true;
			}
		}
		// saving things
		if (hasColorChanged) {
			DorvoRiaConfiguration.writeCurrentColors(this);
		}
	}

	/**
	 * Save Keys
	 */
	public void saveKeys() {
		DorvoRiaConfiguration.writeCurrentConf(this);
	}

	/**
	 * Get option
	 * 
	 * @param option
	 * @return
	 */
	public EnumOptionValue getOption(EnumOption option) {
		// Any option not listed returns null.
		if (option == EnumOption.BIGGER) {
			return EnumOptionValue.Bigger2Enum();
		} else if (option == EnumOption.FILTERED) {
			return EnumOptionValue.bool(this.isFiltered);
		} else if (option == EnumOption.HIDDEN) {
			return EnumOptionValue.bool(this.isHidden());
		} else if (option == EnumOption.POSITION) {
			return EnumOptionValue.valueOf(DorvoRiaRenderer.getInstance().getPosition());
		} else if (option == EnumOption.VIEW) {
			if (this.isVertical) {
				return EnumOptionValue.VERTICAL;
			}
			return EnumOptionValue.HORIZONTAL;

		}
		return null;
	}

	/**
	 * Set option
	 * 
	 * @param option
	 * @param value
	 */
	public void setOption(EnumOption option, EnumOptionValue value) {
		if (option == EnumOption.BIGGER) {
			DorvoRiaRenderer.getInstance().setBigger(EnumOptionValue.Enum2Bigger(value));
		} else if (option == EnumOption.FILTERED) {
			this.setFiltered(EnumOptionValue.bool(value));
		} else if (option == EnumOption.HIDDEN) {
			this.setHidden(EnumOptionValue.bool(value));
		} else if (option == EnumOption.POSITION) {
			DorvoRiaRenderer.getInstance().updatePosition(value.text());
		} else if (option == EnumOption.VIEW) {
			// Every value other than VERTICAL means horizontal.
			if (value.equals(EnumOptionValue.VERTICAL)) {
				this.isVertical = true;
			} else {
				this.isVertical = false;
			}
		}
	}

	/**
	 * save options
	 */
	public void saveOptions() {
		DorvoRiaConfiguration.writeCurrentConf(this);
	}
}
