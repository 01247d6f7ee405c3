// Stand-in for the game (Minecraft 1.7.10): one AI task.
package net.minecraft.entity.ai;

public abstract class EntityAIBase
{
	private int mutexBits;

	public abstract boolean func_75250_a();
	public boolean continueExecuting() { return func_75250_a(); }
	public void func_75249_e() {}
	public void func_75246_d() {}
	public void resetTask() {}
	public void func_75248_a(int bits) { mutexBits = bits; }
	public int getMutexBits() { return mutexBits; }
}
