// Stand-in for Forge: calls each registered @SubscribeEvent method whose parameter type the posted event is.
package cpw.mods.fml.common.eventhandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EventBus
{
	private final List<Object[]> listeners = new CopyOnWriteArrayList<Object[]>();

	public void register(Object target)
	{
		for (Method m : target.getClass().getMethods())
			if (m.isAnnotationPresent(SubscribeEvent.class) && m.getParameterCount() == 1) listeners.add(new Object[] {target, m});
	}

	/** Returns whether the event was cancelled. */
	public boolean post(Event event)
	{
		for (Object[] l : listeners)
		{
			Method m = (Method)l[1];
			if (!m.getParameterTypes()[0].isInstance(event)) continue;
			try { m.invoke(l[0], event); }
			catch (InvocationTargetException e) { throw e.getCause() instanceof RuntimeException ? (RuntimeException)e.getCause() : new RuntimeException(e.getCause()); }
			catch (IllegalAccessException e) { throw new RuntimeException(e); }
		}
		return event.isCanceled();
	}
}
