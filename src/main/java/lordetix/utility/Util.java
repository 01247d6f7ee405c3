/*
 * Static helpers for a mod that makes blocks burnable. The class holds two text constants, user
 * instructions and a default JSON category list, along with name-to-Material and name-to-Block
 * lookups and queries over a World around integer block coordinates. Most neighbour queries build
 * on GetNeighbourPositionOf, which lists the six face-adjacent positions, and on the IsBlock pair,
 * which wraps plain Blocks in SpecificBlock and falls back to func_147437_c when given no blocks.
 * Radius scans walk a cube of side 2*radius+1 in x, then y, then z order, so ties for the nearest
 * position go to the first position scanned. Reflection helpers, random-chance helpers and a timer
 * complete the class, and no method keeps state between calls.
 */
package lordetix.utility;

import java.lang.invoke.MethodType;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

import lordetix.SpecificBlock;

import net.minecraft.block.Block;
import net.minecraft.block.BlockLiquid;
import net.minecraft.block.material.Material;
import net.minecraft.entity.Entity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.MathHelper;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;

/**
 * Has only static members. Methods that read the world take integer block coordinates and fetch
 * blocks one position at a time, with no caching between calls.
 */
public final class Util
{
    public static final String README = "Thank you for downloading LordeTix mod!\r\n" + "\r\n" + "There are instructions for mod configuration.\r\n" + 
            "\r\n" + "1. Configuration: " + "\r\n" + 
            "File with extension .cfg is main config file. Variables in this file will change behavior of mod in game." + 
            "\r\n" + 
            "\r\n" + "2. Adding custom burnable blocks: " + 
            "\r\n" + 
            "File with extension .json is use to add custom burnable blocks or in other words make existing blocks burnable using some kind of JSON script. " + 
            "Before adding/editing whatever in this file you should first understand JSON syntax what is not hard. " + 
            "So if you want to add or edit some blocks just follow instructions. " + 
            "\r\n" + 
            "In .json file create another JSON object, this JSON object is called FireInfoCategory! " + 
            "Then inside this JSON object create variable called " + "\"blockID\u010f\u017c\u02dd" + " and set it on ID of block that you want to modify, for example " + "\"dirt\". " + 
            "You can use blocks unlocalized name or its numeric ID (blocks unlocalized name is not always same as blocks regular inventory name)." + 
            "\r\n" + 
            "You can also specify blocks meta by typeing " + "\"[id]::[meta]\". " + "For example " + "\"planks::3\" for jungle wood." + 
            "\r\n" + 
            "You can find these variables on " + "\"https://block-ids.example/\"!" + 
            "\r\n" + 
            "Then create another variable " + "\"fireInfo\" and set it to new JSON object with variables " + "\"encouragement\" and " + "\"flammability\" or " + "\"e\" and " + "\"f\". " + 
            "\"Encouragement\" variable means how fast will block start burning and " + "\"flammability\" means how fast block burn away. " + 
            "It should looks something like this " + "{\"encouragement\": 5, \"flammability\": 20}" + 
            "\r\n" + 
            "Optional feature is to set " + "\"fireInfo\" on some number for example " + "5, this will set both " + "\"encouragement\" and " + "\"flammability\" on this same number. " + 
            "This is usefull when u want to make block fire proof, just set it on " + "0." + 
            "\r\n" + 
            "Also one of theese variables " + "\"encouragement\" or " + "\"flammability\" can be missed but I do not recomand that! " + 
            "In this case missed variable will be set on its default value. But more about that later!" + 
            "\r\n" + 
            "For more info you can visit " + "\"https://minecraft.gamepedia.com/Fire#Spread\"!" + 
            "\r\n" + 
            "\r\n" + "There we go you have just made dirt block burnable!" + 
            "\r\n" + 
            "Now your .json file should looks like this:" + "\r\n" + 
            "[" + "\r\n" + "    (other JSON objects can be here, each one is FireInfoCategory)" + "\r\n" + 
            "    {" + "\r\n" + "        \"blockID\": \"dirt\"," + "\r\n" + 
            "        \"fireInfo\": {\"encouragement\": 5, \"flammability\": 20}" + "\r\n" + "    }" + "\r\n" + 
            "    (other JSON objects can be here, each one is FireInfoCategory)" + "\r\n" + "]" + 
            "\r\n" + 
            "\r\n" + "2.1 Aditional:" + "\r\n" + 
            "If you want to make more blocks using same variables, set " + "\"blockID\" on JSON array and write IDs/unlocalized names in to. " + "For example: \"blockID\" : [\"dirt\", \"mycelium\"]" + 
            "\r\n" + 
            "Or if you wnat to make blocks burnable using theyr material, then set " + "\"blockID\" on " + "\"@[material]\". " + "For example \"@wood\" and only vanilla materials are supported!" + 
            "\r\n" + 
            "And if you want to manage all blocks in game at once, set " + "\"blockID\" on " + "\"@a\", this will alos override all other JSON objets declared before this one!" + 
            "\r\n" + 
            "Set " + "\"fireInfo\" variable on " + "{\"encouragement\": -1, \"flammability\": -1} to make block/s burn forever like netherrack." + 
            "\r\n" + 
            "Note: If you do not want to change fireinfo for block and also don't want AI to change it then just set " + "\"blockID\" on blocks ID/unlocalized name to ignore (other variables including " + "\"fireInfo\" are not needed but remember it will be set on defaults)! " + 
            "\r\n" + 
            "Note: " + "\"blockID\" on " + "\"@a\" will affect all blocks only fire blocks are exception!" + 
            "\r\n" + 
            "\r\n" + "There are also another variables that you can use like:" + "\r\n" + 
            "    a) " + "\"burnSound\" variable is sound that will be played when block burn away! Example: " + "\"burnSound\" : \u010f\u017c\u02ddmob.bat.hurt\u010f\u017c\u02dd" + 
            "\r\n" + 
            "    All minecraft sound names can be find on " + "\"https://www.minecraftforum.net/forums/mapping-and-modding-java-edition/mapping-and-modding-tutorials/2213619-1-8-all-playsound-sound-arguments\"!" + 
            "\r\n" + 
            "    b) " + "\"burnParticles\" variable are particles that will spawn when block burn away! Example: " + "\"burnParticles\" : \u010f\u017c\u02ddblockbreak\u010f\u017c\u02dd" + 
            "\r\n" + 
            "    It can be set on string or JSON array of strings with particle names. " + 
            "All minecraft particle names can be find on " + "\"https://minecraft.gamepedia.com/Particles\"!" + 
            "\r\n" + 
            "    c) " + "\"fallChance\" variable is percentual chance of block will fall down when it burn away! Example: " + "\"fallChance\" : 25" + 
            "\r\n" + 
            "    d) " + "\"fuelCycles\" variable is how many fuel cycles can block do in furnace before disappear (0 = no fuel). Example: " + "\"fuelCycles\" : 300 " + 
            "\r\n" + 
            "    One fuel cycle is one game tick! As higher the " + "\"fuelCycles\" be then block will keep burning longer in furnace." + 
            "\r\n" + 
            "    Visit this page for more info: " + "\"https://minecraft.gamepedia.com/Smelting#Fuel\"!" + 
            "\r\n" + 
            "    Note: Only blocks can become fuel! Some items can become also if the following abide:" + "\r\n" + 
            "        1) Item can be placed as block or can exists in block form (bed, wheat)." + "\r\n" + 
            "        2) Block form of item must have same unlocalized name as item." + 
            "\r\n" + 
            "    e) " + "\"replacementID\" variable is ID or IDs of blocks that will be placed when main block burn away. Example: " + "\"replacementID\" : \"stone\"" + 
            "\r\n" + 
            "    The " + "\"replacementID\" variable can be also set on JSON array! " + 
            "Block with same index with block in " + "\"blockID\" will be placed. " + 
            "If there is more blocks than replacements then all in addition blocks will have replacement from last " + "\"replacementID\" index!" + 
            "\r\n" + 
            "    So if there is 5 in " + "\"blockID\" and only 1 in " + "\"replacementID\" all blocks in " + "\"blockID\" will have that one." + 
            "\r\n" + 
            "    f) " + "\"burnableSides\" variable contains burnable side or sides of block. The sides are: " + "\"DOWN\", \"UP\", \"NORTH\", \"SOUTH\", \"WEST\", \"EAST\" or \"ALL\" for all of them." + 
            "\r\n" + 
            "    The " + "\"burnableSides\" variable can be also set on JSON array! " + "For example: \"burnableSides\" : [\"DOWN\", \"UP\"]" + 
            "\r\n" + 
            "Note: Variables " + "\"fireInfo\", \"burnSound\", \"burnParticles\", \"fallChance\", \"fuelCycles\", \"replacementID\" and \"burnableSides\" are optional but every FireInfoCategory/JSON object must contains valid " + "\"blockID\" variable!" + 
            "\r\n" + 
            "Note: Order of variables or case sensitivity does not matter!" + 
            "\r\n" + 
            "\r\n" + "3. Setting defaults:" + 
            "\r\n" + 
            "As we already know, certain variables can be missed! In this case it will be set on defaul value." + 
            "\r\n" + 
            "And these default values can be manualy set too. But defaultly wihout any setting they are:" + "\r\n" + 
            "a) " + "\"fireInfo\": {\"e\": 0, \"f\": 0}" + "\r\n" + 
            "b) " + "\"burnSound\": \"mob.zombie.infect\"" + "\r\n" + 
            "c) " + "\"burnParticles\": [\"flame\", \"largesmoke\"]" + "\r\n" + 
            "d) " + "\"fallChance\": 5" + "\r\n" + 
            "e) " + "\"fuelCycles\": -1 (-1 = ignor)" + "\r\n" + 
            "f) " + "\"replacementID\": \"fire\"" + "\r\n" + 
            "g) " + "\"burnableSides\": \"all\"" + 
            "\r\n" + 
            "So if you want to change them create new JSON object and set " + "\"blockID\" on " + "\"@defaults\" and change variables that you want!" + 
            "\r\n" + 
            "Some variables can be missed also, in this case they will stay unchanged." + 
            "\r\n" + 
            "For example it can looks like this:" + "\r\n" + 
            "[" + "\r\n" + "    (other JSON objects can be here, each one is FireInfoCategory)" + "\r\n" + 
            "    {" + "\r\n" + "        \"blockID\": \"@defaults\"," + "\r\n" + 
            "        \"fireInfo\": {\"encouragement\": 5, \"flammability\": 5}," + "\r\n" + 
            "        \"burnSound\": \"mob.cow.say\"," + "\r\n" + 
            "        \"burnParticles\": \"portal\"," + "\r\n" + 
            "        \"fuelCycles\" : 0," + "\r\n" + 
            "        \"replacementID\": \"planks\"" + "\r\n" + "    }" + "\r\n" + 
            "    (other JSON objects can be here, each one is FireInfoCategory)" + "\r\n" + "]" + 
            "\r\n" + 
            "Note: Remember FireInfoCategorys declared before defaults change will not be efected by. They will use old default values." + 
            "\r\n" + 
            "\r\n" + "4. Troubleshooting:" + "\r\n" + 
            "If you are receiving JSON error message in game output or your burnable blocks are not burnable in game follow this steps." + 
            "\r\n" + 
            "Check your .json file syntax! " + 
            "Even missing " + "," + 
            " can doomed all your work. " + 
            "You can try to check your JSON syntax online: " + "\"https://jsonformatter.curiousconcept.com/\"." + 
            "\r\n" + 
            "If there will be an error it will let you know and and you can easily fix it." + "\r\n" + 
            "If your .json file is actually valid but things are still not going to work, then just remove .json file and run the game again. This should always help. " + 
            "If not, delete whole mod config directory (LordeTix file in config file) and run the game once again. After this all files should be recreated." + 
            "\r\n" + 
            "And if even this will not help (what is practically impossible), let me know in issues section: " + "\"https://mod-issues.example/issues\"!" + 
            "\r\n" + 
            "In case you find something else not working for example bug, use issues section too!";

