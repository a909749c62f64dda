/*
 * Static pass-throughs that forward each id operation unchanged to the shared FrequencyStore. Each
 * call fetches the singleton anew and adds no checks of its own, so results and side effects are
 * exactly those of the store.
 */
package app.draw.ui;

import app.cache.util.FrequencyStore;

public class TopicRegistryFacade {

    public static void scheduleId(long id){
        FrequencyStore.getInstance().scheduleId(id);
    }

    public static void cancelId(long id){
        FrequencyStore.getInstance().cancelId(id);
    }

    public static boolean isIdPending(long id){
        return FrequencyStore.getInstance().isIdPending(id);
    }

    public static boolean isIdActive(long id){
        return FrequencyStore.getInstance().isIdActive(id);
    }

    public static void clearId(long id){
        FrequencyStore.getInstance().clearId(id);
    }

    public static boolean isIdStale(long id){
        return FrequencyStore.getInstance().isIdStale(id);
    }

    public static void removeId(long id){
        FrequencyStore.getInstance().removeId(id);
    }
}
