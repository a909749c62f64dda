/*
 * Route task whose run method registers one pair of decoded strings with the ServiceRegistry
 * singleton; @Service exposes it as a RouteTask.
 */
package app.background;

import com.didi.drouter.annotation.Service;

import app.ads.init.ServiceRegistry;
import app.text.decrypt.StringDecrypt;

@Service(function = ServiceRegistry.RouteTask.class)
public final class Product40 implements ServiceRegistry.RouteTask {
    @Override
    public void run() {
        ServiceRegistry.getInstance().register(StringDecrypt.decrypt2(new byte[]{}, 12), StringDecrypt.decrypt2(new byte[]{}, 158));
    }
}
