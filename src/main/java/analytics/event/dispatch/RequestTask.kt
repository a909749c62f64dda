/*
 * Runs one get request as a Runnable and reports the outcome to a ResponseCallback, passing
 * endpoint, param and token as the three ids.
 */
package analytics.event.dispatch

import app.event.Options

/**
 * HTTP请求任务类
 */
class RequestTask(
    options: Options,
    val endpoint: String,
    val param: String,
    val token: String,
    val callback: ResponseCallback<ArticleRecord>
) : Runnable {
    var client: TaskListener = ApiClient(options)
    override fun run() {
        // -1 when no response was received, 0 means success
        var status = -1
        var msg = ""
        var data: ArticleRecord? = null
        val response: JsonResponse<ArticleRecord>?
        val apiC = client as ApiClient
        response = apiC.get(endpoint, param, token)

        if (response != null) {
            status = response.status
            msg = response.message
            if (status == 0) {
                data = response.data
            }
        }
        // Status 0 with null data runs neither callback, and a null response reports onError(-1,
        // "").
        if (status == 0) {
            if (data != null) {
                callback.onSuccess(data)
            }
        } else {
            callback.onError(status, msg)
        }
    }
}
