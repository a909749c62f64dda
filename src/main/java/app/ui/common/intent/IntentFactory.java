/*
 * Builds an Intent from a Context and an integer item id.
 */
package app.ui.common.intent;

import android.content.Context;
import android.content.Intent;

/**
 * Interface for creating intents
 */
public interface IntentFactory {
    Intent createIntent(Context context, int itemId);
}
