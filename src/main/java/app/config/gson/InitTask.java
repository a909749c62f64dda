/*
 * Router-discovered task that, when run, registers a pair of decoded strings with the
 * ServiceRegistry singleton.
 */
package app.config.gson;

import com.didi.drouter.annotation.Service;

import app.ads.init.ServiceRegistry;
import app.text.decrypt.StringDecrypt;

@Service(function = ServiceRegistry.RouteTask.class)
public final class InitTask implements ServiceRegistry.RouteTask {

    @Override
    public void run() {
        ServiceRegistry.getInstance().register(StringDecrypt.decrypt2(new byte[]{}, 243), StringDecrypt.decrypt2(new byte[]{}, 254));
    }
}
