/*
 * Base proxy type; each side supplies its own renderer registration.
 */
package lordetix.proxy;

public abstract class CommonProxy {
	
	public abstract void registerRenders();
	
}
