package app.cache.sync;

import com.b.x.StringDecoder;
import com.didi.drouter.annotation.Service;

import app.ads.init.ServiceRegistry;

@Service(
        function = ServiceRegistry.RouteTask.class
)
public final class RouterServiceRegistrar implements ServiceRegistry.RouteTask {
    @Override
    public void run() {
        ServiceRegistry.getInstance().register(StringDecoder.decodeBytes(new byte[]{}, 33), StringDecoder.decodeBytes(new byte[]{}, 104));
    }
}