    public static final String DEFAULT_CATEGORIES_LIST = "[\r\n" +
            "    /*#Comment*/\r\n" +
            "    /*Auto-generated FireInfoCategories JSON file!*/\r\n" +
            "    /*For more info wisit README!*/\r\n" +
            "    {   \r\n" +
            "        \"blockID\": [\"cocoa\", \"nether_wart\"],\r\n" +
            "        \"fireInfo\": 0\r\n" +
            "    },\r\n" +
            "    {\r\n" +
            "        \"blockID\": \"flame_bloom\",\r\n" +
            "        \"fuelCycles\" : 40000\r\n" +
            "    }, \r\n" +
            "  \t{\r\n" +
            "\t\t\"blockID\": [\"crafting_table\", \"jukebox\", \"noteblock\", \"fence_gate\", \"wooden_door\", \"trapdoor\"],\r\n" +
            "\t\t\"fireInfo\": {\"e\": 5, \"f\": 20}\r\n" +
            "\t},\r\n" +
            "    {\r\n" +
            "        \"blockID\": [\"trapped_chest\", \"chest\", \"daylight_detector\"],\r\n" +
            "        \"fireInfo\": {\"e\": 4, \"f\": 20}\r\n" +
            "    },\r\n" +
            "\t{\r\n" +
            "\t\t\"blockID\": [\"standing_sign\", \"wall_sign\", \"sapling\", \"reeds\"],\r\n" +
            "\t\t\"fireInfo\": {\"e\": 5, \"f\": 22}\r\n" +
            "\t},\r\n" +
            "\t{\r\n" +
            "        \"blockID\": [\"pumpkin_stem\", \"melon_stem\", \"potatoes\", \"carrots\", \"bed\"],\r\n" +
            "        \"fireInfo\": {\"e\": 10, \"f\": 30},\r\n" +
            "        \"fuelCycles\" : 200\r\n" +
            "    },\r\n" +
            "\t{\r\n" +
            "\t\t\"blockID\": [\"wheat\", \"ladder\", \"sponge\"],\r\n" +
            "\t\t\"fireInfo\": {\"e\": 25, \"f\": 60},\r\n" +
            "\t    \"fuelCycles\" : 200\r\n" +
            "\t},\r\n" +
            "\t{\r\n" +
            "\t    \"blockID\": \"@leaves\",\r\n" +
            "\t    \"fireInfo\": {\"e\": 30, \"f\": 60},\r\n" +
            "\t    \"fallChance\": 0\r\n" +
            "\t},\r\n" +
            "    {   \r\n" +
            "        \"blockID\": \"web\",\r\n" +
            "        \"fireInfo\": {\"e\": 1, \"f\": 70}\r\n" +
            "    },\r\n" +
            "    {\r\n" +
            "        \"blockID\": \"grass\",\r\n" +
            "        \"fireInfo\": {\"e\": 1, \"f\": 80},\r\n" +
            "        \"replacementID\": \"dirt\",\r\n" +
            "        \"burnableSides\": \"up\"\r\n" +
            "    },\r\n" +
            "\t{\r\n" +
            "\t    \"blockID\": [\"tripwire\", \"deadbush\"],\r\n" +
            "\t    \"fireInfo\": {\"e\": 60, \"f\": 100}\r\n" +
            "\t},\r\n" +
            "    {\r\n" +
            "        \"blockID\": [\"glass\", \"stained_glass\", \"glass_pane\", \"stained_glass_pane\"],\r\n" +
            "        \"fireInfo\": {\"e\": 2, \"f\": 200},\r\n" +
            "        \"burnSound\": \"dig.glass\",\r\n" +
            "        \"burnParticles\": \"blockbreak\",\r\n" +
            "        \"fallChance\": 0,\r\n" +
            "        \"replacementID\" : \"air\"\r\n" +
            "    }\r\n" +
            "]";

