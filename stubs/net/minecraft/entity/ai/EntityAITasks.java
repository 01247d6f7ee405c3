// Stand-in for the game (Minecraft 1.7.10): a creature's AI tasks, run by priority; a task does not start while a running task of a
// higher priority shares a mutex bit with it.
package net.minecraft.entity.ai;

import java.util.ArrayList;
import java.util.List;

public class EntityAITasks
{
	public static class EntityAITaskEntry
	{
		public final int priority;
		public final EntityAIBase field_75733_a;
		boolean running;

		EntityAITaskEntry(int priority, EntityAIBase task) { this.priority = priority; this.field_75733_a = task; }
	}

	public final List<EntityAITaskEntry> field_75782_a = new ArrayList<EntityAITaskEntry>();

	public void func_75776_a(int priority, EntityAIBase task)
	{
		field_75782_a.add(new EntityAITaskEntry(priority, task));
		field_75782_a.sort((a, b) -> Integer.compare(a.priority, b.priority));
	}

	public void onUpdateTasks()
	{
		for (EntityAITaskEntry e : field_75782_a)
		{
			if (e.running && !e.field_75733_a.continueExecuting()) { e.running = false; e.field_75733_a.resetTask(); }
			else if (!e.running && !blocked(e) && e.field_75733_a.func_75250_a()) { e.running = true; e.field_75733_a.func_75249_e(); }
		}
		for (EntityAITaskEntry e : field_75782_a) if (e.running) e.field_75733_a.func_75246_d();
	}

	private boolean blocked(EntityAITaskEntry e)
	{
		for (EntityAITaskEntry other : field_75782_a)
			if (other.running && other.priority < e.priority && (other.field_75733_a.getMutexBits() & e.field_75733_a.getMutexBits()) != 0) return true;
		return false;
	}
}
