// Stand-in for the game (Minecraft 1.7.10): a world of blocks with 4-bit metadata (air where nothing is set), scheduled updates, entities, and
// the particles, sounds, explosions and drops that happen in it, kept so they can be read back. The one client of the host's loopback
// connection stands in the newest world.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.Set;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.util.ForgeDirection;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;

public class World implements IBlockAccess
{
	/** A particle or a sound, by name and place. */
	public static class Effect
	{
		public final String name;
		public final double x, y, z;

		Effect(String name, double x, double y, double z) { this.name = name; this.x = x; this.y = y; this.z = z; }
		@Override public String toString() { return name + "@" + x + "," + y + "," + z; }
	}

	private static class Update
	{
		final int x, y, z;
		final Block block;
		final long time;

		Update(int x, int y, int z, Block block, long time) { this.x = x; this.y = y; this.z = z; this.block = block; this.time = time; }
		@Override public boolean equals(Object o) { return o instanceof Update && ((Update)o).x == x && ((Update)o).y == y && ((Update)o).z == z && ((Update)o).block == block; }
		@Override public int hashCode() { return Objects.hash(x, y, z, block); }
	}

	public boolean field_72995_K;
	public final WorldProvider field_73011_w;
	public Random field_73012_v = new Random();
	public EnumDifficulty field_73013_u = EnumDifficulty.NORMAL;
	public boolean raining, highHumidity;
	public final List<Entity> loadedEntities = new ArrayList<Entity>();
	public final List<Effect> particles = new ArrayList<Effect>(), sounds = new ArrayList<Effect>();
	public final List<Explosion> explosions = new ArrayList<Explosion>();
	public final List<ItemStack> drops = new ArrayList<ItemStack>();
	private final GameRules rules = new GameRules();
	private final Map<Long, Block> blocks = new HashMap<Long, Block>();
	private final Map<Long, Integer> metas = new HashMap<Long, Integer>();
	private final Set<Update> pending = new LinkedHashSet<Update>();
	private long totalTime;
	private int maxY;

	public World(String dimensionName)
	{
		field_73011_w = new WorldProvider(dimensionName);
		Minecraft.func_71410_x().field_71439_g = new EntityClientPlayerMP(this);
	}

	private static long key(int x, int y, int z) { return ((long)x & 0x3FFFFFF) << 38 | ((long)y & 0xFFF) << 26 | (long)z & 0x3FFFFFF; }

	@Override public Block func_147439_a(int x, int y, int z) { Block b = blocks.get(key(x, y, z)); return b == null ? Blocks.field_150350_a : b; }
	@Override public int func_72805_g(int x, int y, int z) { Integer m = metas.get(key(x, y, z)); return m == null ? 0 : m; }
	@Override public boolean func_147437_c(int x, int y, int z) { return func_147439_a(x, y, z).func_149688_o() == Material.field_151579_a; }
	public TileEntity func_147438_o(int x, int y, int z) { return null; }

	/** Sets a block and its metadata; a new block gets onBlockAdded, and with flag 1 the six neighbours hear of it. */
	public boolean func_147465_d(int x, int y, int z, Block block, int meta, int flags)
	{
		if (y < 0 || y >= 256) return false;
		Block old = func_147439_a(x, y, z);
		if (old == block && func_72805_g(x, y, z) == (meta & 15)) return false;
		long k = key(x, y, z);
		if (block.func_149688_o() == Material.field_151579_a) { blocks.remove(k); metas.remove(k); }
		else { blocks.put(k, block); metas.put(k, meta & 15); maxY = Math.max(maxY, y); }
		if (old != block) block.func_149726_b(this, x, y, z);
		if ((flags & 1) != 0) notifyNeighbours(x, y, z, func_147439_a(x, y, z));
		return true;
	}

	public boolean func_147449_b(int x, int y, int z, Block block) { return func_147465_d(x, y, z, block, 0, 3); }
	public boolean func_147468_f(int x, int y, int z) { return func_147465_d(x, y, z, Blocks.field_150350_a, 0, 3); }

