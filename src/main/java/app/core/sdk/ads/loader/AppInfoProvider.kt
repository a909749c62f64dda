package app.core.sdk.ads.loader

import android.content.Context
import app.ui.host.ActivityHost
import app.settings.model.TypedValue2
import app.download.model.ResultCallback
import app.download.model.Slot
import app.pageload.state.PageLoad
import app.remote.transport.errors.FetchException
import app.settings.model.BaseOverlay
import app.ui.host.HostListener

/** Runs the ad pages (placements) by key: preloads them, shows them in a host and reports how they go. */
interface AppInfoProvider {
    /** How many loaded ads the placement [key] holds. */
    fun getCount(key: String): Int

    /** Loads the placement of [load] ahead of its show; [callback] hears how the load goes. */
    fun submit(load: PageLoad, callback: ResultCallback<TypedValue2<PageLoad>>): Boolean

    /** Shows the placement of [load] in [host]; [callback] hears each of its events. */
    fun execute(load: PageLoad, host: ActivityHost, callback: ResultCallback<TypedValue2<PageLoad>>): HostListener

    @Throws(FetchException::class)
    fun fetch(context: Context, key: String): Slot<BaseOverlay>

    fun isLoaded(key: String): Boolean

    fun destroy()

    fun reset()

    fun evictAll()

    fun discard(key: String)

    fun resume()

    fun stop()
}
