/*
 * When run, registers one pair of strings with the shared ServiceRegistry.
 */
package app.bootstrap2;

import app.ads.init.ServiceRegistry;
import com.didi.drouter.annotation.Service;
import com.strings.codec.StringDecoder;

/**
 * The DRouter annotation publishes this class as a RouteTask implementation for service lookup.
 */
@Service(function = ServiceRegistry.RouteTask.class)
public final class StartupTask implements ServiceRegistry.RouteTask {
    @Override
    public void run() {
        ServiceRegistry.getInstance()
                .register(StringDecoder.decodeBytes(new byte[]{}, 242), StringDecoder.decodeBytes(new byte[]{}, 140));
    }
}
