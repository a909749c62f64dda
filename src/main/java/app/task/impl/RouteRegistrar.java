/*
 * DRouter's @Service annotation registers this class as a ServiceRegistry.RouteTask; when run, it
 * hands one decrypted string and one decoded string to the register method of the ServiceRegistry
 * singleton.
 */
package app.task.impl;

import app.text.decrypt.StringDecrypt;

import com.runtime.text.StringDecoder;
import com.didi.drouter.annotation.Service;

import app.ads.init.ServiceRegistry;

@Service(function = ServiceRegistry.RouteTask.class)
public final class RouteRegistrar implements ServiceRegistry.RouteTask {
    @Override
    public void run() {
        ServiceRegistry.getInstance()
                .register(
                        StringDecrypt.decrypt(new byte[] {}, 219),
                        StringDecoder.decodeBytes(new byte[] {}, 123));
    }
}
