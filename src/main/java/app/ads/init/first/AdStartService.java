/*
 * Marked with DRouter's @Service as a RouteTask implementation; run adds one entry to the shared
 * ServiceRegistry.
 */
package app.ads.init.first;

import com.didi.drouter.annotation.Service;

import app.ads.init.ServiceRegistry;
import app.text.decrypt.StringDecrypt;

@Service(function = ServiceRegistry.RouteTask.class)
public final class AdStartService implements ServiceRegistry.RouteTask {

    @Override
    public void run() {
        byte[] first = new byte[]{};
        byte[] second = new byte[]{};

        // Both the key and the value go through StringDecrypt.decrypt2, with different integer
        // arguments.
        ServiceRegistry.getRegistry().put(
                StringDecrypt.decrypt2(first, 253),
                StringDecrypt.decrypt2(second, 30)
        );
    }
}
