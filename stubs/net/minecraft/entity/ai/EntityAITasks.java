// Stand-in for the game (Minecraft 1.7.10): a creature's AI tasks, run by priority; a task does not start while a running task of a
// higher priority shares a mutex bit with it.
package net.minecraft.entity.ai;

import java.util.ArrayList;
import java.util.List;

public class EntityAITasks
{
	public static class Entry
	{
		public final int priority;
		public final EntityAIBase task;
		boolean running;

		Entry(int priority, EntityAIBase task) { this.priority = priority; this.task = task; }
	}

	public final List<Entry> entries = new ArrayList<Entry>();

	public void func_75776_a(int priority, EntityAIBase task)
	{
		entries.add(new Entry(priority, task));
		entries.sort((a, b) -> Integer.compare(a.priority, b.priority));
	}

	public void onUpdateTasks()
	{
		for (Entry e : entries)
		{
			if (e.running && !e.task.continueExecuting()) { e.running = false; e.task.resetTask(); }
			else if (!e.running && !blocked(e) && e.task.func_75250_a()) { e.running = true; e.task.func_75249_e(); }
		}
		for (Entry e : entries) if (e.running) e.task.func_75246_d();
	}

	private boolean blocked(Entry e)
	{
		for (Entry other : entries)
			if (other.running && other.priority < e.priority && (other.task.getMutexBits() & e.task.getMutexBits()) != 0) return true;
		return false;
	}
}
