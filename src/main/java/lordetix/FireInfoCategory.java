/*
 * Extends the fire info from BlockMoFire, an encouragement and flammability pair, into a category:
 * the adept blocks it covers, the blocks left after burning, burnable sides, sound, particles,
 * fall chance and fuel burn time. The shorter constructors take the missing settings from
 * LordeTix.getDefaults(). ApplyOn writes the category onto a fire block for each adept, and
 * GetReplacementFor maps an adept to its replacement by position in the lists.
 */
package lordetix;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import lordetix.blocks.BlockMoFire;
import lordetix.utility.LogUtil;
import lordetix.utility.Util;

import net.minecraft.block.Block;
import net.minecraft.block.BlockFire;
import net.minecraft.init.Blocks;
import net.minecraftforge.common.util.ForgeDirection;

import scala.actors.threadpool.Arrays;

public class FireInfoCategory extends BlockMoFire.FireInfo
{
	/**
	 * Copy-on-write lists let LordeTix.AddFireInfoCategory remove adepts while other code
	 * iterates them, without a ConcurrentModificationException.
	 */
	protected List<SpecificBlock> adepts = new CopyOnWriteArrayList<SpecificBlock>(), replacements = new CopyOnWriteArrayList<SpecificBlock>();
	/**
	 * Filled only by the full constructor; the shorter constructors pass null, leaving it empty.
	 */
	protected List<ForgeDirection> burnableSides = new ArrayList<ForgeDirection>();
	protected String burnSoundName;
	protected String[] burnParticlesName;
	protected int fallChance, fuelBurnTime;
	/**
	 * Empty means unnamed; toString and toTotalString then omit the parenthesised suffix.
	 */
	protected String name = "";
	public FireInfoCategory(int encouragement, int flammability, Block ... adepts)
	{
		this(encouragement, flammability, SpecificBlock.BlocksToSpecificBlocks(adepts));
	}

	public FireInfoCategory(int encouragement, int flammability, SpecificBlock[] adepts)
	{
		// Sound, particles, fall chance and fuel burn time are copied from the defaults at
		// construction time; replacement and burnable sides are null, so both lists stay empty.
		this(encouragement, flammability, null, null, LordeTix.getDefaults().getBurnSoundName(), LordeTix.getDefaults().getBurnParticlesName(), LordeTix.getDefaults().getFallChance(), LordeTix.getDefaults().getFuelBurnTime(), adepts);
	}
	public FireInfoCategory(int encouragement, int flammability, SpecificBlock replacement, List<ForgeDirection> burnableSides, 
			String burnSound, String[] burnParticles, int fallChance, int fuelBurnTime, SpecificBlock ... adepts) 
	{
		super(encouragement, flammability);
		// A null replacement leaves the replacements list empty.
		if(replacement != null) replacements.add(replacement);
		if(burnableSides != null) this.burnableSides.addAll(burnableSides);
		this.fallChance = fallChance;
		this.fuelBurnTime = fuelBurnTime;
		burnSoundName = burnSound;
		burnParticlesName = burnParticles;
		// A varargs call with no blocks adds nothing and leaves the category without adepts, which
		// LordeTix.AddFireInfoCategory then ignores.
		GetAdepts().addAll(Arrays.asList(adepts));
	}

	@Override
	public String toString()
	{
		return super.toString() + (name.isEmpty() ? "" : " (" + name + ")");
	}

	/**
	 * Lists every setting in one line; LordeTix.setDefaults logs the defaults this way.
	 */
	public String toTotalString()
	{
		return getClass().getSimpleName() + " ["
		             + encouragement + ", "
		             + flammability + ", "
		             + GetAdepts() + ", "
		             + GetReplacements() + ", "
		             + getBurnSoundName() + ", "
		             + getBurnParticlesName() + ", "
		             + getFallChance() + ", "
		             + getFuelBurnTime() + "]"
		             + (name.isEmpty() ? "" : " (" + name + ")");
	}

