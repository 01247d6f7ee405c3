package lordetix.utility;

import cpw.mods.fml.common.FMLLog;

import org.apache.logging.log4j.Level;

public class LogUtil
{
	/**
	 * String.valueOf turns a null argument into the text "null" instead of throwing. The text is
	 * handed as an argument, so a percent sign in it is no format.
	 */
	public static void Log(Level logLevel, Object obj)
	{
		FMLLog.log(Ref.MODID, logLevel, "%s", String.valueOf(obj));
	}

	/**
	 * Each argument is logged as its own entry, in order; calling with no arguments logs nothing.
	 */
	public static void All(Object ... obj)
	{
		for (Object o : obj)
		{
			Log(Level.ALL, o);
		}
	}

	public static void Debug(Object ... obj)
	{
		for (Object o : obj)
		{
			Log(Level.DEBUG, o);
		}
	}

	public static void Error(Object ... obj)
	{
		for (Object o : obj)
		{
			Log(Level.ERROR, o);
		}
	}

	public static void Warning(Object ... obj)
	{
		for (Object o : obj)
		{
			Log(Level.WARN, o);
		}
	}

	public static void Fatal(Object ... obj)
	{
		for (Object o : obj)
		{
			Log(Level.FATAL, o);
		}
	}

	public static void Info(Object ... obj)
	{
		for (Object o : obj)
		{
			Log(Level.INFO, o);
		}
	}
}