    // Returns null if cant get
    public static Material GetMaterialFrom(String mat)
    {
        // Lowercasing first makes the match case-insensitive, so "Wood" and "WOOD" both reach the
        // "wood" branch; a null argument throws NullPointerException here before any lookup.
        mat = mat.toLowerCase();

        // Each supported name maps to one Material constant, and these names are the ones usable
        // after "@" in a blockID, such as "leaves" in DEFAULT_CATEGORIES_LIST.
        if(mat.equals("air"))                       return Material.field_151579_a;
        else if(mat.equals("anvil"))                return Material.field_151574_g;
        else if(mat.equals("cactus"))               return Material.field_151570_A;
        else if(mat.equals("cake"))                 return Material.field_151568_F;
        else if(mat.equals("circuits"))             return Material.field_151594_q;
        else if(mat.equals("carpet"))               return Material.field_151593_r;
        else if(mat.equals("clay"))                 return Material.field_151571_B;
        else if(mat.equals("cloth"))                return Material.field_151580_n;
        else if(mat.equals("coral"))                return Material.field_151589_v;
        else if(mat.equals("crafted_snow"))         return Material.field_151596_z;
        else if(mat.equals("dragon_egg"))           return Material.field_151566_D;
        else if(mat.equals("fire"))                 return Material.field_151581_o;
        else if(mat.equals("glass"))                return Material.field_151592_s;
        else if(mat.equals("gourd"))                return Material.field_151572_C;
        else if(mat.equals("grass"))                return Material.field_151577_b;
        else if(mat.equals("ground"))               return Material.field_151578_c;
        else if(mat.equals("ice"))                  return Material.field_151588_w;
        else if(mat.equals("iron"))                 return Material.field_151573_f;
        else if(mat.equals("lava"))                 return Material.field_151587_i;
        else if(mat.equals("leaves"))               return Material.field_151584_j;
        else if(mat.equals("packed_ice"))           return Material.field_151598_x;
        else if(mat.equals("piston"))               return Material.field_76233_E;
        else if(mat.equals("plants"))               return Material.field_151585_k;
        else if(mat.equals("portal"))               return Material.field_151567_E;
        else if(mat.equals("redstone_light"))       return Material.field_151591_t;
        else if(mat.equals("rock"))                 return Material.field_151576_e;
        else if(mat.equals("sand"))                 return Material.field_151595_p;
        else if(mat.equals("snow"))                 return Material.field_151597_y;
        else if(mat.equals("sponge"))               return Material.field_151583_m;
        else if(mat.equals("tnt"))                  return Material.field_151590_u;
        else if(mat.equals("vine"))                 return Material.field_151582_l;
        else if(mat.equals("water"))                return Material.field_151586_h;
        else if(mat.equals("web"))                  return Material.field_151569_G;
        else if(mat.equals("wood"))                 return Material.field_151575_d;

        // Unknown names are logged and yield null, so callers must check for null rather than
        // expect a default Material.
        LogUtil.Error("Material \"" + mat + "\" is not supported or does not exists!");
        return null;
    }

