/*
 * Loads the mod's settings from a Forge config file into public static fields, writes a help text
 * file once, and turns a JSON list of entries into FireInfoCategory objects registered with
 * LordeTix. Each Initialize method creates its file if absent and writes content only when the
 * file is empty, so existing user files are left alone. The JSON parser fills every missing or
 * invalid field of an entry from LordeTix.getDefaults() at the moment that entry is read. An entry
 * whose blockid is "@defaults" replaces those defaults, so entry order in the file matters.
 * AddBlocksFrom turns each blockid string into SpecificBlock adepts on the category being built.
 */
package lordetix.init;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.function.Consumer;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import lordetix.FireInfoCategory;
import lordetix.LordeTix;
import lordetix.SpecificBlock;
import lordetix.utility.LogUtil;
import lordetix.utility.Ref;
import lordetix.utility.Util;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraftforge.common.config.Configuration;
import net.minecraftforge.common.util.ForgeDirection;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import scala.actors.threadpool.Arrays;

/**
 * Static-only holder: the config fields are filled by SyncAndLoadConfig, and the two file methods
 * work on paths passed in by the caller.
 */
public class MoBurnableIO 
{
	/**
	 * Assigned only in SyncAndLoadConfig and used there to read, create and save keys.
	 */
	private static Configuration config;
	
	/**
	 * Plain static fields, so until SyncAndLoadConfig runs they hold Java's default of false.
	 */
	public static boolean useVanillaFire, enableBurnabilityDetectingAi, genModNether, useAdvancedFireRendering;
	/**
	 * Each value is clamped by Configuration.getInt to its range: entityFireDetectionRadius 0 to
	 * 99999 (default 12), burnBlockInWater 0 to 2, placeSmokingBlocksChance 0 to 100,
	 * fireSpreadRadius 0 to 99999, throwableItemsExtinguishEffectivity 0 to 100; all are 0 before
	 * loading.
	 */
	public static int entityFireDetectionRadius, burnBlockInWater, placeSmokingBlocksChance, fireSpreadRadius, throwableItemsExtinguishEffectivity;
	
	/**
	 * Reads LordeTix.cfg from configPath. It creates any missing keys with their defaults and
	 * clamps integers to their ranges.
	 */
	public static void SyncAndLoadConfig(String configPath)
	{
		// The file is configPath/<MODID>.cfg, and Ref.VERSION is handed to Configuration as the
		// file's config version.
		config = new Configuration(new File(configPath + "/" + Ref.MODID + ".cfg"), Ref.VERSION);
		config.load();
		config.addCustomCategoryComment("LordeTix main", "These variables may have big consequences in game!");
		useVanillaFire = config.getBoolean("useVanillaFire", "LordeTix main", false, "Set this on true and mod will use vanilla fire!");
		// The value lives under the key string given here, not under the field name, so changing
		// this string would leave users' saved values under the old key and fall back to the
		// default true.
		enableBurnabilityDetectingAi = config.getBoolean("enableBurnabilityDetectioningAi", "LordeTix main", true, "Set this on true to enable burnability detecting AI. This can be really useful in modpacks!");
		genModNether = config.getBoolean("genModNether", "LordeTix main", true, "Set this on true to allow generate mod stuff in nether (flaming blooms, smoking blocks)!");
		
		config.addCustomCategoryComment("LordeTix", "There are user variables to configurate this mod, the most of them will work correctly if \"useVanillaFire\" is on true!");
		useAdvancedFireRendering = config.getBoolean("useAdvancedFireRendering", "LordeTix", true, "Set this on true to use advanced fire rendering!");
		// Passing 0 here turns entity fire extinguishing off, as the key's own description states.
		entityFireDetectionRadius = config.getInt("entityFireDetectionRadius", "LordeTix", 12, 0, 99999, "This is max range that can entities (villagers, snowmans) detect and extinguish fire! Setting this variable too high will cause issues like lagging or even game crash! (0 = no entity fire enstinguishing, gamerule \"doFireTick\" must be true)");
		burnBlockInWater = config.getInt("burnBlockInWater", "LordeTix", 1, 0, 2, "This property handles burning blocks in water! Set this on: 0 to not allow block to burn away in water, on 1 and blocks might burn away in water (it is no 100% chance) or on 2 and blocks will always burn away!");
		// The key is "placeSmokingBlocks" while the field is placeSmokingBlocksChance; only the
		// key string links the field to the file.
		placeSmokingBlocksChance = config.getInt("placeSmokingBlocks", "LordeTix", 15, 0, 100, "This is percentual chance that smoking block will be placed after some block burn away! (0 = no smoking blocks)");
		fireSpreadRadius = config.getInt("fireSpreadRadius", "LordeTix", 1, 0, 99999, "This is maximal range that can fire spread from fire source! Setting this variable too high will cause issues like lagging or even game crash!");
		throwableItemsExtinguishEffectivity = config.getInt("throwableItemsExtinguishEffectivity", "LordeTix", 50, 0, 100, "This is extinguish effectivity of throwable items like snowballs, potions and staff like that! (0 = no throwable item extinguish)");
		
		// getBoolean and getInt add any key that is missing, which marks the config changed, so
		// the file is written only on first run or after new keys appear.
		if (config.hasChanged())
			config.save();
	}
	
