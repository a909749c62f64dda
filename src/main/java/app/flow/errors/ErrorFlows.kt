/*
 * Supplies suspend helpers that a flow uses to emit Resource values. Two of them turn a caught
 * Throwable into a printed stack trace, a trace log and an Error whose message depends on
 * NetworkHelper.isConnected(). The other two run a request function and emit only when the
 * response reports both success and data; ErrorCodeFilter also checks a RegeoResponse status. The
 * class holds no state, so the helpers can be called in any order.
 */
package app.flow.errors

import app.common.resource.Resource
import app.file.crypto.NetworkHelper
import app.geo.address.ApiResponse
import app.geo.address.GeoAddress
import app.geo.address.RegeoResponse
import app.log2.Logger2
import app.text.decrypt.StringDecrypt
import com.strings.decode.StringDecoder
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow 错误发射处理与成功数据发射器
 */
class ErrorFlows {

    /**
     * 每次调用创建新的 ErrorFlows 实例
     */
    object InstanceFactory : () -> ErrorFlows {
        /**
         * Every invoke builds a new instance; since ErrorFlows has no fields, these instances are
         * interchangeable.
         */
        override fun invoke(): ErrorFlows {
            return ErrorFlows()
        }
    }

    /**
     * 打印并记录异常, 根据网络状态发射相应错误消息
     *
     * @param collector 错误数据收集器
     * @param error 异常
     */
    suspend fun FlowErrorHandler(
        collector: FlowCollector<Resource<GeoAddress>>,
        error: Throwable
    ) {
        error.printStackTrace()
        Logger2.logTrace("${StringDecoder.decodeBytes(byteArrayOf(), 145)}${error.message}")
        // Connectivity is checked when the error is handled, not when the request ran, and it
        // picks which message is emitted.
        if (NetworkHelper.isConnected()) {
            collector.emit(Resource.Error(StringDecoder.decodeBytes(byteArrayOf(), 120)))
        } else {
            collector.emit(Resource.Error(StringDecoder.decodeBytes(byteArrayOf(), 231)))
        }
    }

    /**
     * 打印并记录异常, 根据网络状态发射相应错误消息
     *
     * @param collector 错误数据收集器
     * @param error 异常
     */
    suspend fun FlowErrorLogger(
        collector: FlowCollector<Resource<Any>>,
        error: Throwable
    ) {
        error.printStackTrace()
        Logger2.logTrace("${StringDecrypt.decrypt2(byteArrayOf(), 150)}${error.message}")
        // Branches the same way as FlowErrorHandler, but it serves a Resource<Any> collector and
        // uses different string sources.
        if (NetworkHelper.isConnected()) {
            collector.emit(Resource.Error(StringDecoder.decodeBytes(byteArrayOf(), 174)))
        } else {
            collector.emit(Resource.Error(StringDecrypt.decrypt2(byteArrayOf(), 29)))
        }
    }

    /**
     * 执行请求, 响应成功且有效时发射其数据 (数据为空时抛出空指针异常)
     *
     * @param function 请求函数
     * @param collector 结果数据收集器
     */
    suspend fun SuccessEmitter(
        function: suspend () -> ApiResponse<*>,
        collector: FlowCollector<Resource<Any>>
    ) {
        val response = function()
        // If either flag is false, nothing is emitted, so the flow can complete without any
        // Success or Error.
        if (response.isSuccess && response.hasData) {
            collector.emit(Resource.Success(response.data!!))
        }
    }

    /**
     * 执行请求, 状态匹配时发射非空结果, 否则发射错误消息
     *
     * @param function 请求函数
     * @param collector 结果数据收集器
     */
    suspend fun ErrorCodeFilter(
        function: suspend () -> ApiResponse<*>,
        collector: FlowCollector<Resource<Any>>
    ) {
        val response = function()
        if (response.isSuccess && response.hasData) {
            // Null data passes this cast and leads to no emission; data of another type makes the
            // cast throw ClassCastException.
            val regeoResp = response.data as RegeoResponse<*>?
            if (regeoResp != null) {
                // The status is compared by its toString text, so only its text form matters.
                if (regeoResp.status.toString() == StringDecrypt.decrypt2(byteArrayOf(), 112)) {
                    val addr = regeoResp.regeocode
                    // A matching status with a null regeocode emits nothing.
                    if (addr != null) {
                        collector.emit(Resource.Success(addr))
                    }
                } else {
                    // Only a non-matching status emits Error; a failed or empty response emits
                    // nothing at all.
                    collector.emit(Resource.Error(StringDecoder.decodeBytes(byteArrayOf(), 129)))
                }
            }
        }
    }
}