    //handles nulls, if can't parse return's null
    public static Block GetBlockFromNameHandleNull(String name)
    {
        // Tries Block.func_149684_b on the name first and, if it gives a block, returns that same
        // lookup again; only on null does it fall back to the scan below.
        if(Block.func_149684_b(name) != null)
            return Block.func_149684_b(name);

        // The fallback walks every entry of Block.field_149771_c and returns the first whose
        // func_149739_a string, after replaceAll removes matches of the regular expression
        // "tile.", equals the name ignoring case. For example, "tile.dirt" becomes "dirt", which
        // matches "DIRT".
        for(Iterator<Block> iter = Block.field_149771_c.iterator(); iter.hasNext();)
        {
            Block b = iter.next();
            if(b.func_149739_a().replaceAll("tile.", "").equalsIgnoreCase(name))
                return b;
        }

        // Reached only when neither lookup matched; the miss is logged and null returned, the same
        // contract as GetMaterialFrom.
        LogUtil.Error("Block with name/ID \"" + name + "\" does not exist!");
        return null;
    }

    public static <T> T GetLastObject(List<T> objs)
    {
        // Null and empty lists both give null, so a null result does not distinguish a missing
        // list from one whose last element is null; e.g. [a, b, c] gives c.
        return objs == null || objs.isEmpty() ? null : objs.get(objs.size() - 1);
    }