	public List<SpecificBlock> GetAdepts()
	{
		return this.adepts;
	}
	public List<SpecificBlock> GetReplacements()
	{
		return this.replacements;
	}
	public List<ForgeDirection> GetBurnableSides()
	{
		return this.burnableSides;
	}

	/**
	 * Replacements pair with adepts by index, and the last replacement covers the rest. Adepts
	 * [A,B,C] with replacements [X,Y] give A->X, B->Y, C->Y. The stored adept's equals is used,
	 * so an adept with meta -1 matches the argument's meta.
	 */
	public SpecificBlock GetReplacementFor(SpecificBlock adept)
	{
		int rIndex = -1;
		// Stops at the first stored adept that matches, so an earlier adept with meta -1 shadows
		// later entries for the same block.
		for(int i = 0; i < GetAdepts().size() && rIndex < 0; i++) if(GetAdepts().get(i).equals(adept)) rIndex = i;
		if(rIndex >-1 && rIndex < GetReplacements().size())
		{
			return GetReplacements().get(rIndex);
		}
		// Covers both an adept that is not listed and an index past the end of the replacements.
		return Util.GetLastObject(GetReplacements());
	}

	public void ApplyOnAll()
	{
		// Targets the vanilla fire block.
		ApplyOnAll(Blocks.field_150480_ab);
	}

	public void ApplyOnAll(BlockFire fire)
	{
		for(SpecificBlock block : GetAdepts())
		{
			ApplyOn(block, fire);
		}
	}

	public void ApplyOn(int index, BlockFire fire)
	{
		// An out-of-range index is ignored without a message.
		if(index > -1 && index < GetAdepts().size())
			ApplyOn(GetAdepts().get(index), fire);
	}

	protected void ApplyOn(SpecificBlock block, BlockFire fire)
	{
		try
		{
			// A BlockMoFire stores the whole category keyed by block and meta, and an adept that
			// is the vanilla fire block is re-keyed to the given fire; a plain BlockFire only gets
			// encouragement and flammability per block, so meta is lost.
			if(fire instanceof BlockMoFire)
				((BlockMoFire)fire).setFireInfo(block.block == Blocks.field_150480_ab ? new SpecificBlock(fire) : block, this);
			else fire.setFireInfo(block.block, encouragement, flammability);
			// Flammability above 0, or exactly -1, is logged as burnable; 0 and other negatives
			// are logged as fireproof.
			if(flammability > 0 || flammability == -1) LogUtil.Info("Classifying " + this + " for " + block);
			else LogUtil.Info("Classifying " + block + " as fireproof!");
		}
		catch(Exception e)
		{
			// Failures are only logged, so ApplyOnAll carries on with the remaining adepts.
			LogUtil.Error("Unable to classify " + this + " for " + block + "! Reason: " + e);
		}

	}


	public String getBurnSoundName() 
	{
		return burnSoundName;
	}


	public void setBurnSoundName(String name) 
	{
		this.burnSoundName = name;
	}


	public String[] getBurnParticlesName() 
	{
		return burnParticlesName;
	}


	/**
	 * Stored as given; LordeTix.onBlockBurn loops over it for each burning block, so it must not
	 * be null.
	 */
	public void setBurnParticlesName(String[] parNames) 
	{
		this.burnParticlesName = parNames;
	}


	public int getFallChance() 
	{
		return fallChance;
	}


	public void setFallChance(int fallChance) 
	{
		this.fallChance = fallChance;
	}


	public int getFuelBurnTime() 
	{
		return fuelBurnTime;
	}


	/**
	 * LordeTix.fuelBurningEvent reports this as the burn time for items of the category's adepts.
	 */
	public void setFuelBurnTime(int fuelBurnTime) 
	{
		this.fuelBurnTime = fuelBurnTime;
	}

	public String getName() 
	{
		return name;
	}

	public void setName(String name) 
	{
		this.name = name;
	}
}
