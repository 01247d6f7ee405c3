/*
 * Forge mod entry point. Pre-init loads the config and picks the fire block, vanilla or the mod's
 * own. Init registers event handlers, the fuel handler, world generator and network messages,
 * copies vanilla flammability onto that fire and loads categories from config. Post-init applies
 * each registered category. The static category list and the defaults category are shared with
 * FireInfoCategory. Forge event handlers look up a block's category to decide what a burning block
 * becomes, how long an item burns as fuel and which fire-related AI tasks creatures receive.
 */
package lordetix;

import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.SidedProxy;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.eventhandler.Event;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import cpw.mods.fml.common.registry.ExistingSubstitutionException;
import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

import lordetix.entitys.EntityFallingBurningBlock;
import lordetix.entitys.ai.EntityAIExtinguishFire;
import lordetix.entitys.ai.EntityAIExtinguishFireWithSnowBalls;
import lordetix.entitys.ai.EntityAIGoToWater;
import lordetix.events.BlockBurnEvent;
import lordetix.events.FuelHandler;
import lordetix.init.BlockRegistry;
import lordetix.init.BurnabilityDetectingAI;
import lordetix.init.ItemRegistry;
import lordetix.init.MoBurnableIO;
import lordetix.proxy.CommonProxy;
import lordetix.proxy.network.PacketExplosion;
import lordetix.proxy.network.PacketSetBlockTo;
import lordetix.proxy.network.PacketSpawnParticle;
import lordetix.utility.LogUtil;
import lordetix.utility.Ref;
import lordetix.utility.Util;
import lordetix.world.WorldGen;

import net.minecraft.block.Block;
import net.minecraft.block.BlockFalling;
import net.minecraft.block.BlockFire;
import net.minecraft.block.material.Material;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.monster.EntitySnowman;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.init.Blocks;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.util.ForgeDirection;
import net.minecraftforge.event.FuelBurnTimeEvent;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.event.world.BlockEvent;

import scala.actors.threadpool.Arrays;

@Mod(modid = Ref.MODID, version = Ref.VERSION, useMetadata = true, canBeDeactivated = true)
public class LordeTix
{
	public static final SimpleNetworkWrapper NETWORK = new SimpleNetworkWrapper(Ref.MODID);
	/**
	 * Per-mod folder inside the loader's config directory.
	 */
	public static final String CONFIG_PATH = Loader.instance().getConfigDir().getPath() + "/" + Ref.MODID;
	@SidedProxy(clientSide = Ref.CLIENT, serverSide = "lordetix.proxy.Server")
	public static CommonProxy proxy;
	public static BlockFire fire;
	/**
	 * Copy-on-write so AddFireInfoCategory can remove adepts and add categories while event
	 * handlers iterate.
	 */
	private static List<FireInfoCategory> fireInfoCategories = new CopyOnWriteArrayList<FireInfoCategory>();
	/**
	 * Built lazily by getDefaults and replaced through setDefaults.
	 */
	private static FireInfoCategory defaults;
	@Mod.EventHandler
	public void preInit(FMLPreInitializationEvent ev) 
	{
		MoBurnableIO.SyncAndLoadConfig(CONFIG_PATH);
		MoBurnableIO.InitializeREADMEFile(CONFIG_PATH);
		fire = MoBurnableIO.useVanillaFire ? Blocks.field_150480_ab : BlockRegistry.fire;
		// Must come after fire is chosen, because the default replacement wraps the current fire
		// block.
		defaults = getDefaults();
		BlockRegistry.RegisterBlocks(ev);
		ItemRegistry.RegisterItems(ev);
	}

