// Stand-in for Forge: its log, one line an entry with the mod id and level; the text is always a format, as Forge's is.
package cpw.mods.fml.common;

import org.apache.logging.log4j.Level;

public class FMLLog
{
	public static void log(String logChannel, Level level, String format, Object... data)
	{
		System.out.println("[" + logChannel + "] [" + level + "] " + String.format(format, data));
	}
}
