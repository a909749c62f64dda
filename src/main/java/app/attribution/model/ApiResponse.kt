/*
 * Holds a Gson-mapped response envelope with an integer code, an optional message and an optional
 * typed payload, and checks the code against two fixed values: 200 for success and -1 for error.
 * The companion factories build instances in two ways. create sets only the code and the message
 * and leaves data null. success sets code 200, a fixed decoded message and the given payload.
 * toString joins decoded literal text with code, msg and a flag for whether data is present, so
 * the payload itself never appears in the output.
 */
package app.attribution.model

import app.text.decrypt.StringDecrypt
import com.strings.codec.StringDecoder
import com.google.gson.annotations.SerializedName

/**
 * Every property is a var with a default, which gives a no-argument constructor that Gson or the
 * factories fill in afterwards; a response without a "code" field keeps code at 0, which counts as
 * neither success nor error.
 */
data class ApiResponse<T>(
    /**
     * code : 0
     * data : null
     * msg :
     */
    @SerializedName("code")
    var code: Int = 0,

    @SerializedName("msg")
    var msg: String? = "",

    @SerializedName("data")
    var data: T? = null
) {
    /**
     * Only an exact match counts: code 200 gives true, while 0 or 201 gives false.
     */
    fun isSuccess(): Boolean = code == SUCCESS_CODE

    /**
     * Only -1 is an error, so a code such as 500 makes both isSuccess and isError return false.
     */
    fun isError(): Boolean = code == ERROR_CODE

    /**
     * Decodes its three literal pieces again on every call and places code, msg and the data !=
     * null flag between them; a null msg prints as "null".
     */
    override fun toString(): String =
        "${StringDecrypt.decrypt2(byteArrayOf(63, -58, 55, -10, 44, -50, -71, -34, -35, -50, 11, 66, 82, 90, 75, 82, 103, 0), 46)}$code${
            StringDecoder.decodeBytes(
                byteArrayOf(
                    113,
                    -77,
                    84,
                    -22,
                    66,
                    -81,
                    -82,
                    47,
                    -43,
                    -32,
                    20,
                    -41,
                    75,
                    -60,
                    -32,
                    -117,
                    110,
                    -42,
                    101,
                    -29,
                    -116,
                    106,
                    90,
                    -125,
                    -121,
                    -57,
                    25,
                    50,
                    -7,
                    44,
                    -107,
                    42,
                    21,
                    83,
                    -9,
                    55,
                    81,
                    70,
                    -118,
                    121,
                    104
                ), 65
            )
        }$msg${
            StringDecoder.decodeBytes(
                byteArrayOf(
                    98,
                    -98,
                    29,
                    -43,
                    99,
                    -108,
                    89,
                    -9,
                    28,
                    -22,
                    89,
                    103,
                    -22,
                    -95,
                    56,
                    35,
                    -16,
                    -102,
                    16,
                    60,
                    -103,
                    -98,
                    -99,
                    -2,
                    -21,
                    113,
                    -5,
                    101,
                    -11,
                    -62,
                    -18,
                    -71
                ), 111
            )
        }${data != null})"

    /**
     * SUCCESS_CODE and ERROR_CODE stay private and are exposed read-only through the successCode
     * and errorCode getters.
     */
    companion object {
        /**
         * 成功的code
         */
        private val SUCCESS_CODE = 200

        /**
         * 失败的code
         */
        private val ERROR_CODE = -1


        /**
         * 成功的code
         */
        val successCode: Int
            get() = SUCCESS_CODE

        /**
         * 失败的code
         */
        val errorCode: Int
            get() = ERROR_CODE

        /**
         * 创建一个ApiResponse实例，默认为失败
         */
        fun <T> create(
            code: Int = errorCode,
            msg: String? = StringDecoder.decodeBytes(
                byteArrayOf(
                    101,
                    44,
                    -108,
                    -124,
                    2,
                    69,
                    -37,
                    -97,
                    -83,
                    12
                ), 191
            )
        ): ApiResponse<T> {
            // With its defaults, a bare create<T>() gives code -1 and a decoded default message;
            // data stays null whatever code is passed in.
            val response: ApiResponse<T> = ApiResponse()
            response.code = code
            response.msg = msg
            return response
        }

        /**
         * 创建一个成功的ApiResponse实例
         */
        fun <T> success(data: T?): ApiResponse<T> {
            // A null payload is accepted and still reports isSuccess true, so callers must check
            // data on its own.
            val response: ApiResponse<T> = ApiResponse()
            response.code = successCode
            // The success message is decoded again on every call rather than once.
            response.msg = StringDecoder.decodeBytes(
                byteArrayOf(
                    65,
                    47,
                    117,
                    31,
                    77,
                    -61,
                    -70,
                    -59,
                    63,
                    -40,
                    -3,
                    -122,
                    -96,
                    -87,
                    -23
                ), 255
            )
            response.data = data
            return response
        }
    }
}
