/*
 * DRouter's @Service annotation exposes this class as a ServiceRegistry.RouteTask; run passes two
 * decoded strings to the register call of the ServiceRegistry singleton.
 */
package app.binding.mapper;

import com.runtime.text.StringDecoder;
import com.didi.drouter.annotation.Service;

import app.ads.init.ServiceRegistry;

@Service(function = ServiceRegistry.RouteTask.class)
public final class ToolsRouteTask implements ServiceRegistry.RouteTask {
    @Override
    public void run() {
        ServiceRegistry.getInstance()
                .register(
                        StringDecoder.decodeBytes(new byte[] {}, 23),
                        StringDecoder.decodeBytes(new byte[] {}, 67));
    }
}
