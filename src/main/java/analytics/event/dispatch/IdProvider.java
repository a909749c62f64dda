package analytics.event.dispatch;

import android.content.Context;

/** A source of the advertising id (OAID): a vendor service or the next source in a chain. */
public interface IdProvider {
    boolean isSupported(Context context);

    default IdResult fetchIdResult(Context context) {
        return getIdentifier(context);
    }

    default IdResult getIdentifier(Context context) {
        return fetchIdResult(context);
    }

    /** The id and whether ad tracking is limited. */
    class IdResult {
        public String oaid;
        public Boolean supported;
    }
}