	public boolean func_72921_c(int x, int y, int z, int meta, int flags)
	{
		long k = key(x, y, z);
		if (!blocks.containsKey(k) || func_72805_g(x, y, z) == (meta & 15)) return false;
		metas.put(k, meta & 15);
		if ((flags & 1) != 0) notifyNeighbours(x, y, z, func_147439_a(x, y, z));
		return true;
	}

	private void notifyNeighbours(int x, int y, int z, Block changed)
	{
		for (ForgeDirection d : ForgeDirection.VALID_DIRECTIONS)
			func_147439_a(x + d.offsetX, y + d.offsetY, z + d.offsetZ).func_149695_a(this, x + d.offsetX, y + d.offsetY, z + d.offsetZ, changed);
	}

	/** An update for that block there after delay ticks; one already pending for the same place and block stands. */
	public void func_147464_a(int x, int y, int z, Block block, int delay) { pending.add(new Update(x, y, z, block, totalTime + delay)); }

	/** One tick: the updates now due run where their block still stands, then every entity updates and dead ones are dropped. */
	public void tick()
	{
		totalTime++;
		List<Update> due = new ArrayList<Update>();
		for (Iterator<Update> it = pending.iterator(); it.hasNext();)
		{
			Update u = it.next();
			if (u.time <= totalTime) { due.add(u); it.remove(); }
		}
		due.sort((a, b) -> Long.compare(a.time, b.time));
		for (Update u : due)
			if (func_147439_a(u.x, u.y, u.z) == u.block) u.block.func_149674_a(this, u.x, u.y, u.z, field_73012_v);
		for (Entity e : new ArrayList<Entity>(loadedEntities))
			if (!e.isDead) e.func_70071_h_();
		loadedEntities.removeIf(e -> e.isDead);
	}

	public static boolean func_147466_a(IBlockAccess w, int x, int y, int z) { return w.func_147439_a(x, y, z).isSideSolid(w, x, y, z, ForgeDirection.UP); }

	public boolean func_147472_a(Block block, int x, int y, int z, boolean skipCollision, int side, Entity entity, ItemStack stack)
	{
		return func_147439_a(x, y, z).isReplaceable(this, x, y, z) && block.func_149742_c(this, x, y, z);
	}

	/** Whether the player may change blocks there: the stand-in protects no spot, such as the spawn. */
	public boolean func_72962_a(EntityPlayer player, int x, int y, int z) { return true; }

	public boolean func_72896_J() { return raining; }

	/** Whether rain falls on this spot: it rains and nothing solid or liquid stands here or above. */
	public boolean func_72951_B(int x, int y, int z)
	{
		if (!raining) return false;
		for (int yy = y; yy <= maxY; yy++)
		{
			Material m = func_147439_a(x, yy, z).func_149688_o();
			if (m.isSolid() || m.isLiquid()) return false;
		}
		return true;
	}

	public boolean func_72958_C(int x, int y, int z) { return highHumidity; }
	public GameRules func_82736_K() { return rules; }
	public long func_82737_E() { return totalTime; }

	public boolean func_72838_d(Entity entity)
	{
		if (MinecraftForge.EVENT_BUS.post(new EntityJoinWorldEvent(entity, this))) return false;
		loadedEntities.add(entity);
		return true;
	}

	public List func_72872_a(Class<? extends Entity> type, AxisAlignedBB box)
	{
		List<Entity> found = new ArrayList<Entity>();
		for (Entity e : loadedEntities)
			if (type.isInstance(e) && box.contains(e.field_70165_t, e.field_70163_u, e.field_70161_v)) found.add(e);
		return found;
	}

	public Explosion func_72885_a(Entity entity, double x, double y, double z, float strength, boolean flaming, boolean smoking)
	{
		Explosion e = new Explosion(entity, x, y, z, strength, flaming, smoking);
		explosions.add(e);
		return e;
	}

	public void func_72869_a(String name, double x, double y, double z, double vx, double vy, double vz) { particles.add(new Effect(name, x, y, z)); }
	public void func_72908_a(double x, double y, double z, String name, float volume, float pitch) { sounds.add(new Effect(name, x, y, z)); }
	public void func_72980_b(double x, double y, double z, String name, float volume, float pitch, boolean delayed) { sounds.add(new Effect(name, x, y, z)); }
}
