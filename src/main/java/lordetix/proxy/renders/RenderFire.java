/*
 * Draws the fire block as slanted, textured flame sheets through the shared tessellator,
 * alternating between the block's two fire textures by position. When the block below is neither
 * solid on top nor burnable, one sheet is drawn against each burnable neighbour to the west, east,
 * north and south, and a pair hangs from a burnable block above. Otherwise eight crossing sheets
 * stand on the block below, sized and lowered by that block's bounds. Metadata above 2 gives
 * taller, whiter flames. Nothing is drawn in inventories.
 */
package lordetix.proxy.renders;

import cpw.mods.fml.client.registry.ISimpleBlockRenderingHandler;

import net.minecraft.block.Block;
import net.minecraft.block.BlockFire;
import net.minecraft.client.renderer.RenderBlocks;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.util.IIcon;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;

public class RenderFire implements ISimpleBlockRenderingHandler{
	
	public RenderFire() {}

	@Override
	public void renderInventoryBlock(Block block, int metadata, int modelId, RenderBlocks renderer) {}

	@Override
	public boolean renderWorldBlock(IBlockAccess world, int X, int Y, int Z, Block block, int modelId,RenderBlocks renderer) 
	{
		// Any block passed here must be a BlockFire, or this cast throws ClassCastException.
		BlockFire blockFire = (BlockFire)block;
		// Vertices go to the shared tessellator instance; this method neither starts nor finishes
		// drawing itself.
		Tessellator tessellator = Tessellator.field_78398_a;
		// The fire's two textures; the branches below switch between them by position and from
		// sheet to sheet.
		IIcon icon = blockFire.func_149840_c(0);
		IIcon altIcon = blockFire.func_149840_c(1);
		int meta = world.func_72805_g(X, Y, Z);
		// Red stays 1 while green and blue are 0.8 for metadata 0 to 2, giving a reddish tint;
		// metadata 3 and up gives full white (1, 1, 1).
		tessellator.func_78386_a(1.0F, meta > 2 ? 1.0F : 0.8F, meta > 2 ? 1.0F : 0.8F);
		tessellator.func_78380_c(blockFire.func_149677_c(world, X, Y, Z));
		double minU, maxU, minV, maxV;
		double flameHeight;
		// Each offset stays zero unless the branch that uses it sets it from a neighbour's bounds.
		double yOffset = 0.0D;
		double frontBackOffset = 0.0D;
		double leftRightOffset = 0.0D;
		minU = icon.func_94209_e();
		minV = icon.func_94206_g();
		maxU = icon.func_94212_f();
		maxV = icon.func_94210_h();
		flameHeight = meta > 2 ? 1.4D : 0.8D; // flame height, taller for metadata above 2

		// nothing to stand on below: the flames cling to burnable neighbours instead
		if (!World.func_147466_a(world, X, Y - 1, Z) && !blockFire.canCatchFire(world, X, Y - 1, Z, ForgeDirection.UP))
		{
			// Each side sheet's top leans 0.2 of a block away from the face it clings to, so the
			// sheet slants over the fire.
			double shortWidth = 0.20000000298023224D;
			// Side sheets start 1/16 above the fire block's floor.
			double baseHeight = 0.0625D;
			// Checkerboard: an odd X+Y+Z uses the second texture, so (1,0,0) uses it and (1,1,0)
			// does not.
			if ((X + Y + Z & 1) == 1)
			{
				minU = altIcon.func_94209_e();
				minV = altIcon.func_94206_g();
				maxU = altIcon.func_94212_f();
				maxV = altIcon.func_94210_h();
			}

			// Halved coordinates give a coarser pattern that mirrors the texture by swapping min
			// and max U. For example, (2,0,0) halves to 1+0+0, which is odd, so it mirrors, while
			// (1,0,0) halves to 0 and does not. Java division truncates toward zero, so -1 and 1
			// both halve to 0.
			if ((X / 2 + Y / 2 + Z / 2 & 1) == 1)
			{
				double swapU = maxU;
				maxU = minU;
				minU = swapU;
			}

			// Each side test asks whether that neighbour can burn on the face turned toward the
			// fire. Several tests can pass, which draws several sheets.
			if (blockFire.canCatchFire(world, X - 1, Y, Z, ForgeDirection.EAST))
			{ 
				//west
				Block b = world.func_147439_a(X - 1, Y, Z);
				// The sheet is moved onto the west neighbour's real east face using 1 minus its
				// maximum X bound. A full block gives 0; a block ending at 0.5 moves the sheet 0.5
				// further west. The four vertices are then written again in reverse order, so the
				// sheet faces both ways and shows from either side.
				leftRightOffset = 1.0D - b.func_149753_y();
				tessellator.func_78374_a(X + shortWidth - leftRightOffset, Y + flameHeight + baseHeight, Z + 1, maxU, minV); //TopFront
				tessellator.func_78374_a(X + 0 - leftRightOffset, Y + 0 + baseHeight, Z + 1, maxU, maxV); //BottomFront
				tessellator.func_78374_a(X + 0 - leftRightOffset, Y + 0 + baseHeight, Z + 0, minU, maxV); //BottomBack
				tessellator.func_78374_a(X + shortWidth - leftRightOffset, Y + flameHeight + baseHeight, Z + 0, minU, minV); //TopBack
				tessellator.func_78374_a(X + shortWidth - leftRightOffset, Y + flameHeight + baseHeight, Z + 0, minU, minV); //TopBack
				tessellator.func_78374_a(X + 0 - leftRightOffset, Y + 0 + baseHeight, Z + 0, minU, maxV); //BottomBack
				tessellator.func_78374_a(X + 0 - leftRightOffset, Y + 0 + baseHeight, Z + 1, maxU, maxV); //BottomFront
				tessellator.func_78374_a(X + shortWidth - leftRightOffset, Y + flameHeight + baseHeight, Z + 1, maxU, minV); //TopFront
			}

			if (blockFire.canCatchFire(world, X + 1, Y, Z, ForgeDirection.WEST))
			{ 
				//east
				Block b = world.func_147439_a(X + 1, Y, Z);
				// The east neighbour's minimum X bound pushes the sheet east onto its west face; a
				// full block gives 0.
				leftRightOffset = b.func_149704_x();
				tessellator.func_78374_a(X + 1 - shortWidth + leftRightOffset, Y + flameHeight + baseHeight, Z + 0, minU, minV); //TopBack
				tessellator.func_78374_a(X + 1 - 0 + leftRightOffset, Y + 0 + baseHeight, Z + 0, minU, maxV); //BottomBack
				tessellator.func_78374_a(X + 1 - 0 + leftRightOffset, Y + 0 + baseHeight, Z + 1, maxU, maxV); //BottomFront
				tessellator.func_78374_a(X + 1 - shortWidth + leftRightOffset, Y + flameHeight + baseHeight, Z + 1, maxU, minV); //TopFront
				tessellator.func_78374_a(X + 1 - shortWidth + leftRightOffset, Y + flameHeight + baseHeight, Z + 1, maxU, minV); //TopFront
				tessellator.func_78374_a(X + 1 - 0 + leftRightOffset, Y + 0 + baseHeight, Z + 1, maxU, maxV); //BottomFront
				tessellator.func_78374_a(X + 1 - 0 + leftRightOffset, Y + 0 + baseHeight, Z + 0, minU, maxV); //BottomBack
				tessellator.func_78374_a(X + 1 - shortWidth + leftRightOffset, Y + flameHeight + baseHeight, Z + 0, minU, minV); //TopBack
			}

			if (blockFire.canCatchFire(world, X, Y, Z - 1, ForgeDirection.SOUTH))
			{ 
				//north
				Block b = world.func_147439_a(X, Y, Z - 1);
				// Like the west sheet: 1 minus the north neighbour's maximum Z bound reaches its
				// south face.
				frontBackOffset = 1.0D - b.func_149693_C();
				tessellator.func_78374_a(X + 0, Y + flameHeight + baseHeight, Z + shortWidth - frontBackOffset, maxU, minV); //TopLeft
				tessellator.func_78374_a(X + 0, Y + 0 + baseHeight, Z + 0 - frontBackOffset, maxU, maxV); //BottomLeft
				tessellator.func_78374_a(X + 1, Y + 0 + baseHeight, Z + 0 - frontBackOffset, minU, maxV); //BottomRight
				tessellator.func_78374_a(X + 1, Y + flameHeight + baseHeight, Z + shortWidth - frontBackOffset, minU, minV); //TopRight
				tessellator.func_78374_a(X + 1, Y + flameHeight + baseHeight, Z + shortWidth - frontBackOffset, minU, minV); //TopRight
				tessellator.func_78374_a(X + 1, Y + 0 + baseHeight, Z + 0 - frontBackOffset, minU, maxV); //BottomRight
				tessellator.func_78374_a(X + 0, Y + 0 + baseHeight, Z + 0 - frontBackOffset, maxU, maxV); //BottomLeft
				tessellator.func_78374_a(X + 0, Y + flameHeight + baseHeight, Z + shortWidth - frontBackOffset, maxU, minV); //TopLeft
			}

			if (blockFire.canCatchFire(world, X, Y, Z + 1, ForgeDirection.NORTH))
			{ 
				//south
				Block b = world.func_147439_a(X, Y, Z + 1);
				// The south neighbour's minimum Z bound reaches its north face.
				frontBackOffset = b.func_149706_B();
				tessellator.func_78374_a(X + 1, Y + flameHeight + baseHeight, Z + 1 - shortWidth + frontBackOffset, minU, minV); //TopRight
				tessellator.func_78374_a(X + 1, Y + 0 + baseHeight, Z + 1 - 0 + frontBackOffset, minU, maxV); //BottomRight
				tessellator.func_78374_a(X + 0, Y + 0 + baseHeight, Z + 1 - 0 + frontBackOffset, maxU, maxV); //BottomLeft
				tessellator.func_78374_a(X + 0, Y + flameHeight + baseHeight, Z + 1 - shortWidth + frontBackOffset, maxU, minV); //TopLeft
				tessellator.func_78374_a(X + 0, Y + flameHeight + baseHeight, Z + 1 - shortWidth + frontBackOffset, maxU, minV); //TopLeft
				tessellator.func_78374_a(X + 0, Y + 0 + baseHeight, Z + 1 - 0 + frontBackOffset, maxU, maxV); //BottomLeft
				tessellator.func_78374_a(X + 1, Y + 0 + baseHeight, Z + 1 - 0 + frontBackOffset, minU, maxV); //BottomRight
				tessellator.func_78374_a(X + 1, Y + flameHeight + baseHeight, Z + 1 - shortWidth + frontBackOffset, minU, minV); //TopRight
			}

			if (blockFire.canCatchFire(world, X, Y + 1, Z, ForgeDirection.DOWN))
			{ 
				//top
				Block b = world.func_147439_a(X, Y + 1, Z);
				// The upper block's minimum Y bound lifts the sheets to its underside; e.g. a
				// block starting at 0.5 raises them by 0.5.
				yOffset = b.func_149665_z();
				// With ±0.5 the tips sit on the opposite edge from the bases (tipX1 = baseX2 = X,
				// tipX2 = baseX1 = X+1), so each sheet slants corner to corner across the cell.
				double baseX1 = X + 0.5D + 0.5D;
				double baseX2 = X + 0.5D - 0.5D;
				double baseZ2 = Z + 0.5D + 0.5D;
				double baseZ1 = Z + 0.5D - 0.5D;
				double tipX1 = X + 0.5D - 0.5D;
				double tipX2 = X + 0.5D + 0.5D;
				double tipZ2 = Z + 0.5D - 0.5D;
				double tipZ1 = Z + 0.5D + 0.5D;
				// Resets to the first texture unmirrored, undoing any switch or U swap made above.
				minU = icon.func_94209_e();
				minV = icon.func_94206_g();
				maxU = icon.func_94212_f();
				maxV = icon.func_94210_h();
				// Y now refers to the block above, so the parity test below uses the shifted Y and
				// differs from the earlier checkerboard.
				++Y;
				// A negative height makes the tips hang 0.2 below the upper block instead of
				// rising.
				flameHeight = -0.20000000298023224D;
				// Parity picks sheets that slant along X or along Z, alternating from cell to
				// cell.
				if ((X + Y + Z & 1) == 0)
				{
					tessellator.func_78374_a(tipX1, Y + flameHeight + yOffset, Z + 0, maxU, minV); //TopLeft-Left
					tessellator.func_78374_a(baseX1, Y + 0 + yOffset, Z + 0, maxU, maxV); //BottomLeft-Left
					tessellator.func_78374_a(baseX1, Y + 0 + yOffset, Z + 1, minU, maxV); //BottomLeft-Right
					tessellator.func_78374_a(tipX1, Y + flameHeight + yOffset, Z + 1, minU, minV); //TopLeft-Right     
					// The second sheet of the pair uses the second texture.
					minU = altIcon.func_94209_e();
					minV = altIcon.func_94206_g();
					maxU = altIcon.func_94212_f();
					maxV = altIcon.func_94210_h();
					tessellator.func_78374_a(tipX2, Y + flameHeight + yOffset, Z + 1, maxU, minV); //TopRight-Right
					tessellator.func_78374_a(baseX2, Y + 0 + yOffset, Z + 1, maxU, maxV); //BottomRight-Right
					tessellator.func_78374_a(baseX2, Y + 0 + yOffset, Z + 0, minU, maxV); //BottomRight-Left
					tessellator.func_78374_a(tipX2, Y + flameHeight + yOffset, Z + 0, minU, minV); //TopRight-Left
				}
				else
				{
					tessellator.func_78374_a(X + 0, Y + flameHeight + yOffset, tipZ1, maxU, minV); //TopLeft-Left
					tessellator.func_78374_a(X + 0, Y + 0 + yOffset, baseZ1, maxU, maxV); //BottomLeft-Left
					tessellator.func_78374_a(X + 1, Y + 0 + yOffset, baseZ1, minU, maxV); //BottomLeft-Right
					tessellator.func_78374_a(X + 1, Y + flameHeight + yOffset, tipZ1, minU, minV); //TopLeft-Right     
					minU = altIcon.func_94209_e();
					minV = altIcon.func_94206_g();
					maxU = altIcon.func_94212_f();
					maxV = altIcon.func_94210_h();
					tessellator.func_78374_a(X + 1, Y + flameHeight + yOffset, tipZ2, maxU, minV); //TopRight-Right
					tessellator.func_78374_a(X + 1, Y + 0 + yOffset, baseZ2, maxU, maxV); //BottomRight-Right
					tessellator.func_78374_a(X + 0, Y + 0 + yOffset, baseZ2, minU, maxV); //BottomRight-Left
					tessellator.func_78374_a(X + 0, Y + flameHeight + yOffset, tipZ2, minU, minV); //TopRight-Left
				}
			}
		}
		else
		{
			// Flames stand on the block below, and that block's bounds shape them.
			Block b = world.func_147439_a(X, Y - 1, Z);
			// Flames drop by the gap between the lower block's top and 1. A full block gives 0; a
			// block topping out at 0.5 lowers them 0.5 onto its surface.
			yOffset = 1.0D - b.func_149669_A();
			// If the block two below has a collision box and the block directly below has none,
			// the flames drop a whole block onto the lower one. Any exception from these lookups
			// is swallowed and leaves yOffset as computed above.
			try{
				if(world.func_147439_a(X, Y - 2, Z).func_149668_a(null, X, Y-2, Z) != null && b.func_149668_a(null, X, Y-1, Z) == null)
					yOffset = 1.0D;
				}catch(Exception e){}
			// For a full block the bases sit 0.2 and the tips 0.25 either side of centre. For
			// example, baseX1 = X+0.7 and tipX1 = X+0.25, so each sheet leans from one side at its
			// base toward the other at its tip.
			double baseX1 = X + 0.5D + b.func_149753_y() / 5;
			double baseX2 = X + 0.5D - b.func_149753_y() / 5;
			double baseZ2 = Z + 0.5D + b.func_149693_C() / 5;
			double baseZ1 = Z + 0.5D - b.func_149693_C() / 5;
			double tipX1 = X + 0.5D - b.func_149753_y() / 4;
			double tipX2 = X + 0.5D + b.func_149753_y() / 4;
			double tipZ2 = Z + 0.5D - b.func_149693_C() / 4;
			double tipZ1 = Z + 0.5D + b.func_149693_C() / 4;

			// The first two sheets span the lower block's Z bounds and lean opposite ways in X,
			// and each is written once.
			tessellator.func_78374_a(tipX1, Y + flameHeight - yOffset, Z + b.func_149693_C(), maxU, minV);
			tessellator.func_78374_a(baseX1, Y + 0 - yOffset, Z + b.func_149693_C(), maxU, maxV);
			tessellator.func_78374_a(baseX1, Y + 0 - yOffset, Z + b.func_149706_B(), minU, maxV);
			tessellator.func_78374_a(tipX1, Y + flameHeight - yOffset, Z + b.func_149706_B(), minU, minV);
			tessellator.func_78374_a(tipX2, Y + flameHeight - yOffset, Z + b.func_149706_B(), maxU, minV);
			tessellator.func_78374_a(baseX2, Y + 0 - yOffset, Z + b.func_149706_B(), maxU, maxV);
			tessellator.func_78374_a(baseX2, Y + 0 - yOffset, Z + b.func_149693_C(), minU, maxV);
			tessellator.func_78374_a(tipX2, Y + flameHeight - yOffset, Z + b.func_149693_C(), minU, minV);

			minU = altIcon.func_94209_e();
			minV = altIcon.func_94206_g();
			maxU = altIcon.func_94212_f();
			maxV = altIcon.func_94210_h();

			// The same pair turned 90°: these sheets span the X bounds and lean in Z, using the
			// second texture.
			tessellator.func_78374_a(X + b.func_149753_y(), Y + flameHeight - yOffset, tipZ1, maxU, minV);
			tessellator.func_78374_a(X + b.func_149753_y(), Y + 0 - yOffset, baseZ1, maxU, maxV); 
			tessellator.func_78374_a(X + b.func_149704_x(), Y + 0 - yOffset, baseZ1, minU, maxV);
			tessellator.func_78374_a(X + b.func_149704_x(), Y + flameHeight - yOffset, tipZ1, minU, minV); 
			tessellator.func_78374_a(X + b.func_149704_x(), Y + flameHeight - yOffset, tipZ2, maxU, minV); 
			tessellator.func_78374_a(X + b.func_149704_x(), Y + 0 - yOffset, baseZ2, maxU, maxV);
			tessellator.func_78374_a(X + b.func_149753_y(), Y + 0 - yOffset, baseZ2, minU, maxV);	
			tessellator.func_78374_a(X + b.func_149753_y(), Y + flameHeight - yOffset, tipZ2, minU, minV);

			// The outer set starts at the cell's edges with tips 0.4 from centre, e.g. base X and
			// tip X+0.1. This gives near-upright sheets hugging each edge, moved inward by the
			// lower block's minimum X or Z.
			baseX1 = X + 0.5D - 0.5D;
			baseX2 = X + 0.5D + 0.5D;
			baseZ2 = Z + 0.5D - 0.5D;
			baseZ1 = Z + 0.5D + 0.5D;
			tipX1 = X + 0.5D - 0.4D;
			tipX2 = X + 0.5D + 0.4D;
			tipZ2 = Z + 0.5D - 0.4D;
			tipZ1 = Z + 0.5D + 0.4D;

			tessellator.func_78374_a(tipX1 + b.func_149704_x(), Y + flameHeight - yOffset, Z + b.func_149706_B(), minU, minV);
			tessellator.func_78374_a(baseX1 + b.func_149704_x(), Y + 0 - yOffset, Z + b.func_149706_B(), minU, maxV);
			tessellator.func_78374_a(baseX1 + b.func_149704_x(), Y + 0 - yOffset, Z + b.func_149693_C(), maxU, maxV);
			tessellator.func_78374_a(tipX1 + b.func_149704_x(), Y + flameHeight - yOffset, Z + b.func_149693_C(), maxU, minV);
			tessellator.func_78374_a(tipX2 - b.func_149704_x(), Y + flameHeight - yOffset, Z + b.func_149693_C(), minU, minV);
			tessellator.func_78374_a(baseX2 - b.func_149704_x(), Y + 0 - yOffset, Z + b.func_149693_C(), minU, maxV);
			tessellator.func_78374_a(baseX2 - b.func_149704_x(), Y + 0 - yOffset, Z + b.func_149706_B(), maxU, maxV);
			tessellator.func_78374_a(tipX2 - b.func_149704_x(), Y + flameHeight - yOffset, Z + b.func_149706_B(), maxU, minV);

			// The last pair returns to the first texture.
			minU = icon.func_94209_e();
			minV = icon.func_94206_g();
			maxU = icon.func_94212_f();
			maxV = icon.func_94210_h();

			// These sheets stand near the north and south edges, moved inward by the lower block's
			// minimum Z bound.
			tessellator.func_78374_a(X + b.func_149704_x(), Y + flameHeight - yOffset, tipZ1 - b.func_149706_B(), minU, minV);
			tessellator.func_78374_a(X + b.func_149704_x(), Y + 0 - yOffset, baseZ1 - b.func_149706_B(), minU, maxV);
			tessellator.func_78374_a(X + b.func_149753_y(), Y + 0 - yOffset, baseZ1 - b.func_149706_B(), maxU, maxV);
			tessellator.func_78374_a(X + b.func_149753_y(), Y + flameHeight - yOffset, tipZ1 - b.func_149706_B(), maxU, minV);
			tessellator.func_78374_a(X + b.func_149753_y(), Y + flameHeight - yOffset, tipZ2 + b.func_149706_B(), minU, minV);
			tessellator.func_78374_a(X + b.func_149753_y(), Y + 0 - yOffset, baseZ2 + b.func_149706_B(), minU, maxV);
			tessellator.func_78374_a(X + b.func_149704_x(), Y + 0 - yOffset, baseZ2 + b.func_149706_B(), maxU, maxV);
			tessellator.func_78374_a(X + b.func_149704_x(), Y + flameHeight - yOffset, tipZ2 + b.func_149706_B(), maxU, minV);
		}
		// Reports true on every call, whichever branch ran.
		return true;
	}

	@Override
	public boolean shouldRender3DInInventory(int modelId) 
	{
		// No 3D model is drawn for item forms.
		return false;
	}

	@Override
	public int getRenderId() 
	{
		// A constant render id, 5151, under which this handler is registered.
		return 5151;
	}
}
