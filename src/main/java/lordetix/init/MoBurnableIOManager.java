/*
 * Reads the fire-category list from LordeTixCategoriesList.json in the given directory, first
 * writing a default list when the file is new or empty, and turns each JSON entry into a
 * FireInfoCategory. An entry's blocks, optional replacement block and optional sound, fall and
 * fire settings are applied to its category before registration. An entry that fails with a
 * JSONException is logged and skipped without stopping the others.
 */
package lordetix.init;

import java.io.File;
import java.io.PrintWriter;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import lordetix.FireInfo;
import lordetix.FireInfoCategory;
import lordetix.LordeTix;
import lordetix.utility.LogUtil;
import lordetix.utility.Util;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MoBurnableIOManager {
	/**
	 * Each entry of the JSON array becomes one FireInfoCategory registered through
	 * LordeTix.AddFireInfoGroup.
	 */
	public static void InitializeCategoriesFile(String filePath){
		try{
    		File f = new File(filePath + "/" + "LordeTix" + "CategoriesList" + ".json");
	    	// createNewFile leaves an existing file untouched; a freshly created one has length 0,
	    	// which triggers the default contents below.
	    	f.createNewFile();
    		if(f.length() <= 0){
    			LogUtil.Info("Initializing \"LordeTixCategoriesList.json\" in config directory!");
	    		PrintWriter printer = new PrintWriter(f);
	    		// default categories written to a new or empty file
	    		printer.print(
	    				"[\r\n" +
	    				"    {\r\n" +
	    				"        \"blockID\": [\"cocoa\", \"nether_wart\"],\r\n" +
	    				"        \"fireInfo\": {\"encouragement\": 0, \"flammability\": 0}\r\n" +
	    				"    }, \r\n" +
	    				"  	{\r\n" +
	    				"		\"blockID\": [\"crafting_table\", \"jukebox\", \"noteblock\", \"fence_gate\", \"wooden_door\", \"trapdoor\"],\r\n" +
	    				"		\"fireInfo\": {\"encouragement\": 5, \"flammability\": 20}\r\n" +
	    				"	},\r\n" +
	    				"    {\r\n" +
	    				"        \"blockID\": [\"trapped_chest\", \"chest\", \"daylight_detector\"],\r\n" +
	    				"        \"fireInfo\": {\"encouragement\": 4, \"flammability\": 20}\r\n" +
	    				"    },\r\n" +
	    				"	{\r\n" +
	    				"		\"blockID\": [\"standing_sign\", \"wall_sign\", \"sapling\", \"reeds\"],\r\n" +
	    				"		\"fireInfo\": {\"encouragement\": 5, \"flammability\": 21}\r\n" +
	    				"	},\r\n" +
	    				"	{\r\n" +
	    				"        \"blockID\": [\"pumpkin_stem\", \"melon_stem\", \"potatoes\", \"carrots\", \"bed\"],\r\n" +
	    				"        \"fireInfo\": {\"encouragement\": 10, \"flammability\": 30}\r\n" +
	    				"    },\r\n" +
	    				"	{\r\n" +
	    				"		\"blockID\": [\"wheat\", \"ladder\", \"sponge\"],\r\n" +
	    				"		\"fireInfo\": {\"encouragement\": 25, \"flammability\": 60}\r\n" +
	    				"	},\r\n" +
	    				"	{\r\n" +
	    				"       \"blockID\": \"grass\",\r\n" +
	    				"       \"fireInfo\": {\"encouragement\": 2, \"flammability\": 65},\r\n" +
	    				"       \"replacementID\" : \"dirt\"\r\n" +
	    				"    },\r\n" +
	    				"    {\r\n" +
	    				"        \"blockID\": \"web\",\r\n" +
	    				"        \"fireInfo\": {\"encouragement\": 1, \"flammability\": 70}\r\n" +
	    				"    },\r\n" +
	    				"	{\r\n" +
	    				"		\"blockID\": [\"tripwire\", \"deadbush\"],\r\n" +
	    				"		\"fireInfo\": {\"encouragement\": 60, \"flammability\": 100}\r\n" +
	    				"	},\r\n" +
	    				"    {\r\n" +
	    				"       \"blockID\": [\"glass\", \"stained_glass\", \"glass_pane\", \"stained_glass_pane\"],\r\n" +
	    				"       \"fireInfo\": {\"encouragement\": 2, \"flammability\": 1000},\r\n" +
	    				"       \"burnSound\": \"dig.glass\",\r\n" +
	    				"       \"fallChance\": 0,\r\n" +
	    				"       \"placeFireAfterburn\": false\r\n" +
	    				"    }\r\n" +
	    				"]"
	    				);
	    		// Closing flushes the defaults to disk before the same file is read back.
	    		printer.close();
    		}
    		//load json
    		JSONArray categories = new JSONArray(Files.readAllLines(f.toPath()).stream().collect(Collectors.joining()).toLowerCase(Locale.ROOT));

    		//add all json categories
    		for(int i = 0; i < categories.length(); i++){
    			try{
    				JSONObject jObj = categories.getJSONObject(i);
    				FireInfoCategory fg;
    				try{
    					// A missing fireinfo object, or a missing encouragement or flammability
    					// value, yields a category built with null instead.
    					fg = new FireInfoCategory(new FireInfo(jObj.getJSONObject("fireinfo").getInt("encouragement"), jObj.getJSONObject("fireinfo").getInt("flammability")));
    				}catch(JSONException e){
    					fg = new FireInfoCategory(null);
    				}
    				Block replacement = null;
    				try{
    					// Without replacementid the replacement stays null; the "" + concatenation
    					// turns any JSON value, such as a number, into a name string.
    					replacement = Util.GetBlockFromNameHandleNull("" + jObj.get("replacementid"));
    				}catch(JSONException e){}
    				// blockid may be an array of names, the string @a, or one single value; since
    				// the text was lowercased, @A also selects all blocks.
    				if(jObj.get("blockid") instanceof JSONArray){
    					JSONArray blockids = (JSONArray)jObj.get("blockid");
    					for(int j = 0; j < blockids.length(); j++)
    						fg.AddAdept(Util.GetBlockFromNameHandleNull("" + blockids.get(j)), replacement);
    				}else if(jObj.get("blockid") instanceof String && jObj.getString("blockid").equals("@a")){
    					// "@a" selects every registered block except air and the mod's fire
    					final List<Block> allBlocks = new ArrayList<Block>();
    					Block.field_149771_c.forEach(new Consumer<Block>(){
    						@SuppressWarnings("unlikely-arg-type")
							@Override
							public void accept(Block b){
								if(b != Blocks.field_150350_a && b != LordeTix.fire){
									allBlocks.add(b);
								}
							}
    					});
    					fg.AddAllAdept(allBlocks, replacement);
    				}else
    					fg.AddAdept(Util.GetBlockFromNameHandleNull("" + jObj.get("blockid")), replacement);

    				//pack the category
    				try{
    					// Each optional key that is absent leaves the category's own setting as it
    					// was; the default glass entry sets all three.
    					fg.setBurnSoundName(jObj.getString("burnsound"));
    				}catch(JSONException e){}
    				try{
    					fg.setCanFall(jObj.getInt("fallchance"));
    				}catch(JSONException e){}
    				try{
    					fg.setPlaceFireAfterburn(jObj.getBoolean("placefireafterburn"));
    				}catch(JSONException e){}
    				//and add it
    				LordeTix.AddFireInfoGroup(fg);
    			}catch(JSONException e){
        			// The entry is dropped without registration because the exception skips
        			// AddFireInfoGroup; the loop continues with the next index.
        			LogUtil.Warning(e.getMessage());
        		}
    		}
    	}catch(Exception e){
    		// Reading failures and top-level parse failures land here, and so does any non-JSON
    		// exception thrown inside the loop, which ends processing while categories registered
    		// earlier stay registered.
    		LogUtil.Error("Json syntax error: " + e.getMessage());
    	}
	}
}
