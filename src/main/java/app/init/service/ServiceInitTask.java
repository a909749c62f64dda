/*
 * Route task published through the DRouter @Service annotation; run registers one pair of strings,
 * both decoded at call time, with the shared ServiceRegistry singleton.
 */
package app.init.service;

import com.strings.codec.StringDecoder;
import com.didi.drouter.annotation.Service;

import app.ads.init.ServiceRegistry;
import app.text.decrypt.StringDecrypt;

@Service(function = ServiceRegistry.RouteTask.class)
public final class ServiceInitTask implements ServiceRegistry.RouteTask {

  @Override
  public void run() {
    // Both arguments are decoded anew on every run call; nothing is cached.
    ServiceRegistry.getInstance().register(
        StringDecrypt.decrypt2(new byte[]{}, 206),
        StringDecoder.decodeBytes(new byte[]{}, 85));
  }
}
