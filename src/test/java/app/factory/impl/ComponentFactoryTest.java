package app.factory.impl;

import com.didi.drouter.store.RouterMeta;
import com.didi.drouter.store.RouterStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import app.ads.init.ReportStartupTask;
import app.ads.init.ServiceRegistry;
import app.ads.init.third.AdInitServiceC;
import app.analytics.core.DefaultStartupTask;
import app.config.ConfigProvider;
import app.fragment.home.RouterConfigProvider;

import static org.junit.Assert.assertEquals;

/** DRouter's tables hand each service to the ComponentFactory proxy that builds it, as the registry loads them. */
@RunWith(RobolectricTestRunner.class)
public class ComponentFactoryTest {
    @Test
    public void servicesAreBuiltByTheirProxies() {
        ServiceRegistry.getInstance();
        Map<Class<?>, Class<?>> proxies = new HashMap<>();
        for (Class<?> function : new Class<?>[]{ServiceRegistry.RouteTask.class, ConfigProvider.class}) {
            for (RouterMeta meta : RouterStore.getServiceMetas(function)) {
                if (meta.getRouterProxy() != null) {
                    assertEquals(meta.getRouterClass(), meta.getRouterProxy().newInstance(null).getClass());
                    proxies.put(meta.getRouterClass(), meta.getRouterProxy().getClass());
                }
            }
        }
        assertEquals(ComponentFactory03.class, proxies.get(ReportStartupTask.class));
        assertEquals(ComponentFactory26.class, proxies.get(DefaultStartupTask.class));
        assertEquals(ComponentFactory38.class, proxies.get(AdInitServiceC.class));
        assertEquals(ComponentFactory09.class, proxies.get(RouterConfigProvider.class));
        assertEquals(ComponentFactory01.class, proxies.get(app.startup.StartupTask.class));
        assertEquals(ComponentFactory14.class, proxies.get(app.init.service.ServiceInitTask.class));
        assertEquals(ComponentFactory24.class, proxies.get(app.bootstrap2.StartupTask.class));
        assertEquals(ComponentFactory27.class, proxies.get(app.task.impl.RouteRegistrar.class));
        assertEquals(ComponentFactory33.class, proxies.get(app.cache.sync.RouterServiceRegistrar.class));
        assertEquals(ComponentFactory35.class, proxies.get(app.binding.mapper.ToolsRouteTask.class));
        assertEquals(ComponentFactory40.class, proxies.get(app.background.Product40.class));
        RouterMeta mineTab = RouterStore.getRouterMetas(android.net.Uri.parse("/mine/tab")).iterator().next();
        assertEquals(ComponentFactory18.class, mineTab.getRouterProxy().getClass());
        assertEquals(app.databinding.mapper3.MineTabFragment.class, mineTab.getRouterProxy().newInstance(null).getClass());
    }
}
