/*
 * Loads the mod's Forge configuration into public static fields that are read elsewhere; until
 * syncAndLoad runs, those fields hold Java defaults, false and 0, not the configured defaults.
 */
package lordetix.init;

import java.io.File;

import lordetix.utility.LogUtil;
import lordetix.utility.Ref;

import net.minecraftforge.common.config.Configuration;

public class Config {
	protected static Configuration config;
	public static boolean useVanillaFire;
	public static boolean enableBurnabilityDetectingAi;
	public static boolean burnBlockInWater;
	public static boolean placeSmokingBlocks;
	public static int fireSpreadRadius;

	public static void syncAndLoad(String configPath){
		try{
    		// The file is read from <configPath>/LordeTix.cfg.
    		config = new Configuration(new File(configPath + "/" + Ref.MODID + ".cfg"));

    		config.load();
    		//							 Cathegory 			  //	Comment
    		config.addCustomCategoryComment("LordeTix main", "Recommended: These variables may have big consequences in game, just keep it alone!");
    								//id							category			 default		comment
    		useVanillaFire = config.getBoolean("useVanillaFire", "LordeTix main", false, "Set this on true and mod will use vanilla fire!");
    		// The key read from the file is spelled enableBurnabilityDetectioningAi, unlike the
    		// field, so existing files only keep their value if that exact key stays.
    		enableBurnabilityDetectingAi = config.getBoolean("enableBurnabilityDetectioningAi", "LordeTix main", true, "Set this on true to enable burnability detecting AI what can be realy useful in modpacks!");

    		config.addCustomCategoryComment("LordeTix", "There are user variables to configurate this mod, non of them will work if \"useVanillaFire\" is on true!");
    		burnBlockInWater = config.getBoolean("burnBlockInWater", "LordeTix", false, "Set this on true to allow fire to burn away blocks that are in water!");
    		//							Trigger placing smoking blocks after block burn away
    		placeSmokingBlocks = config.getBoolean("placeSmokingBlocks", "LordeTix", true, "Set this on true to allow smoking block placing after some block burn away!");
    		fireSpreadRadius = config.getInt("fireSpreadRadius", "LordeTix", 1, 0, 99999, "This is maximal range that can fire spread from fire source! Setting this variable too high will cause issues like lagging.");

        	// Writes the file back only when loading changed it, such as when a new file receives
        	// the default entries.
        	if(config.hasChanged())
        		config.save();
    	}catch(Exception e){
    		// Any exception lands here after partial loading, so fields assigned before the
    		// failure keep their new values and the rest keep what they held.
    		LogUtil.Error("Cannot load configuration file!");
    	}
	}
}
