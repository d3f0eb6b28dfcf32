package dorvoria;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Properties;

import net.minecraft.client.Minecraft;

import org.lwjgl.input.Keyboard;

public class DorvoRiaConfiguration {
	private static String ZOOM_LEVEL = "ZoomLevel";
	private static String MATERIAL = "Material";
	private static String FILTERED = "Filtered";
	private static String VERTICAL = "Vertical";
	private static String BIGGER = "Bigger";
	private static String HIDDEN = "Hidden";
	private static String POSITION = "Position";
	private static String ZOOM_KEY = "ZoomKey";
	private static String MENU_KEY = "MenuKey";
	private static String MATERIAL_KEY = "MaterialKey";
	private static String DIRECTION_KEY = "DirectionKey";
	
	public static int MAT_DIAMOND = 56;
	public static int MAT_IRON = 15;
	public static int MAT_LAVA_STAT = 11;
	public static int MAT_WATER_STAT = 9;
	
	public static int COLOR_TRANSPARENT = 12632256;


	public static String CONFIG_FOLDER = getAppDir("minecraft")+File.separator+"config";

	/**
	 * Dans quel répertoire est stocké le fichier de config
	 */
	public static File getAppDir(String s) {
		return Minecraft.a(s);
	}

	/**
	 * Charge les couleurs des blocs.
	 */
	public static void loadBlockColors(DorvoRia detector) {
		// Charge les couleurs par défaut
		HashMap<String, Integer> blockColors = new HashMap<String, Integer>();
		
        blockColors.put("1", 0x686868);            // Stone
        blockColors.put("2", 0x74B44A);            // Grass
        blockColors.put("3", 0x79553A);            // Dirt
        blockColors.put("4", 0x959595);            // Cobblestone
        blockColors.put("5", 0xBC9862);            // Planks

        blockColors.put("6", 0x946428);            // Sapling
        blockColors.put("7", 0x333333);            // Bedrock
        blockColors.put("8", 0x3256FF);           // Water
        blockColors.put("9", 0x3256FF);           // Still Water
        blockColors.put("10", 0xD96514);           // Lava
        blockColors.put("11", 0xD96514);           // Still Lava

        blockColors.put("12", 0xDDD7A0);           // Sand
        blockColors.put("13", 0x747474);           // Gravel
        blockColors.put("14", 0xFEFB5D);          // Gold Ore
        blockColors.put("15", 0xE9E9E9);           // Iron Ore
        blockColors.put("16", 0x720000);           // Coal Ore
        blockColors.put("17", 0x342919);           // Wood Log

        blockColors.put("18", 0x164D0C);            // Leaves
        blockColors.put("19", 0xE5E54E);           // Sponge
        blockColors.put("20", 0xFFFFFF);           // Glass
        blockColors.put("24", 0xC6BD6D);           // Sandstone
        blockColors.put("35", 0xF1F1F1);           // Wool

        blockColors.put("37", 0xF1F902);           // Yellow Flower
        blockColors.put("38", 0xF7070F);           // Red Flower
        blockColors.put("39", 0x916D55);           // Brown Mushroom
        blockColors.put("40", 0x9A171C);           // Red Mushroom
        blockColors.put("41", 0xFEFB5D);           // Gold Block

        blockColors.put("42", 0xE9E9E9);           // Iron Block
        blockColors.put("43", 0xA8A8A8);           // Double Slab
        blockColors.put("44", 0xA8A8A8);           // Slab
        blockColors.put("45", 0xAA543B);           // Bricks
        blockColors.put("46", 0xDB441A);           // TNT

        blockColors.put("47", 0xB4905A);           // Bookshelf
        blockColors.put("48", 0x1F471F);           // Mossy Cobblestone
        blockColors.put("49", 0x101018);           // Obsidian
        blockColors.put("50", 0xFFD800);           // Torch
        blockColors.put("51", 0xC05A01);           // Fire

        blockColors.put("52", 0x265F87);           // Mob Spawner
        blockColors.put("53", 0xBC9862);           // Wooden Stairs
        blockColors.put("54", 0x8F691D);           // Chest
        blockColors.put("55", 0x480000);           // Redstone Wire
        blockColors.put("56", 0x32C5FF);           // Diamond Ore

        blockColors.put("57", 0x82E4E0);           // Diamond Block
        blockColors.put("58", 0xA26B3E);           // Workbench
        blockColors.put("59", 0x00E210);           // Crops
        blockColors.put("60", 0x633F24);           // Soil
        blockColors.put("61", 0x747474);           // Furnace

        blockColors.put("62", 0x747474);           // Burning Furnace
        blockColors.put("63", 0xB4905A);           // Sign Post
        blockColors.put("64", 0x7A5B2B);           // Wooden Door
        blockColors.put("65", 0xAC8852);           // Ladder
        blockColors.put("66", 0xA4A4A4);           // Minecart Tracks

        blockColors.put("67", 0x9E9E9E);           // Cobblestone Stairs
        blockColors.put("68", 0x9F844D);           // Wall Sign
        blockColors.put("69", 0x695433);           // Lever
        blockColors.put("70", 0x8f8f8f);           // Stone Pressure Plate
        blockColors.put("71", 0xC1C1C1);           // Iron Door

        blockColors.put("72", 0xBC9862);           // Wooden Pressure Plate
        blockColors.put("73", 0x960200);           // Redstone Ore
        blockColors.put("74", 0x960200);           // Glowing Redstone Ore
        blockColors.put("75", 0x290000);           // Redstone Torch off
        blockColors.put("76", 0xFD0000);           // Redstone Torch on
        
        blockColors.put("77", 0x747474);           // Stone Button
        blockColors.put("78", 0xFBFFFF);           // Snow
        blockColors.put("79", 0x8EBFFF);           // Ice
        blockColors.put("80", 0xffffff);           // Snow Block
        blockColors.put("81", 0x11801E);           // Cactus

        blockColors.put("82", 0xffffff);           // Clay Block
        blockColors.put("83", 0xA1A7B2);           // Sugar Cane
        blockColors.put("84", 0xAADB74);           // Jukebox
        blockColors.put("85", 0x9B664B);           // Fence
        blockColors.put("86", 0xBC9862);           // Pumpkin

        blockColors.put("87", 0x582218);           // Netherrack
        blockColors.put("88", 0x996731);           // Soul Sand
        blockColors.put("89", 0xCDA838);           // Glowstone Block
        blockColors.put("90", 0x732486);           // Portal
        blockColors.put("91", 0xFFC88D);           // Jack-o-Lantern

        blockColors.put("92", 0xc5c5c5);           // Cake Block
        blockColors.put("93", 0x999999);           // Redstone Repeater Block off
        blockColors.put("94", 0x999999);           // Redstone Repeater Block on
        blockColors.put("95", 0x3F2D0D);           // Locked Chest
        blockColors.put("96", 0x846532);           // Trapdoor
        
        blockColors.put("97", 0x707070);           // Monster Egg
        blockColors.put("98", 0x707070);           // Stone Brick
        blockColors.put("99", 0x84634D);           // Brown Mushroom
        blockColors.put("100", 0xA91D1B);          // Red Mushroom
        blockColors.put("101", 0xFFFFFF);          // Iron Bars
        blockColors.put("102", 0xFFFFFF);          // Glass Pane
        blockColors.put("103", 0x777F20);          // Melon
        blockColors.put("104", 0x8CBF5E);          // Pumpkin Stem
        blockColors.put("105", 0x8CBF5E);          // Melon Stem
        blockColors.put("106", 0x235A0B);          // Vines
        blockColors.put("107", 0x302718);          // Fence Gate
        
        blockColors.put("108", 0x9E796F);           // Brick Stairs
        blockColors.put("109", 0x4F4F4F);           // Stone Brick Stairs.
        blockColors.put("110", 0x5E5759);           // Mycelium.
        blockColors.put("111", 0x146920);           // Lily Pad.
        blockColors.put("112", 0x271317);           // Nether Brick
        
        blockColors.put("113", 0x271317);           // Nether Brick Fence
        blockColors.put("114", 0x271317);           // Nether Brick Stairs
        blockColors.put("115", 0x740606);           // Nether Wart
        blockColors.put("116", 0x520000);           // Enchantment Table
        blockColors.put("117", 0x292929);           // Brewing Stand
        
        blockColors.put("118", 0x271317);           // Cauldron
        blockColors.put("119", 0x271317);           // End Portal
        blockColors.put("120", 0x365A54);           // End Portal Frame
        blockColors.put("121", 0xDBDFAF);           // End Stone
        blockColors.put("122", 0x271317);           // Dragon Egg
        
        blockColors.put("123", 0x1C1008);           // Redstone Lamp off
        blockColors.put("124", 0x4E4029);           // Redstone Lamp on
        blockColors.put("125", 0x997C4D);           // Wooden Double Slab
        blockColors.put("126", 0x997C4D);           // Wooden Slab
        blockColors.put("127", 0xA96729);           // Cocoa
        
        blockColors.put("128", 0xC9C191);           // Sandstone Stairs
        blockColors.put("129", 0x009900);           // Emerald Ore
        blockColors.put("130", 0x253538);           // Ender Chest
        blockColors.put("131", 0x6C5635);           // Tripwire Hook
        blockColors.put("132", 0xD5D5D5);           // Tripwire
        
        blockColors.put("133", 0x47CE6D);           // Emerald Block
        blockColors.put("134", 0x634A2C);           // Spruce Wood Stairs
        blockColors.put("135", 0xBAA974);           // Birch Wood Stairs
        blockColors.put("136", 0xA07452);           // Jungle Wood Stairs
        blockColors.put("137", 0xA49589);           // Command Block
        
        blockColors.put("138", 0xCEFDFB);           // Beacon
        blockColors.put("139", 0x959595);           // Cobblestone Wall
        blockColors.put("140", 0x6B3A2D);           // Flower Pot
        blockColors.put("141", 0x069200);           // Carrots
        blockColors.put("142", 0x14AE2C);           // Potatoes
        
        blockColors.put("143", 0x947B48);           // Wooden Button
        blockColors.put("144", 0x9D9D9D);           // Skull
        blockColors.put("145", 0x3F3C3C);           // Anvil
        blockColors.put("146", 0x976821);           // Trapped Chest
        blockColors.put("147", 0xEDE541);           // Weighted Pressure Plate (Light)
        
        blockColors.put("148", 0xD5D5D5);           // Weighted Pressure Plate (Heavy)
        blockColors.put("149", 0xA9A9A9);           // Redstone Comparator off
        blockColors.put("150", 0xA9A9A9);           // Redstone Comparator on
        blockColors.put("151", 0xC2B6A4);           // Daylight Sensor
        blockColors.put("152", 0xBB2009);           // Redstone Block
        blockColors.put("153", 0x77605D);           // Quartz Ore
        blockColors.put("154", 0x3A3A3A);           // Hopper
        
        blockColors.put("155", 0xDDDCD6);           // Quartz Block
        blockColors.put("156", 0xEEECE7);           // Quartz Stairs
        blockColors.put("242", 0x674017);
        blockColors.put("244", 0x11FF00);
        blockColors.put("247", 0x11FF00);
        blockColors.put("248", 0x99FFCC);
        blockColors.put("249", 0xCC99FF);
		
		try {
			File settingsFile = new File(CONFIG_FOLDER, "materialsColours.txt");
			if (settingsFile.exists()) {
				String sCurrentLine;
				BufferedReader in = new BufferedReader(new FileReader(settingsFile));
				while ((sCurrentLine = in.readLine()) != null) {
					String[] curLine = sCurrentLine.split("=");
					try {
						if (curLine.length == 2)
							blockColors.put(curLine[0], Integer.parseInt(curLine[1], 16));
					} catch (NumberFormatException e) {
						e.printStackTrace();
						blockColors.put(curLine[0], COLOR_TRANSPARENT);
					}
				}
				in.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		DorvoRia.blockColors=blockColors;
	}

	/**
	 * Charge la dernière configuration utilisée
	 */
	public static void loadCurrentConf(DorvoRia detector) {
		File settingsFile = new File(CONFIG_FOLDER, "DorvoRia.current.settings");
		// Si le fichier de current setting est présent on le charge
		try {
			if (settingsFile.exists()) {
				Properties settings = new Properties();
				BufferedReader in = new BufferedReader(new FileReader(settingsFile));
				settings.load(in);
				in.close();
				if (settings.containsKey(ZOOM_LEVEL)) {
					detector.setZoom(Integer.parseInt(settings.getProperty(ZOOM_LEVEL)));
				}else{
					detector.setZoom(1);
				}
				if (settings.containsKey(MATERIAL)) {
					detector.setMaterial(settings.getProperty(MATERIAL));
				}else{
					detector.changeMaterial();
				}
				if (settings.containsKey(FILTERED)) {
					detector.setFiltered(Boolean.parseBoolean(settings.getProperty(FILTERED)));
				}
				if (settings.containsKey(VERTICAL)) {
					detector.setVertical(Boolean.parseBoolean(settings.getProperty(VERTICAL)));
				}
				if (settings.containsKey(HIDDEN)) {
					detector.setHidden(Boolean.parseBoolean(settings.getProperty(HIDDEN)));
				}else{
					detector.setHidden(false);
				}
				if (settings.containsKey(BIGGER)) {
					DorvoRiaRenderer.getInstance().setBigger(EnumOptionValue.Enum2Bigger(EnumOptionValue.valueOf(settings.getProperty(BIGGER))));
				}else{
					DorvoRiaRenderer.getInstance().setBigger(1.0F);
				}
				if (settings.containsKey(POSITION)) {
					DorvoRiaRenderer.getInstance().updatePosition(settings.getProperty(POSITION));
				}else{
					DorvoRiaRenderer.getInstance().updatePosition("RIGHT_MIDDLE");
				}
				
				if (settings.containsKey(MATERIAL_KEY)) {
					DorvoRia.KEY_MATERIAL.setKeyIndex(Keyboard.getKeyIndex(settings.getProperty(MATERIAL_KEY)));
					settings.remove(MATERIAL_KEY);
				}
				if (settings.containsKey(ZOOM_KEY)) {
					DorvoRia.KEY_ZOOM.setKeyIndex(Keyboard.getKeyIndex(settings.getProperty(ZOOM_KEY)));
					settings.remove(ZOOM_KEY);
				}
				if (settings.containsKey(MENU_KEY)) {
					DorvoRia.KEY_MENU.setKeyIndex(Keyboard.getKeyIndex(settings.getProperty(MENU_KEY)));
					settings.remove(MENU_KEY);
				}
				if (settings.containsKey(DIRECTION_KEY)) {
					DorvoRia.KEY_DIRECTION.setKeyIndex(Keyboard.getKeyIndex(settings.getProperty(DIRECTION_KEY)));
					settings.remove(DIRECTION_KEY);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Charge les matériaux
	 */
	public static void loadMaterials(DorvoRia detector) {
		File materialsFile = new File(CONFIG_FOLDER, "DorvoRia.materials.settings");
		try {
			if (materialsFile.exists()) {
				HashMap<String, Material> materials = new HashMap<String, Material>();
				Properties settings = new Properties();
				BufferedReader in = new BufferedReader(new FileReader(materialsFile));
				settings.load(in);
				in.close();
				for (Object key: settings.keySet()) {
					if (!((String) key).startsWith("@")) {
						String id = settings.getProperty((String) key);
						materials.put(id,new Material((String)key, true, id));
					} else {
						// Le préfixe "@" marque un matériau désactivé
						String id = settings.getProperty((String) key);
						materials.put(id, new Material(((String) key).substring(1), false, id));
					}
				}
				
				if (materials.size() == 0) {
					// Par défaut
					materials.put(String.valueOf(MAT_DIAMOND), new Material("Diamond", true, MAT_DIAMOND, 0));
					materials.put(String.valueOf(MAT_IRON), new Material("Iron", true, MAT_IRON, 0));
				}
				detector.setMaterials(materials);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Ecris les couleur actuellement utilisées 
	 */
	public static void writeCurrentColors(DorvoRia detector) {
		File settingsFile = new File(CONFIG_FOLDER, "materialsColours.txt");
		try {
			PrintWriter out = new PrintWriter(new FileWriter(settingsFile));
			Iterator<String> iter = DorvoRia.blockColors.keySet().iterator();
			while (iter.hasNext()) {
				String blockId = iter.next();
				out.println(blockId + "=" + Integer.toHexString(DorvoRia.blockColors.get(blockId)));
			}
			out.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Ecris la configuration actuellement utilisée
	 */
	public static void writeCurrentConf(DorvoRia detector) {
		File settingsFile = new File(CONFIG_FOLDER, "DorvoRia.current.settings");
		try {
			PrintWriter out = new PrintWriter(new FileWriter(settingsFile));
			out.println(ZOOM_LEVEL + "=" + detector.getZoom());
			out.println(MATERIAL + "=" + detector.getCurrentMaterialId());
			out.println(FILTERED + "=" + detector.isFiltered());
			out.println(VERTICAL + "=" + detector.isVertical());
			out.println(BIGGER + "=" + EnumOptionValue.Bigger2Enum().key());
			out.println(HIDDEN + "=" + detector.isHidden());
			out.println(POSITION + "=" + DorvoRiaRenderer.getInstance().getPosition());
			out.println(ZOOM_KEY + "=" + DorvoRia.KEY_ZOOM.getKeyName());
			out.println(MENU_KEY + "=" + DorvoRia.KEY_MENU.getKeyName());
			out.println(MATERIAL_KEY + "=" + DorvoRia.KEY_MATERIAL.getKeyName());
			out.println(DIRECTION_KEY + "=" + DorvoRia.KEY_DIRECTION.getKeyName());
			out.close();
		} catch (Exception e) {
			e.printStackTrace();
		}					
	}

	/**
	 * Ecris les matériaux utilisés.
	 */
	public static void writeMaterials(DorvoRia detector) {
		File materialsFile = new File(CONFIG_FOLDER, "DorvoRia.materials.settings");
		try {
			PrintWriter out = new PrintWriter(new FileWriter(materialsFile));
			Iterator<Material> it = detector.getMaterials().iterator();
			for (; it.hasNext();) {
				Material material = it.next();
				if (material.isEnable()) {
					out.println(material.toString());
				} else {
					out.println("@" + material.toString());									
				}
			}
			out.close();
		} catch (Exception e) {
			e.printStackTrace();
		}				
	}

}