    public static boolean IsBlockReachableForEntities(World world, int X, int Y, int Z)
    {
        // True as soon as any one of the six face-adjacent positions passes
        // IsBlockAccessibleForEntities; the block at (X, Y, Z) itself is not checked.
        for(Vec3 vec : GetNeighbourPositionOf(world, X, Y, Z))
            if(IsBlockAccessibleForEntities(world, (int)vec.field_72450_a, (int)vec.field_72448_b, (int)vec.field_72449_c))
                return true;

        return false;
    }

    public static boolean IsBlockInLiquid(World world, int X, int Y, int Z)
    {
        // Only the six face neighbours are tested, never the block at (X, Y, Z), and any
        // BlockLiquid subclass counts as a match.
        for(Block block : GetNeighboursOf(world, X, Y, Z))
            if(block instanceof BlockLiquid)
                return true;

        return false;
    }

    public static boolean IsBlockNeighbouringWith(World world, int X, int Y, int Z, Block... neighbours)
    {
        // Blocks are compared by identity. A null varargs array makes the inner loop run zero
        // times, so the result is false rather than an exception.
        for(Block block : GetNeighboursOf(world, X, Y, Z))
            for(int x = 0; neighbours != null && x < neighbours.length; x++)
                if(block == neighbours[x])
                    return true;

        return false;
    }

    public static boolean IsBlockNeighbouringWith(World world, int X, int Y, int Z, Material material)
    {
        // Compares each neighbour's func_149688_o() by reference with the given Material, so a
        // constant returned by GetMaterialFrom can be passed straight in.
        for(Block block : GetNeighboursOf(world, X, Y, Z))
            if(block.func_149688_o() == material)
                return true;

        return false;
    }

    /**
     * Starts the search with a fresh, empty list of ignored sides.
     */
    public static boolean IsBlockConnectedWith(World world, int X, int Y, int Z, int range, Block[] blocks, Block... splitters) { return IsBlockConnectedWith(world, X, Y, Z, range, new ArrayList<ForgeDirection>(), blocks, splitters); }

    /**
     * Walks straight lines from (X, Y, Z) along each axis not yet in ignoredSides, up to range
     * positions per direction counting the start. At each step it returns true if that position
     * neighbours any of blocks. From every step it also recurses with both directions of the
     * current axis added to a copied list, so the search turns onto the other axes. After three
     * levels all six sides are ignored and recursion stops.
     */
    public static boolean IsBlockConnectedWith(World world, int X, int Y, int Z, int range, List<ForgeDirection> ignoredSides, Block[] blocks, Block... splitters)
    {
        // Example with range 3: x runs X, X+1, X+2, and since the first step is the start itself,
        // its recursion searches the y and z axes from the origin. The double-brace ArrayList is
        // an anonymous copy, so the caller's ignoredSides list is never changed.
        for(int x = X; x < X + range && !ignoredSides.contains(ForgeDirection.EAST); x++)
        {
            // The splitter test comes after this check, so a splitter position is still tested and
            // searched from before the walk stops. With an empty splitters array IsBlock checks
            // for air instead, so the walk ends at the first air position.
            if(IsBlockNeighbouringWith(world, x, Y, Z, blocks) || IsBlockConnectedWith(world, x, Y, Z, range, new ArrayList<ForgeDirection>(ignoredSides){{add(ForgeDirection.EAST); add(ForgeDirection.WEST);}}, blocks, splitters))
                return true;

            else if(IsBlock(world, x, Y, Z, splitters))
                break;
        }
        // Mirror of the east walk toward decreasing x; it adds the same pair of sides in the
        // recursion, so no branch walks the x axis twice.
        for(int x = X; x > X - range && !ignoredSides.contains(ForgeDirection.WEST); x--)
        {
            if(IsBlockNeighbouringWith(world, x, Y, Z, blocks) || IsBlockConnectedWith(world, x, Y, Z, range, new ArrayList<ForgeDirection>(ignoredSides){{add(ForgeDirection.EAST); add(ForgeDirection.WEST);}}, blocks, splitters))
                return true;

            else if(IsBlock(world, x, Y, Z, splitters))
                break;
        }
        // The vertical walks add UP and DOWN to the ignored sides, leaving the x and z axes for
        // the recursive call.
        for(int y = Y; y < Y + range && !ignoredSides.contains(ForgeDirection.UP); y++)
        {
            if(IsBlockNeighbouringWith(world, X, y, Z, blocks) || IsBlockConnectedWith(world, X, y, Z, range, new ArrayList<ForgeDirection>(ignoredSides){{add(ForgeDirection.UP); add(ForgeDirection.DOWN);}}, blocks, splitters))
                return true;

            else if(IsBlock(world, X, y, Z, splitters))
                break;
        }
        for(int y = Y; y > Y - range && !ignoredSides.contains(ForgeDirection.DOWN); y--)
        {
            if(IsBlockNeighbouringWith(world, X, y, Z, blocks) || IsBlockConnectedWith(world, X, y, Z, range, new ArrayList<ForgeDirection>(ignoredSides){{add(ForgeDirection.UP); add(ForgeDirection.DOWN);}}, blocks, splitters))
                return true;

            else if(IsBlock(world, X, y, Z, splitters))
                break;
        }
        // SOUTH is taken as the increasing-z direction and NORTH as the decreasing one, matching
        // the two z loops.
        for(int z = Z; z < Z + range && !ignoredSides.contains(ForgeDirection.SOUTH); z++)
        {
            if(IsBlockNeighbouringWith(world, X, Y, z, blocks) || IsBlockConnectedWith(world, X, Y, z, range, new ArrayList<ForgeDirection>(ignoredSides){{add(ForgeDirection.SOUTH); add(ForgeDirection.NORTH);}}, blocks, splitters))
                return true;

            else if(IsBlock(world, X, Y, z, splitters))
                break;
        }
        for(int z = Z; z > Z - range && !ignoredSides.contains(ForgeDirection.NORTH); z--)
        {
            if(IsBlockNeighbouringWith(world, X, Y, z, blocks) || IsBlockConnectedWith(world, X, Y, z, range, new ArrayList<ForgeDirection>(ignoredSides){{add(ForgeDirection.SOUTH); add(ForgeDirection.NORTH);}}, blocks, splitters))
                return true;

            else if(IsBlock(world, X, Y, z, splitters))
                break;
        }

        // Reached when every walk failed or all six sides were ignored; at the deepest recursion
        // level this single neighbour test is the whole result.
        return IsBlockNeighbouringWith(world, X, Y, Z, blocks);
    }