	@Mod.EventHandler
	public void init(FMLInitializationEvent ev) throws ExistingSubstitutionException 
	{
		// Registers this instance so its @SubscribeEvent methods receive Forge events.
		MinecraftForge.EVENT_BUS.register(this);
		GameRegistry.registerFuelHandler(new FuelHandler());
		GameRegistry.registerWorldGenerator(new WorldGen(), 0);
		// Discriminators 0 to 2 must be unique and match on both sides; the Side argument is where
		// each message is handled.
		NETWORK.registerMessage(PacketSpawnParticle.class, PacketSpawnParticle.class, 0, Side.CLIENT);
		NETWORK.registerMessage(PacketSetBlockTo.class, PacketSetBlockTo.class, 1, Side.SERVER);
		NETWORK.registerMessage(PacketExplosion.class, PacketExplosion.class, 2, Side.SERVER);
		// Runs before the categories file is read, so categories applied in postInit override the
		// copied vanilla values for their adepts.
		RebuildVanillaFireInfosFor(fire);
		MoBurnableIO.InitializeCategoriesFile(CONFIG_PATH);


		if(MoBurnableIO.enableBurnabilityDetectingAi) 
		{
			BurnabilityDetectingAI.LetAItoDecide(fire);
		}
		BlockRegistry.RegisterRecipes(ev);
		ItemRegistry.RegisterRecipes(ev);
		proxy.registerRenders();
	}

	@Mod.EventHandler
	public void postInit(FMLPostInitializationEvent ev) 
	{
		// Applied in list order, so a block still listed in two categories ends with the settings
		// of the later one.
		for(FireInfoCategory fireInfoCat : fireInfoCategories) fireInfoCat.ApplyOnAll(fire);
	}

	@SubscribeEvent
	public void onBlockBurn(BlockBurnEvent ev)
	{
		// When no category yields a result, the defaults take over.
		FireInfoCategory fcs = Util.GetLastObject(GetCategoryThatContains(ev.block));
		fcs = fcs == null ? getDefaults() : fcs;

		if(Util.IsBlockNeighbouringWith(ev.world, ev.x, ev.y, ev.z, Material.field_151586_h))
		{
			// Next to that material, burnBlockInWater 0 always cancels the burn and 1 cancels on a
			// coin flip; any other value lets it burn, but skips replacement, falling and smoke,
			// going straight to sound and particles.
			if(MoBurnableIO.burnBlockInWater == 0 || MoBurnableIO.burnBlockInWater == 1 && ev.world.field_73012_v.nextBoolean())
			{
				ev.setCanceled(true);
				return;
			}
		}
		else if(fcs.GetReplacementFor(ev.block) != null && !fcs.GetReplacementFor(ev.block).equals(new SpecificBlock(fire)))
		{
			fcs.GetReplacementFor(ev.block).SetBlock(ev.world, ev.x, ev.y, ev.z);
		}
		else if(BlockFalling.func_149831_e(ev.world, ev.x, ev.y - 1, ev.z) && Util.IsBlockClassic1X1Cube(ev.block.block)
				&& Util.Chance(fcs.getFallChance(), ev.world.field_73012_v))
		{
			ev.setCanceled(true);
			ev.world.func_72838_d(new EntityFallingBurningBlock(ev.world, ev.x + 0.5, ev.y + 0.5, ev.z + 0.5, ev.block));
			// Sound plays only when the block has neighbours and a coin flip succeeds, with volume
			// 0 to 1/3 and pitch 1 to 2.
			if(!Util.IsBlockAlone(ev.world, ev.x, ev.y, ev.z)) if(ev.world.field_73012_v.nextBoolean()) 
				ev.world.func_72908_a(ev.x, ev.y, ev.z, "mob.zombie.woodbreak", ev.world.field_73012_v.nextFloat() / 3, ev.world.field_73012_v.nextFloat() + 1);
			ev.world.func_147449_b(ev.x, ev.y, ev.z, Blocks.field_150480_ab);
		}
		else if(BlockRegistry.smokingBlock.func_149718_j(ev.world, ev.x, ev.y, ev.z) && Util.Chance(MoBurnableIO.placeSmokingBlocksChance, ev.world.field_73012_v))
		{
			ev.world.func_147449_b(ev.x, ev.y, ev.z, BlockRegistry.smokingBlock);
		}

		// A category with its own sound plays it on every burn; one using the default sound plays
		// it on a 1-in-4 roll.
		if(!fcs.getBurnSoundName().equals(getDefaults().getBurnSoundName()))
			ev.world.func_72908_a(ev.x, ev.y, ev.z, fcs.getBurnSoundName(), ev.world.field_73012_v.nextFloat() / 1.5F, 1);
		else if(ev.world.field_73012_v.nextInt(4) == 1)
			ev.world.func_72908_a(ev.x, ev.y, ev.z, getDefaults().getBurnSoundName(), ev.world.field_73012_v.nextFloat() / 2, ev.world.field_73012_v.nextFloat());
		for(String p: fcs.getBurnParticlesName())
		{
			// One packet goes to all clients for each particle name, with a last argument of 5 to
			// 14.
			NETWORK.sendToAll(new PacketSpawnParticle(p, ev.x, ev.y, ev.z, ev.world.field_73012_v.nextInt(10) + 5));
		}
	}

