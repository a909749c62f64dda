/*
 * Generic back-end envelope read from the code, msg and data fields. Code 0 means success and 204
 * means no content; any other code, including the constructor default of -1, counts as failure.
 * The companion factories build each of the three kinds with an empty message.
 */
package app.session.model

import com.google.gson.annotations.SerializedName

/**
 * An answer of the app's back end: a code (0 when it worked), a message and the data.
 */
class ApiResponse<T>(
    @SerializedName("code")
    val code: Int = ERROR,
    @SerializedName("msg")
    val message: String = "",
    @SerializedName("data")
    val data: T? = null,
) {
    val isFailure: Boolean get() = code != OK && code != NO_CONTENT

    /**
     * Also needs data: code 0 with null data is neither valid nor a failure.
     */
    val isValid: Boolean get() = code == OK && data != null

    val isNoContent: Boolean get() = code == NO_CONTENT

    /**
     * Prints only whether data is present, not the data itself.
     */
    override fun toString(): String = "ApiResponse(code=$code, message=$message, data=${data != null})"

    companion object {
        const val OK = 0
        const val NO_CONTENT = 204
        const val ERROR = -1

        @JvmStatic
        fun <T> success(data: T?): ApiResponse<T> = ApiResponse(OK, "", data)

        @JvmStatic
        fun <T> noContent(): ApiResponse<T> = ApiResponse(NO_CONTENT, "", null)

        @JvmStatic
        fun <T> error(code: Int = ERROR, message: String = ""): ApiResponse<T> = ApiResponse(code, message, null)
    }
}