	/**
	 * Writes a help text describing the .cfg file and the JSON entry format read by
	 * InitializeCategoriesFile; the text is fixed, so it must be edited by hand whenever the
	 * parser's keys or defaults change.
	 */
	public static void InitializeREADMEFile(String filePath)
	{
		try
		{
			File f = new File(filePath + "/README.txt");
			// The return value of createNewFile is ignored; the length check below decides alone
			// whether to write, so a non-empty existing README is never overwritten.
			f.createNewFile();
			
			if (f.length() <= 0)	//If README.txt is newly created or is empty
			{
				// PrintWriter opens the file for writing from the start; output reaches disk when
				// close runs below.
				PrintWriter printer = new PrintWriter(f);
				
				printer.print("Thank you for downloading LordeTix mod!\r\n");
				printer.print("\r\n");
				printer.print("There are instructions for mod configuration.\r\n");
				printer.print("\r\n");
				printer.print("1. Configuration: \r\n");
				printer.print("File with extension .cfg is main config file. Variables in this file will change behavior of mod in game.\r\n");
				printer.print("\r\n");
				printer.print("2. Adding custom burnable blocks: \r\n");
				printer.print("File with extension .json is use to add custom burnable blocks or in other words make existing blocks burnable using some kind of JSON script. Before adding/editing whatever in this file you should first understand JSON syntax what is not hard. So if you want to add or edit some blocks just follow instructions. \r\n");
				printer.print("In .json file create another JSON object, this JSON object is called FireInfoCategory! Then inside this JSON object create variable called \"blockID\u010f\u017c\u02dd and set it on ID of block that you want to modify, for example \"dirt\". You can use blocks unlocalized name or its numeric ID (blocks unlocalized name is not always same as blocks regular inventory name)."
						+ "\r\nYou can also specify blocks meta by typeing \"[id]::[meta]\". For example \"planks::3\" for jungle wood.\r\n");
				printer.print("You can find these variables on \"https://minecraft-ids.grahamedgecombe.com/\"!\r\n");
				printer.print("Then create another variable \"fireInfo\" and set it to new JSON object with variables \"encouragement\" and \"flammability\" or \"e\" and \"f\". \"Encouragement\" variable means how fast will block start burning and \"flammability\" means how fast block burn away. It should looks something like this {\"encouragement\": 5, \"flammability\": 20}\r\n");
				printer.print("Optional feature is to set \"fireInfo\" on some number for example 5, this will set both \"encouragement\" and \"flammability\" on this same number. This is usefull when u want to make block fire proof, just set it on 0.\r\n");
				printer.print("Also one of theese variables \"encouragement\" or \"flammability\" can be missed but I do not recomand that! In this case missed variable will be set on its default value. But more about that later!\r\n");
				printer.print("For more info you can visit \"https://minecraft.gamepedia.com/Fire#Spread\"!\r\n");
				printer.print("\r\n");
				printer.print("There we go you have just made dirt block burnable!\r\n");
				printer.print("Now your .json file should looks like this:\r\n");
				printer.print("[\r\n    (other JSON objects can be here, each one is FireInfoCategory)\r\n    {\r\n        \"blockID\": \"dirt\",\r\n        \"fireInfo\": {\"encouragement\": 5, \"flammability\": 20}"
					+ "\r\n    }\r\n    (other JSON objects can be here, each one is FireInfoCategory)\r\n]\r\n");
				printer.print("\r\n");
				printer.print("2.1 Aditional:\r\n");
				printer.print("If you want to make more blocks using same variables, set \"blockID\" on JSON array and write IDs/unlocalized names in to. For example: \"blockID\" : [\"dirt\", \"mycelium\"]\r\n");
				printer.print("Or if you wnat to make blocks burnable using theyr material, then set \"blockID\" on \"@[material]\". For example \"@wood\" and only vanilla materials are supported!\r\n");
				printer.print("And if you want to manage all blocks in game at once, set \"blockID\" on \"@a\", this will alos override all other JSON objets declared before this one!\r\n");
				printer.print("Set \"fireInfo\" variable on {\"encouragement\": -1, \"flammability\": -1} to make block/s burn forever like netherrack.\r\n");
				printer.print("Note: If you do not want to change fireinfo for block and also don't want AI to change it then just set \"blockID\" on blocks ID/unlocalized name to ignore (other variables including \"fireInfo\" are not needed but remember it will be set on defaults)! \r\n");
				printer.print("Note: \"blockID\" on \"@a\" will affect all blocks only fire blocks are exception!\r\n");
				printer.print("\r\n");
				printer.print("There are also another variables that you can use like:\r\n");
				printer.print("    a) \"burnSound\" variable is sound that will be played when block burn away! Example: \"burnSound\" : \u010f\u017c\u02ddmob.bat.hurt\u010f\u017c\u02dd\r\n");
				printer.print("    All minecraft sound names can be find on \"https://www.minecraftforum.net/forums/mapping-and-modding-java-edition/mapping-and-modding-tutorials/2213619-1-8-all-playsound-sound-arguments\"!\r\n");
				printer.print("    b) \"burnParticles\" variable are particles that will spawn when block burn away! Example: \"burnParticles\" : \u010f\u017c\u02ddblockbreak\u010f\u017c\u02dd\r\n");
				printer.print("    It can be set on string or JSON array of strings with particle names. All minecraft particle names can be find on \"https://minecraft.gamepedia.com/Particles\"!\r\n");
				printer.print("    c) \"fallChance\" variable is percentual chance of block will fall down when it burn away! Example: \"fallChance\" : 25\r\n");
				printer.print("    d) \"fuelCycles\" variable is how many fuel cycles can block do in furnace before disappear (0 = no fuel). Example: \"fuelCycles\" : 300 \r\n");
				printer.print("    One fuel cycle is one game tick! As higher the \"fuelCycles\" be then block will keep burning longer in furnace.\r\n");
				printer.print("    Visit this page for more info: \"https://minecraft.gamepedia.com/Smelting#Fuel\"!\r\n");
				printer.print("    Note: Only blocks can become fuel! Some items can become also if the following abide:\r\n");
				printer.print("        1) Item can be placed as block or can exists in block form (bed, wheat).\r\n");
				printer.print("        2) Block form of item must have same unlocalized name as item.\r\n");
				printer.print("    e) \"replacementID\" variable is ID or IDs of blocks that will be placed when main block burn away. Example: \"replacementID\" : \"stone\"\r\n");
				printer.print("    The \"replacementID\" variable can be also set on JSON array! Block with same index with block in \"blockID\" will be placed. If there is more blocks than replacements then all in addition blocks will have replacement from last \"replacementID\" index!\r\n");
				printer.print("    So if there is 5 in \"blockID\" and only 1 in \"replacementID\" all blocks in \"blockID\" will have that one.\r\n");
				printer.print("    f) \"burnableSides\" variable contains burnable side or sides of block. The sides are: \"DOWN\", \"UP\", \"NORTH\", \"SOUTH\", \"WEST\", \"EAST\" or \"ALL\" for all of them.\r\n");
				printer.print("    The \"burnableSides\" variable can be also set on JSON array! For example: \"burnableSides\" : [\"DOWN\", \"UP\"]\r\n");
				// The case-insensitivity promised here comes from the whole JSON text being
				// lowercased before parsing.
				printer.print("Note: Variables \"fireInfo\", \"burnSound\", \"burnParticles\", \"fallChance\", \"fuelCycles\", \"replacementID\" and \"burnableSides\" are optional but every FireInfoCategory/JSON object must contains valid \"blockID\" variable!\r\n");
				printer.print("Note: Order of variables or case sensitivity does not matter!\r\n");
				printer.print("\r\n");
				printer.print("3. Setting defaults:\r\n");
				printer.print("As we already know, certain variables can be missed! In this case it will be set on defaul value.\r\n");
				printer.print("And these default values can be manualy set too. But defaultly wihout any setting they are:\r\n");
				// These listed defaults are plain text; the parser takes its real defaults from
				// LordeTix.getDefaults(), so the two can drift apart.
				printer.print("a) \"fireInfo\": {\"e\": 0, \"f\": 0}\r\n");
				printer.print("b) \"burnSound\": \"mob.zombie.infect\"\r\n");
				printer.print("c) \"burnParticles\": [\"flame\", \"largesmoke\"]\r\n");
				printer.print("d) \"fallChance\": 5\r\n");
				printer.print("e) \"fuelCycles\": -1 (-1 = ignor)\r\n");
				printer.print("f) \"replacementID\": \"fire\"\r\n");
				printer.print("g) \"burnableSides\": \"all\"\r\n");
				printer.print("So if you want to change them create new JSON object and set \"blockID\" on \"@defaults\" and change variables that you want!\r\n");
				printer.print("Some variables can be missed also, in this case they will stay unchanged.\r\n");
				printer.print("For example it can looks like this:\r\n");
				printer.print("[\r\n"
						+ "    (other JSON objects can be here, each one is FireInfoCategory)\r\n" 
						+ "    {"
						+ "\r\n        \"blockID\": \"@defaults\","
						+ "\r\n        \"fireInfo\": {\"encouragement\": 5, \"flammability\": 5},"
						+ "\r\n        \"burnSound\": \"mob.cow.say\","
						+ "\r\n        \"burnParticles\": \"portal\","
						+ "\r\n        \"fuelCycles\" : 0,"
						+ "\r\n        \"replacementID\": \"planks\""
						+ "\r\n    }\r\n    (other JSON objects can be here, each one is FireInfoCategory)\r\n]\r\n");
				// This matches the parser reading entries one by one, each copying the defaults
				// current at that moment.
				printer.print("Note: Remember FireInfoCategorys declared before defaults change will not be efected by. They will use old default values.\r\n");
				printer.print("\r\n");
				printer.print("4. Troubleshooting:\r\n");
				printer.print("If you are receiving JSON error message in game output or your burnable blocks are not burnable in game follow this steps.\r\n");
				printer.print("Check your .json file syntax! Even missing , can doomed all your work. You can try to check your JSON syntax online: \"https://jsonformatter.curiousconcept.com/\".\r\n");
				printer.print("If there will be an error it will let you know and and you can easily fix it.\r\n");
				printer.print("If your .json file is actually valid but things are still not going to work, then just remove .json file and run the game again. This should always help. If not, delete whole mod config directory (LordeTix file in config file) and run the game once again. After this all files should be recreated.\r\n");
				printer.print("And if even this will not help (what is practically impossible), let me know in issues section: \"https://www.curseforge.com/minecraft/mc-mods/lordetix-mod/issues\"!\r\n");
				printer.print("In case you find something else not working for example bug, use issues section too!");

				// Closing flushes the buffered text; without it the file could stay empty and be
				// rewritten on the next start.
				printer.close();
			}
		}
		catch(IOException e)
		{
			// An I/O failure is only logged, so startup continues without a README.
			LogUtil.Error("README error: " + e);
		}
	}
	
