/*
 * Route task found through its @Service annotation. Running it writes one fixed entry into the
 * ServiceRegistry singleton.
 */
package app.startup;

import com.b.x.StringDecoder;
import com.didi.drouter.annotation.Service;

import app.ads.init.ServiceRegistry;

@Service(function = ServiceRegistry.RouteTask.class)
public final class StartupTask implements ServiceRegistry.RouteTask {
    @Override
    public void run() {
        ServiceRegistry.getInstance().put(StringDecoder.decodeBytes(new byte[]{}, 137), StringDecoder.decodeBytes(new byte[]{}, 82));
    }
}
