package app.download.task

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.widget.Toast
import app.core.binding.AppLauncher
import app.detail.host.JsBridgeService.JsResult
import app.base.AppHolder
import app.cache.db.KvStore
import app.log2.Logger2
import app.log2.Logger2.TagLogger
import app.text.decrypt.StringDecrypt
import com.strings.codec.StringDecoder
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.subscribeBy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import lib.system.download.DownloadHelper

object DownloadUtil {
    @JvmField
    val instance: DownloadUtil = this

    @JvmField
    val downloadTag: String = StringDecoder.decodeBytes(byteArrayOf(), 163)
    @JvmField
    val logTag: String = StringDecrypt.decrypt2(byteArrayOf(), 61)

    private val context: Context get() = AppHolder.getApplication()

    private fun obtainManager(): DownloadManager {
        return DownloadHelper.getDownloadManager(context)
    }

    // Key under which the enqueued download id for a URL is stored
    private fun String.toCacheKey(): String {
        return KvStore.buildKey(StringDecrypt.decrypt2(byteArrayOf(), 80), KvStore.toHex(this))
    }

    fun queryStatus(downloadId: Long): JsResult {
        val query = DownloadManager.Query().setFilterById(downloadId)
        val cursor = obtainManager().query(query)
        return cursor.use {
            if (!it.moveToFirst()) {
                JsResult(0, "")
            } else {
                val status = it.getColumnIndex(StringDecoder.decodeBytes(byteArrayOf(), 94))
                    .takeIf { index -> index != -1 }
                    ?.let { index -> it.getInt(index) } ?: 0
                val path = it.getColumnIndex(StringDecoder.decodeBytes(byteArrayOf(), 58))
                    .takeIf { index -> index != -1 }
                    ?.let { index -> it.getString(index) } ?: ""
                JsResult(status, path)
            }
        }
    }

    fun startDownload(url: String) {
        val cacheKey = url.toCacheKey()

        val store = KvStore.requireRxStore()
        val obsv = store.getStringAsync(cacheKey)
        // An empty stored id means this URL has not been enqueued yet
        obsv.subscribeBy(
            onSuccess = { downloadId ->
                if (downloadId.isEmpty()) {
                    val fileName = extractFileName(url)

                    val downloadsDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                    if (!downloadsDir.exists()) {
                        downloadsDir.mkdirs()
                    }

                    val uri = Uri.parse(url)
                    val request = DownloadManager.Request(uri)
                        .setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE)
                        .setTitle(StringDecoder.decodeBytes(byteArrayOf(), 205) + cacheKey + "]")
                        .setDescription(StringDecoder.decodeBytes(byteArrayOf(), 34))
                        .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)

                    val enqueuedId = obtainManager().enqueue(request)
                    KvStore.putString(cacheKey, enqueuedId.toString())

                    getLogger().logVerbose(StringDecrypt.decrypt2(byteArrayOf(), 224) + cacheKey + StringDecrypt.decrypt2(byteArrayOf(), 69) + url + StringDecoder.decodeBytes(byteArrayOf(), 178) + enqueuedId)

                    GlobalScope.launch(Dispatchers.Main) {
                        Toast.makeText(
                            context,
                            StringDecrypt.decrypt2(byteArrayOf(), 1),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                } else {
                    val id = downloadId.let { it.toLongOrNull() ?: 0L }
                    if (id > 0) {
                        val logStr = queryStatus(id)
                        getLogger().logTraceMessage(StringDecrypt.decrypt2(byteArrayOf(), 111) + logStr + StringDecrypt.decrypt2(byteArrayOf(), 247) + cacheKey + StringDecoder.decodeBytes(byteArrayOf(), 248) + url + StringDecoder.decodeBytes(byteArrayOf(), 186) + downloadId)
                        notifyIfComplete(id, logStr)
                    } else {
                        getLogger().logAssertMessage(StringDecoder.decodeBytes(byteArrayOf(), 57) + cacheKey + StringDecrypt.decrypt2(byteArrayOf(), 221) + url + StringDecrypt.decrypt2(byteArrayOf(), 38) + downloadId)
                    }
                }
            }
        )
    }

    // Last path segment of the URL, ignoring any query string
    fun extractFileName(url: String): String {
        if (url.isEmpty()) {
            return ""
        }

        val queryMarkIndex = url.indexOfFirst { it == '?' }
        val endIndex = if (queryMarkIndex != -1) queryMarkIndex else url.length
        val lastSlashIndex = url.lastIndexOf('/', endIndex - 1)

        return url.substring(lastSlashIndex + 1, endIndex)
    }

    fun getLogger(): TagLogger {
        return Logger2.getLoggerFor(StringDecrypt.decrypt2(byteArrayOf(), 107))
    }

    fun notifyIfComplete(downloadId: Long, result: JsResult): Unit {
        val status = result.code
        if (status == DownloadManager.STATUS_SUCCESSFUL) {
            AppLauncher.COMPANION.create().launch(context, result.msg)
        }
    }

    fun observeStatus(url: String): Single<JsResult> {
        val key = url.toCacheKey()
        return KvStore.requireRxStore()
            .getStringAsync(key)
            .flatMap { value ->
                val id = value.toLongOrNull() ?: 0L
                Single.fromCallable { queryStatus(id) }
            }
    }

}
