/*
 * Builds a signed request carrying device, SDK and optional user values, then turns the JSON reply
 * into a StringResponse for a ResultCallback. request() derives a nonce, a timestamp in seconds
 * and a signature over them. It puts these in the URL, adds headers and parameters to a builder
 * from DpNetworkClient, and registers a listener. The listener passes the body through parse and
 * routes success, server error codes, exceptions and transport failures to the callback.
 */
package analytics.upload.payload;

import android.text.TextUtils;

import com.b.x.StringDecoder;

import org.json.JSONObject;

import app.ads.base.AdRequestBase;
import app.cache.util.CryptoUtils;
import app.cache.util.DeviceInfo2;
import app.cache.util.JsonUtils;
import app.cache.util.PushChannelUtils;
import app.feed.client.DpNetworkClient;
import app.net.auth.HttpRequestBuilder;
import app.sdk.ad.cache.core.net.HttpRequest;
import app.sdk.ad.cache.core.net.HttpResponse;
import app.net.response.StringResponse;
import app.profile.model.TaggedValue;
import app.sdk.init.SdkConfig2;
import app.sdk.init.SyncTimeManager;
import app.session3.ErrorMessages;
import app.session3.ResultCallback;
import app.session3.UrlHelper;
import app.text.decrypt.StringDecrypt;

/**
 * 内容摘要：实现功能，解析返回的json数据以及网络请求和回调
 */
public class JsonResponseParser {

    /**
     * Alias for parseResponse; the listener in request calls this name.
     */
    public static StringResponse parse(JSONObject obj) {
        return parseResponse(obj);
    }

    /**
     * Returns null for a null object. Otherwise it copies the top-level code, description and
     * message, then packs four values from the nested data object into a TaggedValue in
     * constructor order: string, long, string, int.
     */
    public static StringResponse parseResponse(JSONObject obj) {
        if (null == obj) {
            return null;
        }

        StringResponse responseInfo = new StringResponse();
        responseInfo.setCode(JsonUtils.getInt(obj, StringDecrypt.decrypt2(new byte[]{}, 127)));
        responseInfo.setDescription(JsonUtils.getString(obj, StringDecrypt.decrypt2(new byte[]{}, 8)));
        responseInfo.setMessage(JsonUtils.getString(obj, StringDecoder.decodeBytes(new byte[]{}, 159)));
        JSONObject data = JsonUtils.getJSONObject(obj, StringDecrypt.decrypt2(new byte[]{}, 206));
        String value = JsonUtils.getString(data, StringDecoder.decodeBytes(new byte[]{}, 233));
        long longValue = JsonUtils.getLong(data, StringDecrypt.decrypt2(new byte[]{}, 157));
        String extraValue = JsonUtils.getString(data, StringDecoder.decodeBytes(new byte[]{}, 23));
        int intValue = JsonUtils.getInt(data, StringDecrypt.decrypt2(new byte[]{}, 35));
        responseInfo.setData(new TaggedValue(value, longValue, extraValue, intValue));
        return responseInfo;
    }

    /**
     * Returns nothing; outcomes reach the caller only through callback, and when callback is null
     * every outcome is dropped.
     */
    public static void request(final ResultCallback<StringResponse> callback) {
        String did = DeviceInfo2.getDid();
        String nonce = CryptoUtils.randomShortId();
        // Server time is in milliseconds and integer division keeps whole seconds, e.g. 12345678
        // becomes "12345".
        String timestamp = String.valueOf(SyncTimeManager.getInstance().getServerTime() / 1000L);
        // The nonce and timestamp signed here are also written into the URL, and did is sent as a
        // parameter, so all three travel with the signature they produced.
        String signature = CryptoUtils.signParams(nonce, SdkConfig2.appKeyName, timestamp, did);
        String url = UrlHelper.getBaseUrl() + StringDecrypt.decrypt2(new byte[]{}, 185)
                + nonce + StringDecrypt.decrypt2(new byte[]{}, 45) + timestamp + StringDecoder.decodeBytes(new byte[]{}, 101) + signature
                + StringDecoder.decodeBytes(new byte[]{}, 118) + PushChannelUtils.getChannel(null);
        // The cast requires createDataSource to return an HttpRequestBuilder; any other type
        // throws ClassCastException before a listener is set.
        HttpRequestBuilder httpRequest = (HttpRequestBuilder)DpNetworkClient.createDataSource();
        httpRequest.setUrl(url);
        httpRequest.addHeader(StringDecrypt.decrypt2(new byte[]{}, 135), StringDecrypt.decrypt2(new byte[]{}, 186));
        // A new random token is generated on every call.
        httpRequest.addHeader(StringDecoder.decodeBytes(new byte[]{}, 180), CryptoUtils.randomToken());
        httpRequest.addParam(StringDecoder.decodeBytes(new byte[]{}, 161), did);
        httpRequest.addParam(StringDecoder.decodeBytes(new byte[]{}, 37), DeviceInfo2.getAlternateId());
        httpRequest.addParam(StringDecoder.decodeBytes(new byte[]{}, 111), SdkConfig2.sdkVersion);
        httpRequest.addParam(StringDecoder.decodeBytes(new byte[]{}, 250), StringDecoder.decodeBytes(new byte[]{}, 209));
        // Optional values are added only when non-empty; TextUtils.isEmpty treats null and an
        // empty string alike.
        if (!TextUtils.isEmpty(SdkConfig2.userId)) {
            httpRequest.addParam(StringDecrypt.decrypt2(new byte[]{}, 211), SdkConfig2.userId);
        }
        if (!TextUtils.isEmpty(SdkConfig2.userToken)) {
            httpRequest.addParam(StringDecrypt.decrypt2(new byte[]{}, 87), SdkConfig2.userToken);
        }
        if (!TextUtils.isEmpty(SdkConfig2.clientIp)) {
            httpRequest.addParam(StringDecoder.decodeBytes(new byte[]{}, 215), SdkConfig2.clientIp);
        }
        httpRequest.setListener(new AdRequestBase<String>() {
            @Override
            public void load(HttpRequest request, HttpResponse<String> response) {
                try {
                    // A null parse result makes isSuccess throw. That, like any other exception in
                    // this block, ends in the catch as code -2.
                    StringResponse stringResponse = JsonResponseParser.parse(JsonUtils.parseJSONObject(response.body));
                    if (stringResponse.isSuccess()) {
                        // On success the device id used for this request is attached to the
                        // response as its text.
                        stringResponse.setText(did);
                        if (null != callback) {
                            callback.onSuccess(stringResponse);
                        }
                    } else {
                        int code = stringResponse.getCode();
                        String message = stringResponse.getDescription();
                        // An empty server description falls back to the message that ErrorMessages
                        // maps from the code.
                        if (TextUtils.isEmpty(message)) {
                            message = ErrorMessages.messageFor(code);
                        }
                        if (null != callback) {
                            callback.onFail(code, message, stringResponse);
                        }
                    }
                } catch (Throwable throwable) {
                    if (null != callback) {
                        // This also catches exceptions thrown by the callback's own onSuccess or
                        // onFail, so a callback can receive onFail(-2) after its success handler
                        // has already run.
                        callback.onFail(-2, ErrorMessages.messageFor(-2), null);
                    }
                }
            }

            @Override
            public void onFail(HttpRequest request, int failType, String errMessage, Throwable error) {
                if (null != callback) {
                    callback.onFail(failType, errMessage, null);
                }
            }
        });
    }
}
