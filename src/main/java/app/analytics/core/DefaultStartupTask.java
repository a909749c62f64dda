/*
 * Registered as a RouteTask service. Its run method puts a single fixed key and value into the
 * ServiceRegistry instance.
 */
package app.analytics.core;

import com.didi.drouter.annotation.Service;

import app.ads.init.ServiceRegistry;
import app.text.decrypt.StringDecrypt;

@Service(function = ServiceRegistry.RouteTask.class)
public final class DefaultStartupTask implements ServiceRegistry.RouteTask {
    @Override
    public void run() {
        ServiceRegistry.getInstance().put(StringDecrypt.decrypt(new byte[]{}, 187), StringDecrypt.decrypt(new byte[]{}, 6));
    }
}
