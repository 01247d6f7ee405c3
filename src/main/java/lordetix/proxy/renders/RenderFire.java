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
		BlockFire blockFire = ((BlockFire)block);
		Tessellator tessellator = Tessellator.field_78398_a;
		IIcon icon = blockFire.func_149840_c(0);
		IIcon altIcon = blockFire.func_149840_c(1);
		IIcon part1Icon = icon;
		int meta = world.func_72805_g(X, Y, Z);
		tessellator.func_78386_a(1.0F, meta > 2 ? 1.0F : 0.8F, meta > 2 ? 1.0F : 0.8F);
		tessellator.func_78380_c(blockFire.func_149677_c(world, X, Y, Z));
		double minU, maxU, minV, maxV;
		double part1Width;
		double yOffset = 0.0D;
		double frontBackOffset = 0.0D;
		double leftRightOffset = 0.0D;
		minU = part1Icon.func_94209_e();
		minV = part1Icon.func_94206_g();
		maxU = part1Icon.func_94212_f();
		maxV = part1Icon.func_94210_h();
		part1Width = meta > 2 ? 1.4D : 0.8D; // flame height, taller for metadata above 2

		// nothing to stand on below: the flames cling to burnable neighbours instead
		if (!World.func_147466_a(world, X, Y - 1, Z) && !blockFire.canCatchFire(world, X, Y - 1, Z, ForgeDirection.UP))
		{
			double shortWidth = 0.20000000298023224D;
			double randomHeight = 0.0625D;
			if ((X + Y + Z & 1) == 1)
			{
				minU = altIcon.func_94209_e();
				minV = altIcon.func_94206_g();
				maxU = altIcon.func_94212_f();
				maxV = altIcon.func_94210_h();
			}

			if ((X / 2 + Y / 2 + Z / 2 & 1) == 1)
			{
				double group3 = maxU;
				maxU = minU;
				minU = group3;
			}

			if (blockFire.canCatchFire(world, X - 1, Y, Z, ForgeDirection.EAST))
			{ 
				//west
				Block b = world.func_147439_a(X - 1, Y, Z);
				leftRightOffset = 1.0D - b.func_149753_y();
				tessellator.func_78374_a((double)X + shortWidth - leftRightOffset, (double)Y + part1Width + randomHeight, (double)(Z + 1), maxU, minV); //TopFront
				tessellator.func_78374_a((double)X + 0 - leftRightOffset, (double)Y + 0 + randomHeight, (double)(Z + 1), maxU, maxV); //BottomFront
				tessellator.func_78374_a((double)X + 0 - leftRightOffset, (double)Y + 0 + randomHeight, (double)(Z + 0), minU, maxV); //BottomBack
				tessellator.func_78374_a((double)X + shortWidth - leftRightOffset, (double)Y + part1Width + randomHeight, (double)(Z + 0), minU, minV); //TopBack
				tessellator.func_78374_a((double)X + shortWidth - leftRightOffset, (double)Y + part1Width + randomHeight, (double)(Z + 0), minU, minV); //TopBack
				tessellator.func_78374_a((double)X + 0 - leftRightOffset, (double)Y + 0 + randomHeight, (double)(Z + 0), minU, maxV); //BottomBack
				tessellator.func_78374_a((double)X + 0 - leftRightOffset, (double)Y + 0 + randomHeight, (double)(Z + 1), maxU, maxV); //BottomFront
				tessellator.func_78374_a((double)X + shortWidth - leftRightOffset, (double)Y + part1Width + randomHeight, (double)(Z + 1), maxU, minV); //TopFront
			}

			if (blockFire.canCatchFire(world, X + 1, Y, Z, ForgeDirection.WEST))
			{ 
				//east
				Block b = world.func_147439_a(X + 1, Y, Z);
				leftRightOffset = b.func_149704_x();
				tessellator.func_78374_a((double)(X + 1) - shortWidth + leftRightOffset, (double)Y + part1Width + randomHeight, (double)(Z + 0), minU, minV); //TopBack
				tessellator.func_78374_a((double)(X + 1) - 0 + leftRightOffset, (double)Y + 0 + randomHeight, (double)(Z + 0), minU, maxV); //BottomBack
				tessellator.func_78374_a((double)(X + 1) - 0 + leftRightOffset, (double)Y + 0 + randomHeight, (double)(Z + 1), maxU, maxV); //BottomFront
				tessellator.func_78374_a((double)(X + 1) - shortWidth + leftRightOffset, (double)Y + part1Width + randomHeight, (double)(Z + 1), maxU, minV); //TopFront
				tessellator.func_78374_a((double)(X + 1) - shortWidth + leftRightOffset, (double)Y + part1Width + randomHeight, (double)(Z + 1), maxU, minV); //TopFront
				tessellator.func_78374_a((double)(X + 1) - 0 + leftRightOffset, (double)Y + 0 + randomHeight, (double)(Z + 1), maxU, maxV); //BottomFront
				tessellator.func_78374_a((double)(X + 1) - 0 + leftRightOffset, (double)Y + 0 + randomHeight, (double)(Z + 0), minU, maxV); //BottomBack
				tessellator.func_78374_a((double)(X + 1) - shortWidth + leftRightOffset, (double)Y + part1Width + randomHeight, (double)(Z + 0), minU, minV); //TopBack
			}

			if (blockFire.canCatchFire(world, X, Y, Z - 1, ForgeDirection.SOUTH))
			{ 
				//north
				Block b = world.func_147439_a(X, Y, Z - 1);
				frontBackOffset = 1.0D - b.func_149693_C();
				tessellator.func_78374_a((double)X + 0, (double)Y + part1Width + randomHeight, (double)(Z + shortWidth) - frontBackOffset, maxU, minV); //TopLeft
				tessellator.func_78374_a((double)X + 0, (double)Y + 0 + randomHeight, (double)(Z + 0) - frontBackOffset, maxU, maxV); //BottomLeft
				tessellator.func_78374_a((double)X + 1, (double)Y + 0 + randomHeight, (double)(Z + 0) - frontBackOffset, minU, maxV); //BottomRight
				tessellator.func_78374_a((double)X + 1, (double)Y + part1Width + randomHeight, (double)(Z + shortWidth) - frontBackOffset, minU, minV); //TopRight
				tessellator.func_78374_a((double)X + 1, (double)Y + part1Width + randomHeight, (double)(Z + shortWidth) - frontBackOffset, minU, minV); //TopRight
				tessellator.func_78374_a((double)X + 1, (double)Y + 0 + randomHeight, (double)(Z + 0) - frontBackOffset, minU, maxV); //BottomRight
				tessellator.func_78374_a((double)X + 0, (double)Y + 0 + randomHeight, (double)(Z + 0) - frontBackOffset, maxU, maxV); //BottomLeft
				tessellator.func_78374_a((double)X + 0, (double)Y + part1Width + randomHeight, (double)(Z + shortWidth) - frontBackOffset, maxU, minV); //TopLeft
			}

			if (blockFire.canCatchFire(world, X, Y, Z + 1, ForgeDirection.NORTH))
			{ 
				//south
				Block b = world.func_147439_a(X, Y, Z + 1);
				frontBackOffset = b.func_149706_B();
				tessellator.func_78374_a((double)(X + 1), (double)Y + part1Width + randomHeight, (double)(Z + 1) - shortWidth + frontBackOffset, minU, minV); //TopRight
				tessellator.func_78374_a((double)(X + 1), (double)Y + 0 + randomHeight, (double)(Z + 1) - 0 + frontBackOffset, minU, maxV); //BottomRight
				tessellator.func_78374_a((double)(X + 0), (double)Y + 0 + randomHeight, (double)(Z + 1) - 0 + frontBackOffset, maxU, maxV); //BottomLeft
				tessellator.func_78374_a((double)(X + 0), (double)Y + part1Width + randomHeight, (double)(Z + 1) - shortWidth + frontBackOffset, maxU, minV); //TopLeft
				tessellator.func_78374_a((double)(X + 0), (double)Y + part1Width + randomHeight, (double)(Z + 1) - shortWidth + frontBackOffset, maxU, minV); //TopLeft
				tessellator.func_78374_a((double)(X + 0), (double)Y + 0 + randomHeight, (double)(Z + 1) - 0 + frontBackOffset, maxU, maxV); //BottomLeft
				tessellator.func_78374_a((double)(X + 1), (double)Y + 0 + randomHeight, (double)(Z + 1) - 0 + frontBackOffset, minU, maxV); //BottomRight
				tessellator.func_78374_a((double)(X + 1), (double)Y + part1Width + randomHeight, (double)(Z + 1) - shortWidth + frontBackOffset, minU, minV); //TopRight
			}

			if (blockFire.canCatchFire(world, X, Y + 1, Z, ForgeDirection.DOWN))
			{ 
				//top
				Block b = world.func_147439_a(X, Y + 1, Z);
				yOffset = b.func_149665_z();
				double corner1TopLeft = (double)X + 0.5D + 0.5D;
				double corner2BottomLeft = (double)X + 0.5D - 0.5D;
				double corner3TopRight = (double)Z + 0.5D + 0.5D;
				double corner4BottomRight = (double)Z + 0.5D - 0.5D;
				double corner5TopLeft = (double)X + 0.5D - 0.5D;
				double corner6BottomLeft = (double)X + 0.5D + 0.5D;
				double corner7TopRight = (double)Z + 0.5D - 0.5D;
				double corner8BottomRight = (double)Z + 0.5D + 0.5D;
				minU = part1Icon.func_94209_e();
				minV = part1Icon.func_94206_g();
				maxU = part1Icon.func_94212_f();
				maxV = part1Icon.func_94210_h();
				++Y;
				part1Width = -0.20000000298023224D;
				if ((X + Y + Z & 1) == 0)
				{
					tessellator.func_78374_a(corner5TopLeft, (double)Y + part1Width + yOffset, (double)(Z + 0), maxU, minV); //TopLeft-Left
					tessellator.func_78374_a(corner1TopLeft, (double)Y + 0 + yOffset, (double)(Z + 0), maxU, maxV); //BottomLeft-Left
					tessellator.func_78374_a(corner1TopLeft, (double)Y + 0 + yOffset, (double)(Z + 1), minU, maxV); //BottomLeft-Right
					tessellator.func_78374_a(corner5TopLeft, (double)Y + part1Width + yOffset, (double)(Z + 1), minU, minV); //TopLeft-Right     
					minU = altIcon.func_94209_e();
					minV = altIcon.func_94206_g();
					maxU = altIcon.func_94212_f();
					maxV = altIcon.func_94210_h();
					tessellator.func_78374_a(corner6BottomLeft, (double)Y + part1Width + yOffset, (double)(Z + 1), maxU, minV); //TopRight-Right
					tessellator.func_78374_a(corner2BottomLeft, (double)Y + 0 + yOffset, (double)(Z + 1), maxU, maxV); //BottomRight-Right
					tessellator.func_78374_a(corner2BottomLeft, (double)Y + 0 + yOffset, (double)(Z + 0), minU, maxV); //BottomRight-Left
					tessellator.func_78374_a(corner6BottomLeft, (double)Y + part1Width + yOffset, (double)(Z + 0), minU, minV); //TopRight-Left
				}
				else
				{
					tessellator.func_78374_a((double)(X + 0), (double)Y + part1Width + yOffset, corner8BottomRight, maxU, minV); //TopLeft-Left
					tessellator.func_78374_a((double)(X + 0), (double)Y + 0 + yOffset, corner4BottomRight, maxU, maxV); //BottomLeft-Left
					tessellator.func_78374_a((double)(X + 1), (double)Y + 0 + yOffset, corner4BottomRight, minU, maxV); //BottomLeft-Right
					tessellator.func_78374_a((double)(X + 1), (double)Y + part1Width + yOffset, corner8BottomRight, minU, minV); //TopLeft-Right     
					minU = altIcon.func_94209_e();
					minV = altIcon.func_94206_g();
					maxU = altIcon.func_94212_f();
					maxV = altIcon.func_94210_h();
					tessellator.func_78374_a((double)(X + 1), (double)Y + part1Width + yOffset, corner7TopRight, maxU, minV); //TopRight-Right
					tessellator.func_78374_a((double)(X + 1), (double)Y + 0 + yOffset, corner3TopRight, maxU, maxV); //BottomRight-Right
					tessellator.func_78374_a((double)(X + 0), (double)Y + 0 + yOffset, corner3TopRight, minU, maxV); //BottomRight-Left
					tessellator.func_78374_a((double)(X + 0), (double)Y + part1Width + yOffset, corner7TopRight, minU, minV); //TopRight-Left
				}
			}
		}
		else
		{
			Block b = world.func_147439_a(X, Y - 1, Z);
			yOffset = 1.0D - b.func_149669_A();
			try{
				if(world.func_147439_a(X, Y - 2, Z).func_149668_a(null, X, Y-2, Z) != null && b.func_149668_a(null, X, Y-1, Z) == null)
					yOffset = 1.0D;
				}catch(Exception e){}
			double topLeftWall2 = X + 0.5D + b.func_149753_y() / 5;
			double topRightWall2 = X + 0.5D - b.func_149753_y() / 5;
			double bottomRightWall2 = Z + 0.5D + b.func_149693_C() / 5;
			double bottomLeftWall2 = Z + 0.5D - b.func_149693_C() / 5;
			double bottomLeftFloor = X + 0.5D - b.func_149753_y() / 4;
			double bottomRightFloor = X + 0.5D + b.func_149753_y() / 4;
			double topLeftFloor = Z + 0.5D - b.func_149693_C() / 4;
			double topRightFloor = Z + 0.5D + b.func_149693_C() / 4;

			tessellator.func_78374_a(bottomLeftFloor, (double)Y + part1Width - yOffset, (double)Z + b.func_149693_C(), maxU, minV);
			tessellator.func_78374_a(topLeftWall2, (double)Y + 0 - yOffset, (double)Z + b.func_149693_C(), maxU, maxV);
			tessellator.func_78374_a(topLeftWall2, (double)Y + 0 - yOffset, (double)Z + b.func_149706_B(), minU, maxV);
			tessellator.func_78374_a(bottomLeftFloor, (double)Y + part1Width - yOffset, (double)Z + b.func_149706_B(), minU, minV);
			tessellator.func_78374_a(bottomRightFloor, (double)Y + part1Width - yOffset, (double)Z + b.func_149706_B(), maxU, minV);
			tessellator.func_78374_a(topRightWall2, (double)Y + 0 - yOffset, (double)Z + b.func_149706_B(), maxU, maxV);
			tessellator.func_78374_a(topRightWall2, (double)Y + 0 - yOffset, (double)Z + b.func_149693_C(), minU, maxV);
			tessellator.func_78374_a(bottomRightFloor, (double)Y + part1Width - yOffset, (double)Z + b.func_149693_C(), minU, minV);

			minU = altIcon.func_94209_e();
			minV = altIcon.func_94206_g();
			maxU = altIcon.func_94212_f();
			maxV = altIcon.func_94210_h();

			tessellator.func_78374_a((double)X + b.func_149753_y(), (double)Y + part1Width - yOffset, topRightFloor, maxU, minV);
			tessellator.func_78374_a((double)X + b.func_149753_y(), (double)Y + 0 - yOffset, bottomLeftWall2, maxU, maxV); 
			tessellator.func_78374_a((double)X + b.func_149704_x(), (double)Y + 0 - yOffset, bottomLeftWall2, minU, maxV);
			tessellator.func_78374_a((double)X + b.func_149704_x(), (double)Y + part1Width - yOffset, topRightFloor, minU, minV); 
			tessellator.func_78374_a((double)X + b.func_149704_x(), (double)Y + part1Width - yOffset, topLeftFloor, maxU, minV); 
			tessellator.func_78374_a((double)X + b.func_149704_x(), (double)Y + 0 - yOffset, bottomRightWall2, maxU, maxV);
			tessellator.func_78374_a((double)X + b.func_149753_y(), (double)Y + 0 - yOffset, bottomRightWall2, minU, maxV);	
			tessellator.func_78374_a((double)X + b.func_149753_y(), (double)Y + part1Width - yOffset, topLeftFloor, minU, minV);

			topLeftWall2 = X + 0.5D - 0.5D;
			topRightWall2 = X + 0.5D + 0.5D;
			bottomRightWall2 = Z + 0.5D - 0.5D;
			bottomLeftWall2 = Z + 0.5D + 0.5D;
			bottomLeftFloor = X + 0.5D - 0.4D;
			bottomRightFloor = X + 0.5D + 0.4D;
			topLeftFloor = Z + 0.5D - 0.4D;
			topRightFloor = Z + 0.5D + 0.4D;

			tessellator.func_78374_a(bottomLeftFloor + b.func_149704_x(), (double)Y + part1Width - yOffset, (double)Z + b.func_149706_B(), minU, minV);
			tessellator.func_78374_a(topLeftWall2 + b.func_149704_x(), (double)Y + 0 - yOffset, (double)Z + b.func_149706_B(), minU, maxV);
			tessellator.func_78374_a(topLeftWall2 + b.func_149704_x(), (double)Y + 0 - yOffset, (double)Z + b.func_149693_C(), maxU, maxV);
			tessellator.func_78374_a(bottomLeftFloor + b.func_149704_x(), (double)Y + part1Width - yOffset, (double)Z + b.func_149693_C(), maxU, minV);
			tessellator.func_78374_a(bottomRightFloor - b.func_149704_x(), (double)Y + part1Width - yOffset, (double)Z + b.func_149693_C(), minU, minV);
			tessellator.func_78374_a(topRightWall2 - b.func_149704_x(), (double)Y + 0 - yOffset, (double)Z + b.func_149693_C(), minU, maxV);
			tessellator.func_78374_a(topRightWall2 - b.func_149704_x(), (double)Y + 0 - yOffset, (double)Z + b.func_149706_B(), maxU, maxV);
			tessellator.func_78374_a(bottomRightFloor - b.func_149704_x(), (double)Y + part1Width - yOffset, (double)Z + b.func_149706_B(), maxU, minV);

			minU = part1Icon.func_94209_e();
			minV = part1Icon.func_94206_g();
			maxU = part1Icon.func_94212_f();
			maxV = part1Icon.func_94210_h();

			tessellator.func_78374_a((double)X + b.func_149704_x(), (double)Y + part1Width - yOffset, topRightFloor - b.func_149706_B(), minU, minV);
			tessellator.func_78374_a((double)X + b.func_149704_x(), (double)Y + 0 - yOffset, bottomLeftWall2 - b.func_149706_B(), minU, maxV);
			tessellator.func_78374_a((double)X + b.func_149753_y(), (double)Y + 0 - yOffset, bottomLeftWall2 - b.func_149706_B(), maxU, maxV);
			tessellator.func_78374_a((double)X + b.func_149753_y(), (double)Y + part1Width - yOffset, topRightFloor - b.func_149706_B(), maxU, minV);
			tessellator.func_78374_a((double)X + b.func_149753_y(), (double)Y + part1Width - yOffset, topLeftFloor + b.func_149706_B(), minU, minV);
			tessellator.func_78374_a((double)X + b.func_149753_y(), (double)Y + 0 - yOffset, bottomRightWall2 + b.func_149706_B(), minU, maxV);
			tessellator.func_78374_a((double)X + b.func_149704_x(), (double)Y + 0 - yOffset, bottomRightWall2 + b.func_149706_B(), maxU, maxV);
			tessellator.func_78374_a((double)X + b.func_149704_x(), (double)Y + part1Width - yOffset, topLeftFloor + b.func_149706_B(), maxU, minV);
		}
		return true;
	}

	@Override
	public boolean shouldRender3DInInventory(int modelId) 
	{
		return false;
	}

	@Override
	public int getRenderId() 
	{
		return 5151;
	}
}
