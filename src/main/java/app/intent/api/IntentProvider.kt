package app.intent.api

import android.content.Context
import android.content.Intent

/** Makes the intent that opens the app's page for a given id (a DRouter service). */
interface IntentProvider {
    fun createIntent(context: Context, webId: Int): Intent?
}
