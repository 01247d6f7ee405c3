package lordetix.proxy;

/**
 * Represents the client side proxy (on client side of course)
 *
 */
public class Client extends CommonProxy
{

    /**
     * Empty body, so calling this registers no renders on the client side.
     */
    @Override
    public void registerRenders() {}
}
