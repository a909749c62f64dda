package com.kwad.sdk.commercial;

import android.util.Log;

/**
 * Stand-in for the ad SDK's commercial logger (outside code): the log server is not had, so each event is written to
 * the Android log under the tag {@link #TAG}, as the JSON that would be sent.
 */
public final class EventReporter {
    public static final String TAG = "CommercialLog";

    private EventReporter() {
    }

    public static void report(EventBuilder builder) {
        Log.i(TAG, builder.toJson().toString());
    }
}
