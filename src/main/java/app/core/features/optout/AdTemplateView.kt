package app.core.features.optout

import android.content.Context
import app.auth.session.SessionManager
import app.session.model.ApiResponse
import app.base.platform.util.Platform
import app.file.crypto.SessionStore
import app.core.common.util.log.info
import app.work.task.TaskWorker
import app.optout.store.provider.NoOpOptOutStore
import app.optout.store.provider.OptOutStore
import app.optout.store.provider.ProviderOptOutStore
import app.schedule.quiethours.QuietHoursController
import app.text.decrypt.StringDecrypt
import java.util.concurrent.TimeUnit

class AdTemplateView private constructor() {
    private val store = lazy { if (Platform.isSupported()) ProviderOptOutStore() else NoOpOptOutStore() }
    private fun getStore(): OptOutStore = store.value

    companion object {
        // ✅ 懒加载单例
        private val instanceLazy = lazy { AdTemplateView() }
        @JvmStatic fun getInstance(): AdTemplateView = instanceLazy.value

        @JvmField
        val TAG:String=StringDecrypt.decrypt(byteArrayOf(),0xA2)


        private fun handleChange(response: ApiResponse) {
            TaskWorker.enqueue(QuietHoursController::class.java, TimeUnit.SECONDS.toMillis(5))
        }
    }

    fun setOptOut(context: Context, optIn: Boolean): Boolean {
        val result = try {
            getStore().updateOptOut(context, optIn)
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
        SessionStore.instance.info(StringDecrypt.decrypt(byteArrayOf(),146),StringDecrypt.decrypt(byteArrayOf(),0x60) + result)
        return result
    }

    // Add an observer
    fun registerObserver() {
        if (Platform.isSupported()){
            SessionManager.instance.liveData.observeForever(::handleChange)
        }
    }


    fun checkOptIn(context: Context): Boolean {
        val result = try {
            getStore().queryOptOut(context)
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
        SessionStore.instance.info(StringDecrypt.decrypt(byteArrayOf(),0xE),StringDecrypt.decrypt(byteArrayOf(),0x86) + result)
        return result
    }
}
