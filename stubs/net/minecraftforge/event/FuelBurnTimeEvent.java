// Stand-in for Forge: asks how long a fuel burns.
package net.minecraftforge.event;

import cpw.mods.fml.common.eventhandler.Event;

import net.minecraft.item.ItemStack;

public class FuelBurnTimeEvent extends Event
{
	public final ItemStack fuel;
	public int burnTime;

	public FuelBurnTimeEvent(int burnTime, ItemStack fuel)
	{
		this.burnTime = burnTime;
		this.fuel = fuel;
	}
}