    public static List<Block> GetNeighboursOf(World world, int X, int Y, int Z)
    {
        // Reads the Block at each position from GetNeighbourPositionOf in the same order, so the
        // list always has six entries.
        List<Block> n = new ArrayList<Block>();

        for(Vec3 vec : GetNeighbourPositionOf(world, X, Y, Z))
            n.add(world.func_147439_a((int)(vec.field_72450_a), (int)(vec.field_72448_b), (int)(vec.field_72449_c)));

        return n;
    }

    public static List<Vec3> GetNeighbourPositionOf(World world, int X, int Y, int Z)
    {
        // The world argument is unused, so positions depend only on the coordinates. Order is +X,
        // -X, -Y, +Y, -Z, +Z; e.g. (5, 64, 5) gives (6, 64, 5) first and (5, 64, 6) last. Callers
        // cast the components back to int, which is exact because they are whole numbers.
        List<Vec3> n = new ArrayList<Vec3>();

        n.add(Vec3.func_72443_a(X + 1, Y, Z));
        n.add(Vec3.func_72443_a(X - 1, Y, Z));
        n.add(Vec3.func_72443_a(X, Y - 1, Z));
        n.add(Vec3.func_72443_a(X, Y + 1, Z));
        n.add(Vec3.func_72443_a(X, Y, Z - 1));
        n.add(Vec3.func_72443_a(X, Y, Z + 1));

        return n;
    }

    public static double DistanceBetween(double X, double Y, double Z, double X1, double Y1, double Z1)
    {
        // Differences per axis are squared and summed before MathHelper.func_76133_a is applied;
        // e.g. (0, 0, 0) and (3, 4, 0) give a sum of 25.
        double dx = X - X1;
        double dy = Y - Y1;
        double dz = Z - Z1;
        return MathHelper.func_76133_a(dx * dx + dy * dy + dz * dz);
    }

    public static boolean IsBlockAlone(World world, int X, int Y, int Z, Block... tolerableBlocksNear)
    {
        // Because && binds tighter than ||, this is true when (X, Y, Z) itself is one of
        // tolerableBlocksNear. It is also true when all ten surrounding positions are: the six
        // face neighbours plus the four horizontal diagonals at the same Y. With no tolerable
        // blocks given, IsBlock tests each position for air.
        if(IsBlock(world, X, Y, Z, tolerableBlocksNear) || IsBlock(world, X + 1, Y, Z, tolerableBlocksNear) &&
                IsBlock(world, X - 1, Y, Z, tolerableBlocksNear) && IsBlock(world, X, Y - 1, Z, tolerableBlocksNear) &&
                IsBlock(world, X, Y + 1, Z, tolerableBlocksNear) && IsBlock(world, X, Y, Z - 1, tolerableBlocksNear) &&
                IsBlock(world, X, Y, Z + 1, tolerableBlocksNear) && IsBlock(world, X + 1, Y, Z + 1, tolerableBlocksNear) &&
                IsBlock(world, X - 1, Y, Z - 1, tolerableBlocksNear) && IsBlock(world, X - 1, Y, Z + 1, tolerableBlocksNear) &&
                IsBlock(world, X + 1, Y, Z - 1, tolerableBlocksNear))
            return true;

        return false;
    }

    public static boolean IsBlockInRadius(World world, int X, int Y, int Z, int radius, Block... blocks)
    {
        // For a radius of 1 or more, every face neighbour lies inside the cube scanned below, so
        // this early check only extends reach when radius is 0 or negative.
        if(IsBlockNeighbouringWith(world, X, Y, Z, blocks)) return true;

        // Scans a cube of side 2*radius+1 including the centre and returns on the first match,
        // e.g. 27 positions for radius 1 and 125 for radius 2.
        for(int xx = X - radius; xx <= X + radius; xx++)
            for(int yy = Y - radius; yy <= Y + radius; yy++)
                for(int zz = Z - radius; zz <= Z + radius; zz++)
                    if(IsBlock(world, xx, yy, zz, blocks))
                        return true;
        return false;
    }