	/**
	 * Creates FireInfoCategories.json from Util.DEFAULT_CATEGORIES_LIST when missing or empty,
	 * then parses it and registers each entry either as a FireInfoCategory or as the new defaults.
	 */
	public static void InitializeCategoriesFile(String filePath)
	{
		try
		{
			File fl = new File(filePath + "/" + "FireInfoCategories.json");
			fl.createNewFile();
			
			// Only an empty file gets the default list; a user's edited file is read as is.
			if (fl.length() <= 0)	//If FireInfoCategories.json is newly created or is empty
			{
				LogUtil.Info("Initializing \"FireInfoCategories.json\" in config directory!");
				
				PrintWriter printer = new PrintWriter(fl);
				
				printer.print(Util.DEFAULT_CATEGORIES_LIST);
				
				printer.close();
			}
			
			JSONArray categories = new JSONArray(Files.readAllLines(fl.toPath()).stream().collect(Collectors.joining()).toLowerCase(Locale.ROOT).replaceAll(Pattern.quote("/*") + ".*?" + Pattern.quote("*/"), ""));	//Lowercase, strip comments and load json file

			// Entries are handled in file order, because a "@defaults" entry changes what every
			// later entry falls back to.
			for (int i = 0; i < categories.length(); i++)	//For all Fire info categories
			{
				JSONObject jObj = categories.getJSONObject(i);
				
				// Starts from the current default encouragement and flammability, so a missing or
				// unparsable fireinfo leaves these values.
				FireInfoCategory fg = new FireInfoCategory(LordeTix.getDefaults().encouragement, LordeTix.getDefaults().flammability);
				
				try 
				{ 
					// get throws JSONException when the key is absent; the catch below ignores it,
					// so fg keeps the defaults.
					Object inf = jObj.get("fireinfo");
					
					if (inf instanceof JSONObject)	//If fireinfo is JSON object
					{
						int e = LordeTix.getDefaults().encouragement, f = LordeTix.getDefaults().flammability;
						
						// The short key wins when both are present: {"e": 3, "encouragement": 7}
						// gives 3; parsing "" + value accepts both 5 and "5", but 5.0 throws.
						if (((JSONObject) inf).has("e")) 
							e = Integer.parseInt("" + ((JSONObject) inf).get("e")); 
						else if (((JSONObject) inf).has("encouragement")) 
							e = Integer.parseInt("" + ((JSONObject) inf).get("encouragement")); 
						else
							LogUtil.Warning("\"fireinfo\" variable does not have \"encouragement\" variable. Setting it on default " + e); 
						
						if (((JSONObject) inf).has("f")) 
							f = Integer.parseInt("" + ((JSONObject) inf).get("f")); 
						else if (((JSONObject) inf).has("flammability")) 
							f = Integer.parseInt("" + ((JSONObject) inf).get("flammability")); 
						else 
							LogUtil.Warning("\"fireinfo\" variable does not have \"flammability\" variable. Setting it on default " + f);
						
						// fg is replaced only after both values parse, so if "f" fails after "e"
						// parsed, fg keeps both defaults.
						fg = new FireInfoCategory(e, f);
					}
					else	//If its only int
					{
						// A single number sets both values, e.g. "fireinfo": 0 gives (0, 0).
						int both = Integer.parseInt("" + inf);
							
						fg = new FireInfoCategory(both, both);
					}
				}
				catch (Exception e) 
				{ 
					// Only number failures are logged; other errors, including a missing key, pass
					// silently.
					if (e instanceof NumberFormatException)	//If number format fail
						LogUtil.Error("\"fireinfo\" variable cant be " + jObj.get("fireinfo")); 
				}	
				
				// Set when blockid holds "@defaults"; it routes fg to LordeTix.setDefaults instead
				// of registration at the end.
				boolean isDef = false;	//Is this FireInfoCategory the defaults?
				
				try
				{
					Object blockid = jObj.get("blockid");
					
					if (blockid instanceof JSONArray)	//If "blockid" is JSON array
					{
						JSONArray blockids = (JSONArray) blockid;
						
						// In an array, "@defaults" can sit next to real IDs; isDef becomes true
						// while the other entries still add adepts to fg.
						for (int j = 0; j < blockids.length(); j++)	//For all blocks
						{
							String s = "" + blockids.get(j);
							
							if (s.equals("@defaults"))
								isDef = true;
							else
								AddBlocksFrom(s, fg);	//Add blocks from string. There are added all blocks that confirms with s
						}
					}
					else	//If its only string
					{
						String s = "" + blockid;
						
						if (s.equals("@defaults"))
							isDef = true;
						else
							AddBlocksFrom(s, fg);
					}
				}
				catch(Exception e)
				{
					// Either kind of failure skips the whole entry with continue, dropping any
					// adepts already added to fg.
					if (e instanceof JSONException)	//If there is something wrong with JSON
					{
						LogUtil.Error("FireInfoCategory in other words JSON object " + i + " does not have \"blockid\" variable. Abandoning this one!");
						continue;	//Do not register this one
					}
					else
					{
						LogUtil.Error("\"blockid\" variable cant be " + jObj.get("blockid") + ". Abandoning this one!");
						continue;
					}
				}	
				
				try
				{
					// Replacements that resolve to no block are dropped without a log message.
					Object replacementsId = jObj.get("replacementid");
					
					if (replacementsId instanceof JSONArray)	//If "replacementid" is JSON array
					{
						JSONArray blockids = (JSONArray) replacementsId;
						
						for (int j = 0; j < blockids.length(); j++)	//For all replacements
						{
							SpecificBlock b = new SpecificBlock("" + blockids.get(j));
							
							if (b.block != null)	//If b is valid block
								fg.GetReplacements().add(b);
						}
					}
					else	//If its single value
					{
						SpecificBlock b = new SpecificBlock("" + replacementsId);
						
						if (b.block != null)
							fg.GetReplacements().add(b);
					}
				}
				catch(Exception e)
				{
					if (!(e instanceof JSONException))
						LogUtil.Error("\"replacementid\" variable cant be " + jObj.get("replacementid"));
				}
				
				// If the key is missing or no replacement resolved, the current defaults'
				// replacements are copied in.
				if (fg.GetReplacements().isEmpty())
					fg.GetReplacements().addAll(LordeTix.getDefaults().GetReplacements());
				
				try
				{
					// Text sides are uppercased to match ForgeDirection constant names because the
					// whole file was lowercased; numbers go through ForgeDirection.getOrientation.
					Object burnableSides = jObj.get("burnablesides");
					
					if (burnableSides instanceof JSONArray)	//If "burnablesides" is JSON array
					{
						JSONArray sides = (JSONArray) burnableSides;
						
						for (int j = 0; j < sides.length(); j++)	//For all sides
						{
							if (sides.get(j) instanceof String)	//If string
								fg.GetBurnableSides().add(ForgeDirection.valueOf(sides.getString(j).toUpperCase()));
							else
								fg.GetBurnableSides().add(ForgeDirection.getOrientation(Integer.parseInt("" + sides.get(j))));
						}
					}
					else 
					{
						if (burnableSides instanceof String)
						{
							// "all" is recognised only as a single string; it adds every
							// ForgeDirection value.
							if (burnableSides.equals("all"))	//If is set to "all"
								fg.GetBurnableSides().addAll(Arrays.asList(ForgeDirection.values()));
							else
								fg.GetBurnableSides().add(ForgeDirection.valueOf(((String) burnableSides).toUpperCase()));
						}
						else
							fg.GetBurnableSides().add(ForgeDirection.getOrientation(Integer.parseInt("" + burnableSides)));	//If its only number
					}
				}
				catch(Exception e)
				{
					// A failure partway through an array keeps the sides added before it; if none
					// were added, the defaults below fill in.
					if (!(e instanceof JSONException))
						LogUtil.Error("\"burnablesides\" variable cant be " + jObj.get("burnablesides"));
				}
				
				// A category is never left without sides: the current default sides are used when
				// none were read.
				if (fg.GetBurnableSides().isEmpty())
					fg.GetBurnableSides().addAll(LordeTix.getDefaults().GetBurnableSides());
				
				try
				{
					// Any value is stored as its string form; only a missing key falls back to the
					// default sound.
					fg.setBurnSoundName("" + jObj.get("burnsound"));
				}
				catch(JSONException e)
				{
					fg.setBurnSoundName(LordeTix.getDefaults().getBurnSoundName());
				}
				
				try
				{
					Object burnparticles = jObj.get("burnparticles");
					
					if (burnparticles instanceof JSONArray)	//If "burnparticles" is JSON array
					{
						// Each array element is stored by its string form; a lone string or number
						// becomes a one-element array.
						String[] pars = new String[((JSONArray) burnparticles).length()];
						
						for (int j = 0; j < ((JSONArray) burnparticles).length(); j++)
							pars[j] = "" + ((JSONArray) burnparticles).get(j);
						
						fg.setBurnParticlesName(pars);
					}
					else
						fg.setBurnParticlesName(new String[] {"" + burnparticles});	//If its only number or string
				}
				catch(JSONException e)
				{
					fg.setBurnParticlesName(LordeTix.getDefaults().getBurnParticlesName());
				}
				
				try 
				{
					// Missing or unparsable values both fall back to the default fall chance; only
					// the unparsable case is logged.
					fg.setFallChance(Integer.parseInt("" + jObj.get("fallchance"))); 
				}
				catch (Exception e) 
				{ 
					if (!(e instanceof JSONException))	//If number format fail
						LogUtil.Error("\"fallchance\" variable cant be " + jObj.get("fallchance")); 
					
					fg.setFallChance(LordeTix.getDefaults().getFallChance()); 
				}
				
				try 
				{
					// Same handling as fallchance: missing or invalid fuelcycles takes the default
					// fuel burn time.
					fg.setFuelBurnTime(Integer.parseInt("" + jObj.get("fuelcycles"))); 
				}
				catch (Exception e) 
				{ 
					if (!(e instanceof JSONException))	//If number format fail
						LogUtil.Error("\"fuelcycles\" variable cant be " + jObj.get("fuelcycles")); 
					
					fg.setFuelBurnTime(LordeTix.getDefaults().getFuelBurnTime());
				}
				
				// A defaults entry is not registered itself; it only changes what later entries
				// inherit.
				if (isDef)
					LordeTix.setDefaults(fg);
				else
					LordeTix.AddFireInfoCategory(fg);
			}
		}
		catch(Exception e)
		{
			// A read failure or malformed JSON stops here, so entries after the failing point are
			// not processed, while entries already registered remain.
			LogUtil.Error("Error occurred while initializing JSON file: " + e);
		}
	}
	
