/*
 * Rewrites outgoing OkHttp requests before they are sent. intercept first joins the URL path
 * segments and checks the result against StringCache.entries; only a matching path goes on to a
 * check of the HTTP method. For one method, routeByHost builds a scheme-plus-host key and picks
 * signing, adding a client parameter, or no change. Signing merges buildCommonParams with the
 * request's own query values, removes those parameters from the URL, and appends one signature
 * parameter. Every other request is passed on unchanged.
 */
package app.net.signing

import app.activity.api.RequestSigner
import app.cache.strings.EndpointConfig
import app.cache.strings.StringCache
import app.telvezo.AppSdk
import app.log2.Logger2
import app.text.decrypt.StringDecrypt
import com.b.x.StringDecoder
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class ParamSigningInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        var originalRequest = chain.request()
        // The rewrite happens only when isSkippedRequest returns true, that is, when the joined
        // path equals a StringCache entry. Any other path goes to chain.proceed untouched.
        if (isSkippedRequest(originalRequest)) {
            Logger2.logTrace(StringDecrypt.decrypt(byteArrayOf(), 135) + originalRequest.url.toUrl())
            // 按请求方法分别处理
            if (originalRequest.method == StringDecrypt.decrypt(byteArrayOf(), 140)) {
                // The two method branches are checked in order. A method matching neither leaves
                // the request unchanged.
                originalRequest = routeByHost(originalRequest)
            } else if (originalRequest.method == StringDecoder.decode(byteArrayOf(), 88)) {
                originalRequest=passThrough(originalRequest)
            }

        }

        // The request sent is either the original or a rebuilt copy. An IOException from proceed
        // reaches the caller.
        return chain.proceed(originalRequest)
    }

    /**
     * Returns the same Request, so every route in routeByHost yields a Request.
     */
    private fun passThrough(request: Request):Request{return request}

    private fun routeByHost(request: Request): Request {
        // The key holds only the scheme and host, so the port and path do not affect routing.
        val hostString = request.url.scheme + StringDecoder.decode(byteArrayOf(), 23) + request.url.host
        return when (hostString) {
            // when takes the first branch whose value equals the key. A host matching both of the
            // signing values still signs only once.
            EndpointConfig.instance.apiKey -> signRequest(request)
            StringDecoder.decode(byteArrayOf(), 49) -> signRequest(request)
            StringDecrypt.decrypt(byteArrayOf(), 63) -> addClientParam(request)
            else -> passThrough(request)
        }
    }


    /**
     * 对请求进行签名
     *
     * 通过遍历请求的查询参数，收集签名所需的参数和值
     * 同时保留非空的查询参数值，并将原始参数从URL中移除
     * 最后对收集到的参数进行签名，并将签名结果作为新的查询参数添加回URL
     *
     * @param request 原始请求对象，包含请求的方法和URL
     * @return 经过签名处理后的新请求对象
     */
    private fun signRequest(request: Request): Request {
        // 初始化一个可变列表，用于收集签名所需的参数和值
        val commonParamList= buildCommonParams()
        // 遍历请求URL的查询参数
        val parameterNamesIterator = request.url.queryParameterNames.iterator()
        // The builder is copied before the loop and names are read from request.url, so removing
        // parameters does not disturb the iteration.
        val commonParamBuilder = request.url.newBuilder()
        while (parameterNamesIterator.hasNext()) {
            val paramName = parameterNamesIterator.next()
            // 获取参数值，只取第一个值
            val paramValue = request.url.queryParameterValues(paramName)[0]
            // A parameter with no value yields a null here. It is not signed, but it is still
            // stripped from the URL.
            if (null != paramValue) {
                // 保留非空参数值
                commonParamList.add(Pair(paramName, paramValue))
            }
            // 从URL中移除原始参数
            commonParamBuilder.removeAllQueryParameters(paramName)
        }
        // 对收集到的参数进行签名
        val signature = RequestSigner.sign(commonParamList)
        // 将签名结果作为新的查询参数添加回URL
        commonParamBuilder.addQueryParameter(StringDecoder.decode(byteArrayOf(), 212), signature)
        // 记录日志，包含签名后的URL
        Logger2.logTrace(StringDecrypt.decrypt(byteArrayOf(), 129) + commonParamBuilder.build().toUrl())
        // 返回签名后的新请求对象
        return request.newBuilder().url(commonParamBuilder.build()).build()
    }

    /**
     * Each call builds a new list of eight pairs with a fresh timestamp, so signRequest can append
     * to it without affecting later calls.
     */
    fun buildCommonParams(): MutableList<Pair<String, String>> {
        return mutableListOf(
            StringDecoder.decode(byteArrayOf(), 128) to AppSdk.instance.getAppId(),
            StringDecrypt.decrypt(byteArrayOf(), 231) to AppSdk.getConfigHolder().getUserTag(),
            StringDecrypt.decrypt(byteArrayOf(), 187) to AppSdk.instance.getChannel(),
            StringDecoder.decode(byteArrayOf(), 214) to StringDecrypt.decrypt(byteArrayOf(), 155),
            StringDecoder.decode(byteArrayOf(), 82) to AppSdk.instance.getDeviceId(),
            StringDecoder.decode(byteArrayOf(), 47) to AppSdk.instance.getOaid(),
            StringDecrypt.decrypt(byteArrayOf(), 51) to AppSdk.instance.productName,
            StringDecrypt.decrypt(byteArrayOf(), 198) to System.currentTimeMillis().toString(),

            )
    }

    /**
     * 为请求对象添加客户端参数
     *
     * @param request 原始请求对象，使用Request类型
     * @return 返回一个新的请求对象，该对象包含了添加了客户端参数的URL，类型为Request
     */
    private fun addClientParam(request: Request): Request {
        // 获取请求URL的构建器，用于后续构建新的URL
        val builder = request.url.newBuilder()
        // 向URL构建器中添加一个查询参数
        builder.addQueryParameter(StringDecrypt.decrypt(byteArrayOf(), 214), StringDecoder.decode(byteArrayOf(), 65))
        // 返回一个新的请求对象，其中URL已被修改为包含客户端参数的URL
        return request.newBuilder()
            .url(
                builder.build() // 构建新的URL
            )
            .build() // 构建新的请求对象
    }

    /**
     * 判断一个路径是否在跳过列表中
     *
     * 如果路径在跳过列表中，该函数将返回true；否则返回false
     *
     * @param url 请求路径字符串
     * @return 如果路径在跳过列表中则返回true，否则返回false
     */
    private fun isSkippedPath(url: String): Boolean {
        // 遍历跳过列表，检查给定的路径是否在跳过列表中
        for (skipPath in StringCache.entries) {
            // Exact, case-sensitive comparison. The first match ends the scan.
            if (skipPath == url) {
                Logger2.logTrace(StringDecrypt.decrypt(byteArrayOf(), 57) + url)
                return true
            }
        }
        // Reached only after every entry fails to match.
        Logger2.logTrace(StringDecrypt.decrypt(byteArrayOf(), 21) + url)
        return false
    }

    /**
     * Builds the path with separators only between segments and none at the start, so it matches
     * entries stored in that form.
     */
    private fun isSkippedRequest(request: Request): Boolean {
        // 获取请求URL的路径段
        val pathSegments = request.url.pathSegments
        // 初始化一个StringBuilder用于构建完整的路径
        val pathBuilder = StringBuilder()
        // 遍历路径段，构建完整的路径
        for (indexedValue in pathSegments.withIndex()) {
            // The last segment gets no trailing separator, and the loop stops there.
            if (indexedValue.index + 1 == pathSegments.size) {
                // 当最后一个路径段时，直接添加路径段
                pathBuilder.append(indexedValue.value)
                break
            }
            // 为每个路径段添加路径和分隔
            pathBuilder.append(indexedValue.value)
            pathBuilder.append(StringDecoder.decode(byteArrayOf(), 88))
        }
        val path = pathBuilder.toString()
        if (isSkippedPath(path)) {
            return true
        }
        return false
    }

    /**
     * Tests a prefix of the host alone. The scheme and port are ignored.
     */
    private fun hasInternalHost(request: Request): Boolean {
        return request.url.host.startsWith(StringDecoder.decode(byteArrayOf(), 179))
    }
}