    public static List<Block> GetAllBlocksInRadius(World world, int X, int Y, int Z, int radius, Block... blocksToFind)
    {
        List<Block> result = new ArrayList<Block>();
        // Collects the Block at each position found, so a block type appears once per matching
        // position, in x, y, z scan order.
        for(Vec3 pos : GetPositionOfAllBlocksInRadius(world, X, Y, Z, radius, blocksToFind))
            result.add(world.func_147439_a((int)pos.field_72450_a, (int)pos.field_72448_b, (int)pos.field_72449_c));

        return result;
    }

    public static Vec3 GetPositionOfNearest(World world, int X, int Y, int Z, int radius, Block... blocksToFind)
    {
        // Returns null when nothing in the cube matches, because GetVectorNearestTo returns null
        // for an empty list. With an empty blocksToFind every position matches, so the centre
        // itself is returned.
        return GetVectorNearestTo(X, Y, Z, GetPositionOfAllBlocksInRadius(world, X, Y, Z, radius, blocksToFind));
    }

    public static List<Vec3> GetPositionOfAllBlocksInRadius(World world, int X, int Y, int Z, int radius, Block... blocksToFind)
    {
        // Unlike IsBlock, a null or empty blocksToFind adds every position rather than only air,
        // e.g. 27 vectors for radius 1; a negative radius gives an empty list.
        List<Vec3> result = new ArrayList<Vec3>();
        for(int xx = X - radius; xx <= X + radius; xx++)
            for(int yy = Y - radius; yy <= Y + radius; yy++)
                for(int zz = Z - radius; zz <= Z + radius; zz++)
                    if(blocksToFind == null || blocksToFind.length <= 0 || IsBlock(world, xx, yy, zz, blocksToFind))
                        result.add(Vec3.func_72443_a(xx, yy, zz));

        return result;
    }

    public static boolean IsBlock(World world, int X, int Y, int Z, Block... blocks)
    {
        // Wraps each Block in a new SpecificBlock so the SpecificBlock[] overload does the
        // matching; a zero-length array stays zero-length and so takes that overload's fallback.
        SpecificBlock[] bls = new SpecificBlock[blocks.length];
        for(int i = 0; i < blocks.length; i++)
            bls[i] = new SpecificBlock(blocks[i]);

        return IsBlock(world, X, Y, Z, bls);
    }

    // With no blocks given, checks for air
    public static boolean IsBlock(World world, int X, int Y, int Z, SpecificBlock[] blocks)
    {
        // Returns true on the first SpecificBlock whose IsBlock accepts the position; a non-empty
        // array that matches nothing gives false, not the fallback.
        if(blocks != null && blocks.length > 0)
        {
            for(int x = 0; blocks != null && x < blocks.length; x++)
                if(blocks[x].IsBlock(world, X, Y, Z))
                    return true;

            return false;
        }

        // Only null or zero-length arrays get here, and the answer is world.func_147437_c at the
        // position.
        return world.func_147437_c(X, Y, Z);
    }

    public static boolean IsBlockOfMaterial(World world, int X, int Y, int Z, Material... mat)
    {
        // The Block at the position is fetched again for each Material, and matching is by
        // reference.
        if(mat != null && mat.length > 0)
        {
            for(int x = 0; mat != null && x < mat.length; x++)
                if(world.func_147439_a(X, Y, Z).func_149688_o() == mat[x])
                    return true;

            return false;
        }

        // With no materials, compares against Material.field_151579_a, the constant
        // GetMaterialFrom returns for "air".
        return world.func_147439_a(X, Y, Z).func_149688_o() == Material.field_151579_a;
    }

    public static boolean IsBlockAccessibleForEntities(World world, int X, int Y, int Z)
    {
        // True when func_149668_a of the block at this position returns null;
        // IsBlockReachableForEntities applies this to each face neighbour.
        return world.func_147439_a(X, Y, Z).func_149668_a(world, X, Y, Z) == null;
    }

    public static boolean IsBlockClassic1X1Cube(World world, int X, int Y, int Z)
    {
        // Looks up the Block at the position and defers to the Block overload, so position and
        // block checks give the same answer.
        return IsBlockClassic1X1Cube(world.func_147439_a(X, Y, Z));
    }

    public static List<Entity> GetNearEntities(World world, int X, int Y, int Z, int radius, Class<? extends Entity> entityClass)
    {
        // The box spans radius on each side of the integer coordinates, e.g. radius 4 at X 10
        // covers 6 to 14. A radius of 0 or less skips the world query and returns a new empty
        // ArrayList.
        return radius > 0 ? world.func_72872_a(entityClass, AxisAlignedBB.func_72330_a((double)X - radius, (double)Y - radius, (double)Z - radius, (double)X + radius, (double)Y + radius, (double)Z + radius)) : new ArrayList<Entity>();
    }

