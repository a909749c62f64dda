/*
 * Wraps DRouter in two small builders. Finder looks up the services registered for an interface,
 * optionally under an alias. Route builds a page request for a path, adds extras and starts it.
 * forClass and find are the same entry point, and several method groups below are likewise plain
 * aliases.
 */
package app.bootstrap;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.didi.drouter.api.DRouter;
import com.didi.drouter.router.Request;
import com.didi.drouter.router.RouterCallback;
import com.didi.drouter.service.ServiceLoader;

import java.util.List;

/** The app's way into DRouter: services by interface ({@link #forClass}) and routes by path ({@link #createRequest}). */
public final class Bootstrap {
    private Bootstrap() {
    }

    public static Application getContext() {
        return DRouter.getContext();
    }

    public static <T> Finder<T> forClass(Class<T> type) {
        return new Finder<>(type);
    }

    public static <T> Finder<T> find(Class<T> type) {
        return new Finder<>(type);
    }

    public static Route createRequest(String path) {
        return new Route(DRouter.build(path));
    }

    /** The services registered for one interface, optionally under a tag (their alias). */
    public static final class Finder<T> {
        private final Class<T> type;
        /**
         * Must stay non-null, since loader() calls isEmpty on it; empty means no alias.
         */
        private String tag = "";

        Finder(Class<T> type) {
            this.type = type;
        }

        public Finder<T> withTag(String tag) {
            this.tag = tag;
            return this;
        }

        private ServiceLoader<T> loader() {
            // A fresh loader on each call, so a tag set later applies to the next get or all.
            ServiceLoader<T> loader = DRouter.build(type);
            return tag.isEmpty() ? loader : loader.setAlias(tag);
        }

        public T get() {
            return loader().getService();
        }

        public T getApplication() {
            // Same as get.
            return get();
        }

        public List<T> all() {
            // getAll and loadAll return this same list.
            return loader().getAllService();
        }

        public List<T> getAll() {
            return all();
        }

        public List<T> loadAll() {
            return all();
        }
    }

    /** A request for the page routed under a path; the callback gets DRouter's result (its fragment or view). */
    public static final class Route {
        private final Request request;

        Route(Request request) {
            this.request = request;
        }

        public Route putString(String key, String value) {
            request.putExtra(key, value);
            return this;
        }

        public Route putExtras(Bundle extras) {
            // A null bundle is ignored, and earlier extras stay in place.
            if (extras != null) request.putExtras(extras);
            return this;
        }

        public void load(Context context, RouterCallback callback) {
            // load and execute both start the same request; DRouter's result reaches the callback.
            request.start(context, callback);
        }

        public void execute(Context context, RouterCallback callback) {
            request.start(context, callback);
        }
    }
}
