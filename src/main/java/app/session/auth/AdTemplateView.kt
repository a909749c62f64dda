/*
 * Keeps a stored server response and result state in two state flows, reading each back from
 * preferences as JSON when the object is first used and writing it again on every save. Getters
 * read identifiers from the current response, and two builders join non-empty identifiers into
 * key/value text that passes through BytesCodec before it is returned.
 */
package app.session.auth

import com.b.x.StringDecoder
import app.attribution.model.ResultState
import app.attribution.model.ServerResponse
import app.prefs.PreferenceStore
import app.session.store.codec.BytesCodec
import app.session.store.codec.JsonUtils
import app.support2.AppUtils
import app.support2.FlowUtils
import app.text.decrypt.StringDecrypt
import kotlinx.coroutines.flow.MutableStateFlow

object AdTemplateView {
    val responseFlow = MutableStateFlow(loadServerResponse())
    val productFlow = MutableStateFlow(loadResultState())

    /**
     * Each getter returns an empty string when the response, or any nested part it reads, is null.
     */
    val attributionId: String
        get() = responseFlow.value?.attributionId ?: ""

    /**
     * A null response makes every getter empty, so this returns false.
     */
    fun isComplete(): Boolean {
        return uid.isNotEmpty() && dCode.isNotEmpty() && installCode.isNotEmpty() && attributionId.isNotEmpty()
    }

    val uid: String
        get() = responseFlow.value?.phead?.uid ?: ""

    val installCode: String
        get() = responseFlow.value?.exHead?.iCode ?: ""

    val dCode: String
        get() = responseFlow.value?.exHead?.dCode ?: ""

    fun saveServerResponse(response: ServerResponse?) {
        response?.let {
            // A null response is ignored. The JSON is stored before the flow changes, and a null
            // toJson result is stored as an empty string.
            PreferenceStore.saveString(StringDecrypt.decrypt(byteArrayOf(), 222), JsonUtils.toJson(it) ?: "")
            FlowUtils.setFlowValue(responseFlow, it)
        }
    }

    fun loadServerResponse(): ServerResponse? {
        return JsonUtils.fromJson(
            PreferenceStore.getString(StringDecoder.decode(byteArrayOf(), 196), ""),
            ServerResponse::class.java
        )
    }

    fun saveResultState(result: ResultState?) {
        result?.let {
            PreferenceStore.saveString(StringDecoder.decode(byteArrayOf(), 70), JsonUtils.toJson(it) ?: "")
            FlowUtils.setFlowValue(productFlow, it)
        }
    }

    fun loadResultState(): ResultState? {
        return JsonUtils.fromJson(
            PreferenceStore.getString(StringDecoder.decode(byteArrayOf(), 103), ""),
            ResultState::class.java
        )
    }

    private fun encodeParams(value: String): String {
        // Passes the UTF-8 bytes of the text to transform with false and reads the output back as
        // UTF-8.
        val decoded = BytesCodec.transform(value.toByteArray(), false)
        return decoded.decodeToString()
    }

    // Joins the non-empty entries as key/value pairs, drops the trailing separator and encodes the result
    fun buildSessionParams(): String = buildString {
        // Empty values are filtered out, so an absent session, config, token or uid leaves no
        // pair. dropLast(1) removes only the final character, and empty input stays empty.
        mapOf(
            StringDecrypt.decrypt(byteArrayOf(), 140) to AppUtils.dataStore.serializeSession(),
            StringDecrypt.decrypt(byteArrayOf(), 11) to AppUtils.dataStore.serializeConfig(),
            StringDecoder.decode(byteArrayOf(), 146) to AppUtils.dataStore.accessToken,
            StringDecoder.decode(byteArrayOf(), 90) to uid
        ).filterValues { it.isNotEmpty() }.forEach { (key, value) ->
            append(key).append(StringDecrypt.decrypt(byteArrayOf(), 252)).append(value).append(StringDecoder.decode(byteArrayOf(), 13))
        }
    }.dropLast(1).let { encodeParams(it) }

    fun buildParams(): String = buildString {
        // With no install code nothing is appended, so the encoded empty string is returned even
        // when dCode is set.
        if (installCode.isNotEmpty()) {
            mapOf(
                StringDecoder.decode(byteArrayOf(), 101) to installCode,
                StringDecrypt.decrypt(byteArrayOf(), 28) to dCode
            ).filterValues { it.isNotEmpty() }.forEach { (key, value) ->
                append(key).append(StringDecoder.decode(byteArrayOf(), 128)).append(value).append(StringDecrypt.decrypt(byteArrayOf(), 6))
            }
        }
    }.dropLast(1).let { encodeParams(it) }
}
