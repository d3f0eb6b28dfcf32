/*
 * Builds the radar picture for the detector's current zoom and collects vein markers for the
 * material the detector currently has selected. A single shared instance is obtained through
 * getInstance. Each run of mapCalcDetector stores the player position in the detector and scans a
 * square of columns centred on the player. It writes one pixel per column into
 * detector.getMapImage(zoom) and fills a fresh veins map with the first matching block found in
 * each column. clearVeins then runs last to thin out markers that touch each other.
 */
package dorvoria;

import java.util.HashMap;

public class DorvoRiaCalculator {
	private static DorvoRiaCalculator calculator = null;
	private int distance = 10;
	private HashMap<String, Vein> veins = new HashMap<String, Vein>();

	/**
	 * Get instance
	 * 
	 * @return
	 */
	public static DorvoRiaCalculator getInstance() {
		if (calculator == null) {
			calculator = new DorvoRiaCalculator();
		}
		return calculator;
	}

	/**
	 * For each vein that is still present, this removes any entry keyed by one of its eight
	 * neighbours in x_z form. Veins already removed are skipped, so which of two touching markers
	 * survives depends on the HashMap's iteration order.
	 */
	private synchronized void clearVeins(DorvoRia detector) {
		Object[] all = veins.values().toArray();
		for (int i = 0; i < all.length; i++) {
			Vein vein = (Vein) (all[i]);
			if (!veins.containsKey(vein.getKey())) {
				continue;
			}
			String key = (vein.getX() - 1) + "_" + (vein.getZ() - 1);
			if (veins.containsKey(key)) {
				veins.remove(key);
			}
			key = (vein.getX()) + "_" + (vein.getZ() - 1);
			if (veins.containsKey(key)) {
				veins.remove(key);
			}
			key = (vein.getX() + 1) + "_" + (vein.getZ() - 1);
			if (veins.containsKey(key)) {
				veins.remove(key);
			}
			key = (vein.getX() - 1) + "_" + (vein.getZ());
			if (veins.containsKey(key)) {
				veins.remove(key);
			}
			key = (vein.getX() + 1) + "_" + (vein.getZ());
			if (veins.containsKey(key)) {
				veins.remove(key);
			}
			key = (vein.getX() - 1) + "_" + (vein.getZ() + 1);
			if (veins.containsKey(key)) {
				veins.remove(key);
			}
			key = (vein.getX()) + "_" + (vein.getZ() + 1);
			if (veins.containsKey(key)) {
				veins.remove(key);
			}
			key = (vein.getX() + 1) + "_" + (vein.getZ() + 1);
			if (veins.containsKey(key)) {
				veins.remove(key);
			}
		}
	}

	public HashMap<String, Vein> getVeins() {
		return veins;
	}

