/*
 * Supplies, as a ConfigProvider service, a new map with one entry: ConfigKeys' secondary key
 * mapped to a list holding only 10086, the same content ExtraRouterConfigProvider returns.
 */
package app.fragment.home;

import com.didi.drouter.annotation.Service;

import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import app.config.ConfigKeys;
import app.config.ConfigProvider;

@Service(function = ConfigProvider.class, cache = 0)
public final class RouterConfigProvider implements ConfigProvider {

    @Override
    public Map<String, Object> getConfig() {
        Integer[] arrayOfInt = {10086};
        return MapsKt.hashMapOf(TuplesKt.to(ConfigKeys.INSTANCE.getSecondaryKey(), CollectionsKt.arrayListOf(arrayOfInt)));
    }
}
