/*
 * Gives the content client a host lookup that passes each hostname to OkHttp's system resolver and
 * returns its addresses unchanged, through one shared instance.
 */
package lib.dp.lib.impl.core.net;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

import okhttp3.Dns;

/** The content client's host lookup: the system's resolver. */
public final class AdContext implements Dns {
    /**
     * The class keeps no state, so one eager instance serves every caller.
     */
    private static final AdContext INSTANCE = new AdContext();

    public static AdContext getInstance() {
        return INSTANCE;
    }

    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        return Dns.SYSTEM.lookup(hostname);
    }
}
