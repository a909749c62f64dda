package app.sdk.tracking

import app.binding.mapper2.SessionManager
import app.file.crypto.FileCipher
import app.sdk.tracking.retryBackoff.ConversionData
import app.sdk.tracking.retryBackoff.StatusInfo2
import kotlinx.coroutines.flow.MutableStateFlow

object SdkState {



    //StateFlow for the session data
    val sessionFlow = MutableStateFlow<ConversionData?>(null)


    //StateFlow for config
    val configFlow = MutableStateFlow<StatusInfo2?>(null)

    val deviceId : String
        get() = sessionFlow.value?.uid?:""


    val sessionToken : String
        get() = sessionFlow.value?.dCode?:""


    val appId : String
        get() = sessionFlow.value?.iCode?:""


    val isConfigured : Boolean
        get() =   deviceId.isNotEmpty() && sessionToken.isNotEmpty() && appId.isNotEmpty()

  val sessionId : String
        get() = sessionFlow.value?.attributionId?:""

    val config : StatusInfo2?
        get() = configFlow.value


    // Joins the non-empty entries as key/value pairs, drops the trailing separator and encodes the result
    fun buildPayload(): String{

        return buildMap{

            put(com.b.x.StringDecoder.decodeBytes(byteArrayOf(58, 66, 109, 15, 13, 99, 53, 31, 45, 67, 99, 77, 58, 31, 59, 77), 94),
                SessionManager.instance.userInfo.dataIndex)
            put(com.b.x.StringDecoder.decodeBytes(byteArrayOf(68,83, 55, 123, 38, 89, 108, 34, 94, 54, 32, 103), 174),
                SessionManager.instance.userInfo.sdkVersion)
            put(app.text.decrypt.StringDecrypt.decrypt2(byteArrayOf(38, 36, 57, 52), 123), SessionManager.instance.userInfo.locale)
            put(app.text.decrypt.StringDecrypt.decrypt2(byteArrayOf(73, 33, 46, 61, 77, 33, 41, 116, 36, 109, 55, 2), 211), deviceId)



        }.filter { it.value.isNotEmpty() }
            .map {
                entry->"${entry.key}${com.b.x.StringDecoder.decodeBytes(byteArrayOf(99), 114)}${entry.value}${app.text.decrypt.StringDecrypt.decrypt2(byteArrayOf(58), 193)}" }
            .joinToString("").dropLast(1).encodeString()

    }
    fun buildQueryString(): String{

        return buildMap{
            if (appId.isNotEmpty()){
                put(app.text.decrypt.StringDecrypt.decrypt2(byteArrayOf(124, 13, 44, 99), 6), appId)
                put(com.b.x.StringDecoder.decodeBytes(byteArrayOf(56, 46, 37, 63, 105, 65), 217), sessionToken)
            }



        }.filter { it.value.isNotEmpty() }
            .map {
                    entry->"${entry.key}${app.text.decrypt.StringDecrypt.decrypt2(byteArrayOf(67), 56)}${entry.value}${app.text.decrypt.StringDecrypt.decrypt2(byteArrayOf(107), 15)}" }
            .joinToString("").dropLast(1).encodeString()

    }

    // Runs the UTF-8 bytes through FileCipher and decodes the output back to a string
    private fun String.encodeString(): String {

        return FileCipher.process(toByteArray(),false).decodeToString()
    }

}
