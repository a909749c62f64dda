/*
 * Marked with DRouter's @Service as a RouteTask implementation; run adds one entry to the shared
 * ServiceRegistry.
 */
package ad.gdt.interstitial;

import com.text.codec.StringDecoder;
import com.didi.drouter.annotation.Service;

import app.ads.init.ServiceRegistry;
import app.text.decrypt.StringDecrypt;

@Service(function = ServiceRegistry.RouteTask.class)
public final class AdInitServiceB implements ServiceRegistry.RouteTask {
    @Override
    public void run() {
        byte[] blob1 = new byte[]{};
        byte[] blob2 = new byte[]{};

        // The key is decoded with StringDecoder and the value with StringDecrypt, each with its
        // own integer argument.
        ServiceRegistry.getRegistry().put(
                StringDecoder.decodeBytes(blob1, 108),
                StringDecrypt.decrypt2(blob2, 79));
    }
}
