/*
 * Runs a three-step network check and publishes its state through LiveData. buildTestPlan returns
 * a PageGroup whose conditions, as listed, do three things: fetch a snapshot and post a column
 * count to result; start a five-second release timer and then download from a configured URL while
 * posting throughput to speed; and wait briefly. Each step sets progress to 30, 60 and then 100.
 * The steps share client and job, so a new measurement releases the earlier request and replaces
 * any pending timer.
 */
package app.request.lifecycle

import android.mhlife.bigver.R
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.binding.download.task.listener.DownloadListener2
import app.config2.AppConfigHolder
import app.dialog.model.ApiResult
import app.download.model2.EndpointUrls
import app.download.model2.NamedCondition
import app.download.model2.PageGroup
import app.feature.base.binding.BaseViewModel
import app.fragment.ui.BaseFragment
import app.fragment.ui.LogHelper
import app.fragment.ui.NetworkProbe
import app.text.decrypt.StringDecrypt
import app.text.util.ResourceProvider
import app.text.util.launch
import com.base.text.StringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

internal class SpeedTestViewModel : BaseViewModel() {

    var running = false

    val speed = MutableLiveData<ApiResult<Long>>()
    private val progress = MutableLiveData<Float>()
    val result = MutableLiveData<Int>()

    /**
     * The one active download request; measureSpeed releases the previous one before creating
     * another, and the timer and listener callbacks release it too.
     */
    private var client: LifecycleBoundRequest? = null
    private var job: Job? = null

    /**
     * Reads a config value, matches it against EndpointUrls.retryBackoff and returns that entry's
     * wifiUrl; a missing match or an empty URL falls back to a fixed default.
     */
    private fun readCachedValue(): String {
        val raw = AppConfigHolder.highAdStyle.get(StringDecoder.decodeBytes(byteArrayOf(), 124))
        LogHelper.logDebug(StringDecrypt.decrypt2(byteArrayOf(), 32), StringDecoder.decodeBytes(byteArrayOf(), 253) + raw)
        val endpoint = EndpointUrls.retryBackoff.find(raw)?.wifiUrl
        LogHelper.logDebug(StringDecoder.decodeBytes(byteArrayOf(), 20), StringDecoder.decodeBytes(byteArrayOf(), 133) + endpoint)
        return endpoint?.takeIf { it.isNotEmpty() } ?: StringDecoder.decodeBytes(byteArrayOf(), 179)
    }

    /**
     * Cancelling the old job first leaves at most one pending timer. It is started before
     * measureSpeed because that call suspends until the download closes, and the timer caps the
     * download at about five seconds.
     */
    private suspend fun stopAfterDelay() {
        LogHelper.logDebug(StringDecoder.decodeBytes(byteArrayOf(), 253), StringDecoder.decodeBytes(byteArrayOf(), 200))
        job?.cancel()
        job = launch(this) {
            delay(5000)
            LogHelper.logDebug(StringDecrypt.decrypt2(byteArrayOf(), 75), StringDecoder.decodeBytes(byteArrayOf(), 132))
            client?.release()
        }
    }

    /**
     * An empty or missing snapshot posts -1 to result; otherwise result gets the column count of
     * the parsed snapshot.
     */
    private suspend fun fetchResult() {
        val endpointSuffix = StringDecrypt.decrypt2(byteArrayOf(), 216)
        val prefix = StringDecrypt.decrypt2(byteArrayOf(), 82)
        // The parse runs on the IO dispatcher, and the result is read back in the caller's
        // context.
        val snapshot = withContext(Dispatchers.IO) {
            BaseFragment.parse(prefix + endpointSuffix)
        }?.snapshot
        if (snapshot.isNullOrEmpty()) {
            result.value = -1
            return
        }
        result.value = NetworkProbe.parseResult(endpointSuffix, snapshot).columnCount
    }

    /**
     * Suspends until the listener's onClose resumes it; the shown code only ever resumes with
     * true, so failures are reported through speed, not through the return value.
     */
    private suspend fun measureSpeed(owner: LifecycleOwner): Boolean = suspendCoroutine { cont ->
        val url = readCachedValue()
        LogHelper.logDebug(StringDecrypt.decrypt2(byteArrayOf(), 71), StringDecoder.decodeBytes(byteArrayOf(), 95) + url)
        client?.release()
        val startTime = System.currentTimeMillis()
        var lastUpdateTime = 0L
        client = LifecycleBoundRequest(owner).apply {
            fetch(url, object : DownloadListener2 {
                override fun onProgress(offset: Long, buffered: Long, length: Long) {
                    val now = System.currentTimeMillis()
                    // Throttles updates, so callbacks arriving within 50 ms of the last accepted
                    // one are dropped.
                    if (now - lastUpdateTime < 50) return
                    lastUpdateTime = now
                    // Bytes per second since the start, e.g. 2,000,000 bytes buffered after 2,500
                    // ms gives 2,000,000 / 2.5 = 800,000.
                    val speedBps = (buffered / ((now - startTime) / 1000f)).toLong()
                    LogHelper.logDebug(StringDecrypt.decrypt2(byteArrayOf(), 254), StringDecoder.decodeBytes(byteArrayOf(), 179) + speedBps)
                    speed.postValue(ApiResult.success(speedBps))
                }

                override fun onClose() {
                    cont.resume(true)
                }

                override fun onSuccess(success: Boolean) {
                    LogHelper.logDebug(StringDecrypt.decrypt2(byteArrayOf(), 183), StringDecrypt.decrypt2(byteArrayOf(), 88))
                    client?.release()
                }

                override fun onFailed(error: Throwable) {
                    LogHelper.logDebug(StringDecrypt.decrypt2(byteArrayOf(), 117), StringDecoder.decodeBytes(byteArrayOf(), 4))
                    // Failure is reported as error code -1 with the throwable's message.
                    speed.setValue(ApiResult.error(-1, error.message))
                    client?.release()
                }
            })
        }
    }

    /**
     * Thresholds are in bytes with 1024 multipliers, e.g. 204,800 bytes (200 KB) is not under 50
     * KB but is under 300 KB, so it takes the second string.
     */
    fun formatSize(bytes: Long): String = when {
        bytes < 50L * 1024 -> ResourceProvider.getString6(R.string.app)
        bytes < 300L * 1024 -> ResourceProvider.getString6(R.string.sck)
        bytes < 1024L * 1024 -> ResourceProvider.getString6(R.string.r3f)
        bytes < 10L * 1024 * 1024 -> ResourceProvider.getString6(R.string.k5n)
        else -> ResourceProvider.getString6(R.string.p59)
    }

    /**
     * Each call resets progress to 0, and the conditions capture owner for the later download.
     */
    fun buildTestPlan(owner: LifecycleOwner): PageGroup {
        progress.value = 0f
        return PageGroup(
            name = ResourceProvider.getString6(R.string.xda),
            pkgName = "",
            conditions = mutableListOf(
                NamedCondition(ResourceProvider.getString6(R.string.zd0)) {
                    fetchResult()
                    progress.value = 30f
                    true
                },
                NamedCondition(ResourceProvider.getString6(R.string.g1s)) {
                    stopAfterDelay()
                    measureSpeed(owner)
                    progress.value = 60f
                    true
                },
                NamedCondition(ResourceProvider.getString6(R.string.vyg)) {
                    delay(200)
                    progress.value = 100f
                    true
                },
            ),
        )
    }

    companion object {
        @JvmField
        val LABEL_TEXT: String = StringDecoder.decodeBytes(byteArrayOf(), 21)
    }
}
