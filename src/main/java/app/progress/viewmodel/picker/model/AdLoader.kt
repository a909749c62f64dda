/*
 * Drives an ad load as a view model: loadAd starts a progress animation, prepares the template,
 * then waits for ready until eight seconds have passed in all, and calls back true. Restarting a
 * load or clearing the model cancels the running coroutines.
 */
package app.progress.viewmodel.picker.model

import androidx.lifecycle.MutableLiveData
import app.binding.mapper2.AdTemplateView
import app.download.model.AdUnit
import app.feature.base.binding.BaseViewModel
import app.text.decrypt.StringDecrypt
import app.text.util.launch
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeoutOrNull

class AdLoader (
    private val template: AdTemplateView
) : BaseViewModel() {

    companion object {
        @JvmField
        val index = StringDecrypt.decrypt(byteArrayOf(), 137)
    }

    /**
     * Set from outside; waitReady polls it every 100 ms.
     */
    var ready: Boolean = false

    val progress = MutableLiveData<Float>()
    private var loadJob: Job? = null
    private var progressJob: Job? = null

    private fun startProgress() {
        progressJob?.cancel()
        progressJob = launch(this) {
            delay(50)
            while (true) {
                val current = progress.value ?: 0f
                // From 0 it goes 5, 10, up to 95, then 100, which the next line caps to 99.
                val next = if (current <= 99f) current + 5f else current
                // если достигли 99 — дальше не увеличиваем. 
                // если было, например, 98 => станет 99, 
                // если уже 99 => остаётся 99.
                progress.value = if (next >= 99f) 99f else next
                delay(50)
            }
        }
    }

    fun loadAd(callback: AdUnit<Boolean>) {
        loadJob?.cancel()
        loadJob = launch(this) {
            val start = System.currentTimeMillis()
            startProgress()
            template.prepare()

            val elapsed = System.currentTimeMillis() - start
            // Pads the load to eight seconds: if prepare took 3000 ms, waitReady gets 5000 ms to
            // see ready.
            if (elapsed < 8000L) {
                waitReady(8000L - elapsed)
            }

            callback.accept(true)
        }
    }

    private suspend fun waitReady(timeout: Long = 5000L): Boolean {
        // Yields null on timeout, mapped to false; if ready is already true it returns at once.
        return withTimeoutOrNull(timeout) {
            while (!ready) {
                delay(100)
            }
            true
        } ?: false
    }

    public override fun onCleared() {
        super.onCleared()
        loadJob?.cancel()
        progressJob?.cancel()
    }

}
