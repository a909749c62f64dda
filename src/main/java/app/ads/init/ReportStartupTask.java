/*
 * A RouteTask registered through the @Service annotation. When run, it stores one fixed key and
 * value pair in the shared ServiceRegistry singleton.
 */
package app.ads.init;

import com.b.x.StringDecoder;
import com.didi.drouter.annotation.Service;

import app.ads.init.ServiceRegistry;
import app.text.decrypt.StringDecrypt;

@Service(function = ServiceRegistry.RouteTask.class)
public final class ReportStartupTask implements ServiceRegistry.RouteTask {
    @Override
    public void run() {
        ServiceRegistry.getInstance().put(StringDecrypt.decrypt(new byte[]{}, 141), StringDecoder.decodeBytes(new byte[]{}, 74));
    }
}