	@SubscribeEvent
	public void fuelBurningEvent(FuelBurnTimeEvent ev)
	{
		// Maps the fuel item to a block: if the item's block is Blocks.field_150350_a, the block
		// is looked up by the unlocalized name with item. stripped, otherwise the item's own block
		// is used; item damage becomes meta.
		FireInfoCategory fcs = Util.GetLastObject(GetCategoryThatContains(new SpecificBlock(
				Block.func_149634_a(ev.fuel.func_77973_b()) == Blocks.field_150350_a ? 
						Util.GetBlockFromNameHandleNull(ev.fuel.func_77977_a().replaceAll("item.", ""))
						: Block.func_149634_a(ev.fuel.func_77973_b()),
						ev.fuel.func_77960_j())));
		// Sets a burn time for every fuel event, from the category or from the defaults, whose
		// built-in value is -1, and marks the result ALLOW.
		ev.burnTime = fcs == null ? getDefaults().getFuelBurnTime() : fcs.getFuelBurnTime();
		ev.setResult(Event.Result.ALLOW);
	}

	@SubscribeEvent
	public void onEntityJoinWorld(EntityJoinWorldEvent ev)
	{
		Entity en = ev.entity;
		// A radius of 0 or less disables the extinguishing tasks. Snowmen get one only when
		// throwableItemsExtinguishEffectivity is positive; villagers get one regardless. Both are
		// added at priority 1.
		if(MoBurnableIO.entityFireDetectionRadius > 0)
		{
			if(en instanceof EntitySnowman && MoBurnableIO.throwableItemsExtinguishEffectivity > 0) ((EntitySnowman)en).field_70714_bg.func_75776_a(1, new EntityAIExtinguishFireWithSnowBalls((EntityCreature)en, MoBurnableIO.entityFireDetectionRadius, 19));
			else if(en instanceof EntityVillager) ((EntityVillager)en).field_70714_bg.func_75776_a(1, new EntityAIExtinguishFire((EntityCreature)en, MoBurnableIO.entityFireDetectionRadius, 0.75));
		}
		// Any EntityCreature for which func_70045_F is false gets EntityAIGoToWater at priority 0,
		// a lower number than the extinguish tasks.
		if(!en.func_70045_F() && en instanceof EntityCreature) ((EntityCreature)en).field_70714_bg.func_75776_a(0, new EntityAIGoToWater((EntityCreature)en, 1));
	}

	@SubscribeEvent
	public void onEntityBlockPlace(BlockEvent.PlaceEvent ev)
	{

	}
	/**
	 * Adds a category once per matching adept, so a category listing the block twice appears
	 * twice. Each stored adept's equals is used, so meta -1 adepts match any meta. The list is
	 * empty when nothing matches.
	 */
	public static List<FireInfoCategory> GetCategoryThatContains(SpecificBlock block)
	{
		List<FireInfoCategory> result = new ArrayList<FireInfoCategory>();
		for(FireInfoCategory fireInfoCat : fireInfoCategories)
		{
			for(SpecificBlock b : fireInfoCat.GetAdepts())
			{
				if(b.equals(block)) result.add(fireInfoCat);
			}
		}return result;
	}

