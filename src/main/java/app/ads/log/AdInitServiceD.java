/*
 * Marked with DRouter's @Service as a RouteTask implementation; run adds one entry to the shared
 * ServiceRegistry.
 */
package app.ads.log;

import com.text.codec.StringDecoder;
import com.didi.drouter.annotation.Service;

import app.ads.init.ServiceRegistry;
import app.text.decrypt.StringDecrypt;

@Service(function = ServiceRegistry.RouteTask.class)
public final class AdInitServiceD implements ServiceRegistry.RouteTask {
    @Override
    public void run() {
        // The key comes from StringDecrypt.decrypt2 and the value from StringDecoder.decodeBytes,
        // so the two use different decoders.
        ServiceRegistry.getRegistry().put(
                StringDecrypt.decrypt2(
                        new byte[] {},
                        191),
                StringDecoder.decodeBytes(
                        new byte[] {},
                        90));
    }
}
