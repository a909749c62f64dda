/*
 * Generic response wrapper with factory helpers: error keeps data null and defaults the code to
 * STATUS_UNSET, while success always uses STATUS_OK.
 */
package app.dialog.model

import app.text.decrypt.StringDecrypt

/**
 * 统一接口响应模型
 * - code: 业务状态码，0 表示成功
 * - message: 错误或提示信息
 * - data: 返回的业务数据，可为空
 */
data class ApiResult<T>(
    val code: Int,
    val message: String? = null,
    val data: T? = null
) {
    companion object {

        const val STATUS_UNSET = -1

        const val STATUS_OK = 0
        /**
         * 快速构建一个失败结果
         */
        fun <T> error(code: Int = STATUS_UNSET, message: String? = null): ApiResult<T> {
            return ApiResult(code, message, null)
        }

        /**
         * 快速构建一个成功结果
         */
        fun <T> success(data: T): ApiResult<T> {
            // The message is not taken from the caller but produced by StringDecrypt.decrypt2.
            return ApiResult(STATUS_OK, StringDecrypt.decrypt2(byteArrayOf(), 15), data)
        }
    }
}