	static void AddBlocksFrom(final String s, FireInfoCategory fg)	//Method that parses string to blocks
	{
		if (s.startsWith("@"))	//If "@a" "@wood" etc
		{
			final List<SpecificBlock> allBlocks = new ArrayList<SpecificBlock>();
			
			Block.field_149771_c.forEach(new Consumer<Block>()	//Collect every registered block matching s
			{
				// Computed once when the consumer is created, not per block; every "@" is removed,
				// so "@wood" is looked up as "wood".
				Material m = Util.GetMaterialFrom(s.replaceAll("@", "")); 	//Get material

				@Override
				public void accept(Block b)
				{						
					// Materials are compared by identity; if GetMaterialFrom returns null, no
					// block matches unless s is "@a".
					if (s.equals("@a") || (m != null && b.func_149688_o() == m))	//If s is @a or material of b is same as material from s
						allBlocks.add(new SpecificBlock(b));
				}				
			});
			
			// Matches are gathered in a local list and added to fg's adepts in one call once
			// iteration ends.
			fg.GetAdepts().addAll(allBlocks);
		}
		else	//If its single block id
		{
			SpecificBlock b = new SpecificBlock("" + s);
			
			// An ID that resolves to no block is dropped without a log message, so a misspelled ID
			// simply has no effect.
			if (b.block != null)
				fg.GetAdepts().add(b);
		}
	}
}
