package lordetix.proxy;

/**
 * Represents the server side proxy
 *
 */
public class Server extends CommonProxy
{
    /**
     * Empty body; the server side proxy registers no renders here.
     */
    @Override
    public void registerRenders() {}
}
