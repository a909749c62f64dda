/*
 * Starts a page load through PageLoader and relays each event it reports to an optional caller
 * callback.
 */
package app.launch

import android.content.Context
import app.download.model.ResultCallback
import app.pageload.state.PageLoad
import app.pageloader.PageLoader
import app.settings.model.TypedValue2
import com.braroza.ui.AdActivity

object LoaderFacade {

    private fun notifyCallback(
        callback: ResultCallback<TypedValue2<PageLoad>>?,
        event: TypedValue2<PageLoad>
    ) {
        // Every event kind is forwarded to the callback.
        callback?.accept(event)
    }

    /**
     * With a null callback the load still runs, and its events are discarded in notifyCallback.
     */
    fun fetchAsync(
        context: Context,
        params: AdActivity.Params,
        showLoadingDialog: Boolean = true,
        unitId: String,
        callback: ResultCallback<TypedValue2<PageLoad>>? = null
    ) {
        PageLoader.load(
            context, params, showLoadingDialog,
            callback = { event -> notifyCallback(callback, event) }
        )
    }
}
