// Stand-in for the game (Minecraft 1.7.10) with Forge's fire API: keeps each block's encouragement and flammability, and starts its own updates.
package net.minecraft.block;

import java.util.IdentityHashMap;
import java.util.Map;
import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.util.IIcon;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;

/**
 * Keeps each block's fire encouragement and flammability by identity. Fire neither spreads nor
 * dies here, since the inherited empty func_149674_a is left as is, where the game's fire does
 * both.
 */
public class BlockFire extends Block
{
	private final Map<Block, int[]> fireInfo = new IdentityHashMap<Block, int[]>();
	private IIcon[] icons;

	public BlockFire()
	{
		super(Material.field_151581_o);
		func_149675_a(true);
	}

	/**
	 * Air is accepted here, unlike Forge, which throws an IllegalArgumentException for it.
	 */
	public void setFireInfo(Block block, int encouragement, int flammability) { fireInfo.put(block, new int[] {encouragement, flammability}); }
	public int getEncouragement(Block block) { int[] info = fireInfo.get(block); return info == null ? 0 : info[0]; }
	public int getFlammability(Block block) { int[] info = fireInfo.get(block); return info == null ? 0 : info[1]; }

	public boolean canCatchFire(IBlockAccess world, int x, int y, int z, ForgeDirection face)
	{
		return world.func_147439_a(x, y, z).isFlammable(world, x, y, z, face);
	}

	public int getChanceToEncourageFire(IBlockAccess world, int x, int y, int z, int oldChance, ForgeDirection face)
	{
		return Math.max(world.func_147439_a(x, y, z).getFireSpreadSpeed(world, x, y, z, face), oldChance);
	}

	public boolean func_149847_e(World w, int x, int y, int z)
	{
		return canCatchFire(w, x + 1, y, z, ForgeDirection.WEST) || canCatchFire(w, x - 1, y, z, ForgeDirection.EAST)
				|| canCatchFire(w, x, y - 1, z, ForgeDirection.UP) || canCatchFire(w, x, y + 1, z, ForgeDirection.DOWN)
				|| canCatchFire(w, x, y, z - 1, ForgeDirection.SOUTH) || canCatchFire(w, x, y, z + 1, ForgeDirection.NORTH);
	}

	@Override public boolean func_149742_c(World w, int x, int y, int z) { return World.func_147466_a(w, x, y - 1, z) || func_149847_e(w, x, y, z); }
	@Override public int func_149738_a(World w) { return 30; }
	@Override public void func_149726_b(World w, int x, int y, int z) { w.func_147464_a(x, y, z, this, func_149738_a(w) + w.field_73012_v.nextInt(10)); }
	@Override public boolean func_149662_c() { return false; }
	@Override public boolean func_149686_d() { return false; }
	@Override public int func_149645_b() { return 3; }

	/** The vanilla fire's particles: now and then a crackle, and smoke in the cell. */
	@Override
	public void func_149734_b(World w, int x, int y, int z, Random rnd)
	{
		if (rnd.nextInt(24) == 0) w.func_72980_b(x + 0.5, y + 0.5, z + 0.5, "fire.fire", 1.0F + rnd.nextFloat(), rnd.nextFloat() * 0.7F + 0.3F, false);
		for (int i = 0; i < 3; i++) w.func_72869_a("largesmoke", x + rnd.nextDouble(), y + rnd.nextDouble() * 0.5 + 0.5, z + rnd.nextDouble(), 0, 0, 0);
	}

	@Override
	public void func_149651_a(IIconRegister reg)
	{
		icons = new IIcon[] {reg.func_94245_a(func_149641_N() + "_layer_0"), reg.func_94245_a(func_149641_N() + "_layer_1")};
		field_149761_L = icons[0];
	}

	public IIcon func_149840_c(int index) { return icons[index]; }
}