	/**
	 * Calculation for detector
	 * 
	 * @param detector
	 */
	public void mapCalcDetector(DorvoRia detector) {
		// A new map is assigned rather than the old one cleared, so a map handed out earlier by
		// getVeins keeps the previous scan's markers.
		veins = new HashMap<String, Vein>();

		int lastZoom = detector.getZoom();
		// Zoom levels 0 to 3 give multi values of 1, 2, 4 and 8, so the square is 32 to 256 pixels
		// wide and matches the sizes of the detector's images.
		int multi = (int) Math.pow(2, lastZoom);
		// player position, axes swapped in vertical view
		int i = DorvoRia2MinecraftProxy.xCoord();
		int j = DorvoRia2MinecraftProxy.yCoord();
		int alt = DorvoRia2MinecraftProxy.zCoord();
		if (detector.isVertical()) {
			i = DorvoRia2MinecraftProxy.zCoord();
			j = DorvoRia2MinecraftProxy.xCoord();
			alt = DorvoRia2MinecraftProxy.yCoord();
		}
		detector.setLastX(DorvoRia2MinecraftProxy.xCoord());
		detector.setLastZ(DorvoRia2MinecraftProxy.zCoord());
		detector.setLastY(DorvoRia2MinecraftProxy.yCoord());
		if (!detector.isVertical()) {
			j += 16 * multi;
		}
		// These offsets shift the origin to one corner of the square. For a horizontal player at
		// x=100, z=50 with multi 1, m covers x 84 to 115 and n covers z 66 down to 35. Because
		// setRGB(n, m) is used, x runs down the rows.
		i -= 16 * multi;
		// Final Map Color
		int k = 0;
		for (int m = 0; m < 32 * multi; m++) {
			for (int n = 0; n < 32 * multi; n++) {
				k = 0x737373;
				boolean check = false;
				// The pixel is inside the disc when its distance from the centre (16*multi,
				// 16*multi) is below 16*multi minus floor(sqrt(multi)). For example, with multi 4
				// the limit is 64 - 2 = 62. Pixels outside the disc keep the gray value and are
				// written later without alpha.
				if (Math.sqrt(((16 * multi) - m)
						* ((16 * multi) - m)
						+ ((16 * multi) - n)
						* ((16 * multi) - n)) < (16 * multi)
						- (int) (Math.sqrt(multi))) {
					check = true;

				}
				int floor = DorvoRia2MinecraftProxy.getFloor(i + m, j - n);
				if (detector.isVertical()) {
					floor = DorvoRia2MinecraftProxy.getFloor(i + m, j - n);
				}

				if (check) {
					// calculate if found
					// get colors
					k = DorvoRia.getBlockColor(
							DorvoRia2MinecraftProxy.getMaterial(i + m, alt - 1, j - n),
							DorvoRia2MinecraftProxy.getMaterialSubType(i + m, alt - 1, j - n));
					if (detector.isVertical()) {
						int X = j
								+ (int) Math.round(((n - (16 * multi))
										* Math.cos(Math.PI / 2f + Math.toRadians(detector.getDirection()))));
						int Y = alt
								- (int) Math.round(((n - (16 * multi))
										* Math.sin(Math.PI / 2f + Math.toRadians(detector.getDirection()))));
						k = DorvoRia.getBlockColor(DorvoRia2MinecraftProxy.getMaterial(X, i + m, Y),
								DorvoRia2MinecraftProxy.getMaterialSubType(X, i + m, Y));
					}
					if (!detector.isVertical()) {

						// set filter
						int min = 2;
						int max = floor;
						if (detector.isFiltered()) {
							// With filtering on, depths are clamped to within distance of the
							// player's height and below the column's floor value, with the upper
							// bound excluded. For example, with alt 40, floor 64 and distance 10
							// the depths are 30 to 49. Without filtering the depths run from 2 to
							// floor - 1.
							min = Math.max(2, alt - this.distance);
							max = Math.min(floor, alt + this.distance);
							if (detector.isVertical()) {
								min = -2;
								max = 2;
							}
						}
						for (int deep = min; deep < max; deep++) {
							int block = DorvoRia2MinecraftProxy.getMaterial(i + m, deep, j - n);
							int blockSub = DorvoRia2MinecraftProxy.getMaterialSubType(i + m, deep, j - n);
							if (detector.isSameHasCurrentMaterial(block, blockSub)) {
								// get name
								String materialName = detector.getCurrentMaterialName();
								// The vein stores the first letter of the material name, the world
								// x and z, and the depth relative to the player, which is negative
								// below the player. The break keeps one marker per column, at the
								// lowest match.
								Vein vein = new Vein(materialName.substring(0, 1), i + m, j - n, deep - alt);
								veins.put(vein.getKey(), vein);
								break;
							}
						}

						// security 3
						min = Math.max(2, alt - 3);
						max = Math.min(floor, alt + 3);
						if (detector.isVertical()) {
							min = -2;
							max = 2;
						}

						// Depths start from the bottom of the band alt-3 to alt+2, clamped to the
						// range 2 up to but not including floor. At each depth, lava is checked
						// before water and before any listed material, and the first hit replaces
						// the colour.
						for (int deep = min; deep < max; deep++) {
							int block = DorvoRia2MinecraftProxy.getMaterial(i + m, deep, j - n);
							int subType = DorvoRia2MinecraftProxy.getMaterialSubType(i + m, deep, j - n);
							if (detector.isVertical()) {
								block = DorvoRia2MinecraftProxy.getMaterial(j - n, i + m, deep);
								subType = DorvoRia2MinecraftProxy.getMaterialSubType(i + m, deep, j - n);

							}
							if (block == DorvoRiaConfiguration.MAT_LAVA_STAT) {
								k = DorvoRia.getBlockColor(String.valueOf(DorvoRiaConfiguration.MAT_LAVA_STAT));
								break;
							}
							if (block == DorvoRiaConfiguration.MAT_WATER_STAT) {
								k = DorvoRia.getBlockColor(String.valueOf(DorvoRiaConfiguration.MAT_WATER_STAT));
								break;
							}
							if (detector.isInMaterials(block + ":" + subType) || detector.isInMaterials(block + "")) {
								k = DorvoRia.getBlockColor(block, subType);
								break;
							}

						}
					}
				}

				// An opaque alpha byte is added only inside the disc and only for colours other
				// than COLOR_TRANSPARENT and 0. Every other value is written unchanged.
				if (k != DorvoRiaConfiguration.COLOR_TRANSPARENT && k != 0 && check) {
					// Adds an opaque alpha byte; it assumes k is 24-bit RGB.
					k = 0xFF000000 + k;
				}
				detector.getMapImage(lastZoom).setRGB(n, m, k);

			}

		}
		this.clearVeins(detector);

	}

	/**
	 * Sets the half-height of the filtered depth band used when the detector's filter is on.
	 */
	public void setDistance(int distance) {
		this.distance = distance;
	}

}
