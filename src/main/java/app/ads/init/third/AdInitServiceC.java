/*
 * Marked with DRouter's @Service as a RouteTask implementation; run adds one entry to the shared
 * ServiceRegistry.
 */
package app.ads.init.third;

import com.text.codec.StringDecoder;
import com.didi.drouter.annotation.Service;

import app.ads.init.ServiceRegistry;

@Service(
        function = ServiceRegistry.RouteTask.class
)
public final class AdInitServiceC implements ServiceRegistry.RouteTask {
    @Override
    public void run() {
        byte[] encryptedService =
                new byte[]{};
        byte[] encryptedImpl =
                new byte[]{};

        // Both the service key and the impl value go through StringDecoder.decodeBytes, with
        // different integer arguments.
        ServiceRegistry.getRegistry().put(
                StringDecoder.decodeBytes(encryptedService, 43),
                StringDecoder.decodeBytes(encryptedImpl, 252));
    }
}
