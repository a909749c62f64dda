/*
 * Supplies a new PrefsStore on each call as the String-to-String converter for TransformProvider.
 */
package app.util.display;

import app.analytics.events.PrefsStore;
import app.bundle.store.Converter2;
import app.session.TransformProvider;

public final class StoreProvider implements TransformProvider {

    @Override
    public Converter2<String, String> createConverter() {
        return new PrefsStore();
    }
}
