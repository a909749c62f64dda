/*
 * Implements AppInfoProvider without doing any work of its own; it keeps no state, so calls may
 * come in any order. Seven methods only record an event on the shared SettingsHolder instance,
 * passing two strings decoded at call time. The two chaining methods answer at once through the
 * supplied callback with a LoadEvent.ATTEMPT result, and the query methods return fixed values.
 */
package app.config3

import android.content.Context
import app.download.model.ResultCallback
import app.download.model.Slot
import app.logging.logEvent
import app.pageload.state.LoadEvent
import app.pageload.state.PageLoad
import app.settings.model.BaseOverlay
import app.settings.model.TypedValue2
import app.settings2.SettingsHolder
import app.text.decrypt.StringDecrypt
import app.ui.host.ActivityHost
import app.ui.host.HostListener
import com.b.x.StringDecoder

class AdContext : AppInfoProvider {

     override fun enqueueDefaultWork() {
        SettingsHolder.instance.logEvent(StringDecrypt.decrypt(byteArrayOf(), 242), StringDecrypt.decrypt(byteArrayOf(), 106))
    }

     /**
      * The tag is never read, and true is returned for every tag.
      */
     override fun cancelWorkByTag(tag: String): Boolean {
        SettingsHolder.instance.logEvent(StringDecrypt.decrypt(byteArrayOf(), 58), StringDecoder.decodeBytes(byteArrayOf(), 74))
        return true
    }

     override fun enqueueUniqueWork(name: String) {
        SettingsHolder.instance.logEvent(StringDecrypt.decrypt(byteArrayOf(), 13), StringDecrypt.decrypt(byteArrayOf(), 118))
    }

     /**
      * The context and id are not read, so every call yields an error Slot carrying a decoded
      * message.
      */
     override fun getWorkInfo(context: Context, id: String): Slot<BaseOverlay> {
        // The leading code parameter keeps its default value
        return Slot.error(message = StringDecoder.decodeBytes(byteArrayOf(), 2))
    }

     override fun cancelAllWork() {
        SettingsHolder.instance.logEvent(StringDecoder.decodeBytes(byteArrayOf(), 143), StringDecoder.decodeBytes(byteArrayOf(), 199))
    }

     override fun pruneFinishedWork() {
        SettingsHolder.instance.logEvent(StringDecoder.decodeBytes(byteArrayOf(), 62), StringDecrypt.decrypt(byteArrayOf(), 101))
    }

     override fun rescheduleWork() {
        SettingsHolder.instance.logEvent(StringDecrypt.decrypt(byteArrayOf(), 29), StringDecrypt.decrypt(byteArrayOf(), 81))
    }

     /**
      * The callback runs synchronously before this returns, and the caller gets no HostListener
      * back.
      */
     override fun chainWorkRequest(
        page: PageLoad,
        host: ActivityHost,
        callback: ResultCallback<TypedValue2<PageLoad>>
    ): HostListener? {
        callback.accept(TypedValue2(page, LoadEvent.ATTEMPT, StringDecrypt.decrypt(byteArrayOf(), 61)))
        return null
    }

     /**
      * The callback fires before false is returned, so the caller has already seen the ATTEMPT
      * result when it reads the false.
      */
     override fun enqueueChainedWork(
        page: PageLoad,
        callback: ResultCallback<TypedValue2<PageLoad>>
    ): Boolean {
        callback.accept(TypedValue2(page, LoadEvent.ATTEMPT, StringDecrypt.decrypt(byteArrayOf(), 179)))
        return false
    }

     override fun resetWorkState() {
        SettingsHolder.instance.logEvent(StringDecrypt.decrypt(byteArrayOf(), 238), StringDecrypt.decrypt(byteArrayOf(), 134))
    }

     /**
      * Every tag reports zero retries.
      */
     override fun getRetryCount(tag: String): Int {
        return 0
    }

    companion object {
        @JvmField
        val firstLabel: String = StringDecoder.decodeBytes(byteArrayOf(), 202)

        @JvmField
        val secondLabel: String = StringDecoder.decodeBytes(byteArrayOf(), 112)
    }
}
