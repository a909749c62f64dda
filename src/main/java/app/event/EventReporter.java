/*
 * Sends analytics events, either as a widget event with timestamps and an error stack, or with
 * JSON parameters.
 */
package app.event;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONObject;

public interface EventReporter {

    void report(@NonNull String widget, @NonNull String event, String taskName,
                long pageTs, long startTs, String errorStack);
    void onEventV3(@NonNull String event, @Nullable JSONObject params);

}