    public static boolean IsBlockClassic1X1Cube(Block b)
    {
        // Requires func_149753_y, func_149669_A and func_149693_C to be exactly 1 and
        // func_149704_x, func_149665_z and func_149706_B to be exactly 0, with no tolerance.
        return b.func_149753_y() == 1 && b.func_149669_A() == 1 && b.func_149693_C() == 1 && b.func_149704_x() == 0 && b.func_149665_z() == 0 && b.func_149706_B() == 0;
    }

    public static Vec3 GetVectorNearestTo(int X, int Y, int Z, List<Vec3> vectors)
    {
        // Null or empty input gives null, which GetPositionOfNearest passes on to its caller.
        if(vectors == null || vectors.isEmpty()) return null;

        Vec3 closest = vectors.get(0);
        for(Vec3 vec3 : vectors)
        {
            // Strict < keeps the earliest vector on ties, e.g. of two positions both at distance
            // 1, whichever came first in the list stays. A fresh Vec3 for the target is built on
            // each comparison.
            if(Vec3.func_72443_a(X, Y, Z).func_72438_d(vec3) < Vec3.func_72443_a(X, Y, Z).func_72438_d(closest))
                closest = vec3;
        }

        return closest;
    }

    /**
     * The argument order is max then min. nextDouble is in [0, 1), so the result is in [min, max);
     * e.g. max 10, min 2 gives 2 plus a value below 8. If min exceeds max, the range runs downward
     * from min.
     */
    public static double RNG(int max, int min, Random rand) { return (rand.nextDouble() * (max - min)) + min; }

    /**
     * Creates a new Random on every call; the other overload takes a caller-supplied Random
     * instead.
     */
    public static boolean Chance(int chance) { return Chance(chance, new Random()); }

    /**
     * nextInt(100) yields 0 to 99, so chance acts as a percentage: 25 is true for the 25 values 0
     * to 24. A chance of 0 or less never passes and 100 or more always does.
     */
    public static boolean Chance(int chance, Random rand) { return rand.nextInt(100) < chance; }

    /** Only blocks array version for now*/
    public static Block[] MergeBlockArrays(Block[] arr1, Block... arr2)
    {
        // The result holds arr1's elements followed by arr2's, e.g. [a, b] and [c] give [a, b, c].
        // Neither input is changed, and a null arr1 or arr2 throws NullPointerException.
        Block[] arr = new Block[arr1.length + arr2.length];
        System.arraycopy(arr1, 0, arr, 0, arr1.length);
        System.arraycopy(arr2, 0, arr, arr1.length, arr2.length);

        return arr;
    }

    // Returns milisecconds of Runnables execution time
    public static double BenchmarkOf(Runnable r)
    {
        // Uses System.nanoTime, which measures elapsed time rather than clock time. Dividing by
        // 1,000,000 converts to milliseconds, e.g. 2,500,000 ns gives 2.5. Exceptions from r are
        // not caught and reach the caller.
        double t0 = System.nanoTime();
        r.run();
        double t = System.nanoTime();
        return (t - t0) / 1000000;
    }

    public static Object CallUnpublicMethod(Object obj, String methodName, Object... args)
    {
        try
        {
            // Parameter types come from each argument's runtime class, so a null argument throws
            // NullPointerException, caught below. An argument whose class is a subclass of the
            // declared parameter type also fails to match, because the wrapped MethodTypes are
            // compared exactly.
            @SuppressWarnings("rawtypes")
            Class[] argsClasses = new Class[args.length];
            for(int i = 0; i < args.length; i++)
                argsClasses[i] = args[i].getClass();

            // getDeclaredMethods looks only at the object's own runtime class, not its
            // superclasses. A primitive parameter matches its boxed argument's class.
            Method method = null;
            // If several declared methods match, the last one found wins.
            for(Method m : obj.getClass().getDeclaredMethods())
                if(m.getName().equals(methodName) && MethodType.methodType(void.class, m.getParameterTypes()).wrap().equals(MethodType.methodType(void.class, argsClasses).wrap())) method = m;
            if(method == null) throw new NoSuchMethodException(methodName);
            // setAccessible lets invoke reach private, protected and package-level methods.
            method.setAccessible(true);
            // The result of invoke is returned with primitives boxed; a void method also yields
            // null, so null alone does not signal failure.
            return method.invoke(obj, args);
        }
        catch(Exception e) { e.printStackTrace(); }
        // Any exception is printed and turned into this null. This includes NoSuchMethodException
        // from the lookup and exceptions thrown by the target, which invoke wraps.
        return null;
    }

    public static void setFinalStatic(Field field, Object newValue)
    {
        try
        {
            // Only static fields can be targeted, since set below passes a null receiver.
            field.setAccessible(true);
            // Clears the FINAL bit in the Field object's private modifiers value. This must happen
            // before set, because Field.set refuses to write a static final field even when it is
            // accessible.
            Field modifiersField = Field.class.getDeclaredField("modifiers");
            modifiersField.setAccessible(true);
            modifiersField.set(field, field.getModifiers() & ~Modifier.FINAL);
            // Failures anywhere above are printed, not rethrown, so the caller cannot tell whether
            // the value was written.
            field.set(null, newValue);
        }
        catch(Exception e) { e.printStackTrace(); }
    }
}
