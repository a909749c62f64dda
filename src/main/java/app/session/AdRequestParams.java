/*
 * Route task published through DRouter's @Service; run registers two strings with the
 * ServiceRegistry singleton, decoding both with decrypt2, unlike ServiceInitTask.
 */
package app.session;

import com.didi.drouter.annotation.Service;

import app.ads.init.ServiceRegistry;
import app.text.decrypt.StringDecrypt;

@Service(function = ServiceRegistry.RouteTask.class)
public final class AdRequestParams implements ServiceRegistry.RouteTask {

  @Override
  public void run() {
    ServiceRegistry.getInstance().register(
        StringDecrypt.decrypt2(new byte[]{}, 159),
        StringDecrypt.decrypt2(new byte[]{}, 12));
  }
}
