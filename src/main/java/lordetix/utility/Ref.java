/*
 * Holds the mod identifier, version and client proxy class name as string constants.
 */
package lordetix.utility;

public class Ref
{
    public static final String MODID = "LordeTix";
    public static final String VERSION = "1.3.5";
    public static final String CLIENT = "lordetix.proxy.ClientProxy";
}