	/**
	 * Returns the first category with both values equal, or null; the defaults are not in the
	 * list, so they are never found here.
	 */
	public static FireInfoCategory GetCategoryByFireInfo(int encouragement, int flammability)
	{
		for(FireInfoCategory fireInfoCat : fireInfoCategories)
		{
			if(fireInfoCat.encouragement == encouragement && fireInfoCat.flammability == flammability)
			{
				return fireInfoCat;
			}
		}return null;
	}

	public static List<FireInfoCategory> GetFireInfoCategories()
	{
		return fireInfoCategories;
	}

	/**
	 * Null or adept-less categories are ignored. Before adding, each new adept is removed from
	 * older categories where block and meta are identical, with no -1 wildcard, so the newest
	 * category owns that exact entry, while a -1 entry and a specific-meta entry for one block can
	 * coexist. The backward loop keeps index removal from skipping entries, and emptied categories
	 * stay listed.
	 */
	public static void AddFireInfoCategory(FireInfoCategory g)
	{
		if(g != null && !g.GetAdepts().isEmpty())
		{
			for(FireInfoCategory fireInfoCat : fireInfoCategories)
			{
				for(SpecificBlock b : g.GetAdepts())
				{
					for(int j = fireInfoCat.GetAdepts().size() - 1; j >= 0; j--)
					{
						SpecificBlock b2 = fireInfoCat.GetAdepts().get(j);
						if(b.block == b2.block && b.meta == b2.meta) fireInfoCat.GetAdepts().remove(j);
					}
				}
			}
			fireInfoCategories.add(g);
		}
	}

	public static void RebuildVanillaFireInfosFor(BlockFire fire)
	{
		// Visits each block in Block.field_149771_c; only when fire is not the vanilla fire does
		// it copy vanilla's encouragement and flammability, and only for blocks with vanilla
		// flammability above 0.
		Block.field_149771_c.forEach(new Consumer<Block>()
				{
			BlockFire vanillaFire = Blocks.field_150480_ab;
			@Override
			public void accept(Block b) 
			{
				if(fire != vanillaFire && vanillaFire.getFlammability(b) > 0)
				{
					fire.setFireInfo(b, vanillaFire.getEncouragement(b), vanillaFire.getFlammability(b));
				}
			}
				});
	}

	public static boolean IsFireSource(World world, int X, int Y, int Z)
	{
		// A block is a fire source if it reports so for its UP face, or if fire gives it both
		// flammability -1 and encouragement -1.
		return world.func_147439_a(X, Y, Z).isFireSource(world, X, Y, Z, ForgeDirection.UP) 
				|| fire.getFlammability(world.func_147439_a(X, Y, Z)) == -1 && fire.getEncouragement(world.func_147439_a(X, Y, Z)) == -1;
	}

	public static FireInfoCategory getDefaults() 
	{
		// Wraps the current fire as the replacement, so a call before preInit sets fire builds
		// defaults around a null block. The defaults have no adepts and are never added to the
		// category list.
		if(defaults == null) setDefaults(new FireInfoCategory(0, 0, new SpecificBlock(fire), 
				Arrays.asList(ForgeDirection.values()), "mob.zombie.infect", new String[] {"flame", "largesmoke"}, 5, -1));
		return defaults;
	}


	/**
	 * Later-built categories copy the new values, while existing ones keep theirs; onBlockBurn and
	 * fuelBurningEvent read the new object directly.
	 */
	public static void setDefaults(FireInfoCategory def)
	{
		defaults = def;
		LogUtil.Info("Defaults were set to " + defaults.toTotalString());
	}
}
