package analytics.upload.payload;

import android.text.TextUtils;

import com.guard.text.StringDecoder;

import app.protect.strings.codec.ByteStringDecoder;
import app.ads.base.AdRequestBase;
import app.feed.client.DpNetworkClient;
import app.sdk.ad.cache.core.net.HttpRequest;
import app.sdk.ad.cache.core.net.HttpResponse;
import app.sdk.init.SdkConfig2;
import app.sdk.init.SyncTimeManager;
import app.sdk.init.AdListenerHolder;
import app.net.response.ObjectResponse;
import app.session3.ErrorMessages;
import app.session3.ResultCallback;
import app.session3.UrlHelper;
import app.cache.util.CryptoUtils;
import app.cache.util.JsonUtils;
import app.cache.util.PushChannelUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class SignedApi {

    public static void postSignedPrimary(String dsp, long requestId, 
            ResultCallback<ObjectResponse> callback) {
        postSigned(dsp, StringDecoder.decrypt(new byte[]{}, 150), requestId, callback);
    }

    public static void postSignedSecondary(String dsp, long requestId,
            ResultCallback<ObjectResponse> callback) {
        postSigned(dsp, StringDecoder.decrypt(new byte[]{}, 6), requestId, callback);
    }

    public static void postSigned(String dsp, String baseUrl, long requestId,
            ResultCallback<ObjectResponse> callback) {
        DpNetworkClient.createDataSource()
                .setUrl(UrlHelper.getBaseUrl())
                .setHeader(ByteStringDecoder.decode(new byte[]{}, 72), StringDecoder.decrypt(new byte[]{}, 86))
                .setHeader(ByteStringDecoder.decode(new byte[]{}, 60), CryptoUtils.randomToken())
                .setParams(buildSignedParams(dsp, baseUrl, requestId))
                .send(new AdRequestBase<String>() {
                    @Override
                    public void load(HttpRequest ad, HttpResponse<String> p) {
                        try {
                            JSONObject json = JsonUtils.parseJSONObject(p.body);
                            ObjectResponse response = parseResponse(json);
                            if (!response.isSuccess()) {
                                int code = response.getCode();
                                String msg = response.getDescription();
                                if (TextUtils.isEmpty(msg)) {
                                    msg = ErrorMessages.getMessage(code);
                                }
                                if (callback != null) {
                                    callback.onFail(code, msg, response);
                                }
                            } else if (callback != null) {
                                callback.onSuccess(response);
                            }
                        } catch (Throwable e) {
                            if (callback != null) {
                                String msg = ErrorMessages.getMessage(-2);
                                callback.onFail(-2, msg, null);
                            }
                        }
                    }

                    @Override
                    public void onFail(HttpRequest ad, int code, String msg, Throwable t) {
                        if (callback != null) {
                            callback.onFail(code, msg, null);
                        }
                    }
                });
    }

    /**
     * Builds the request parameters, signed with a nonce and the synced server time in seconds.
     */
    public static Map<String, String> buildSignedParams(String dsp, String baseUrl, long requestId) {
        String nonce = CryptoUtils.randomShortId();
        String timestamp = String.valueOf(SyncTimeManager.getInstance().getServerTime() / 1000);
        String sign = CryptoUtils.signParams(nonce, SdkConfig2.appSecret, timestamp);

        Map<String, String> params = new HashMap<>();
        params.put(StringDecoder.decrypt(new byte[]{}, 204), StringDecoder.decrypt(new byte[]{}, 169));
        params.put(StringDecoder.decrypt(new byte[]{}, 222), nonce);
        params.put(ByteStringDecoder.decode(new byte[]{}, 164), timestamp);
        params.put(StringDecoder.decrypt(new byte[]{}, 231), sign);
        params.put(ByteStringDecoder.decode(new byte[]{}, 3), PushChannelUtils.getChannel(dsp));
        params.put(StringDecoder.decrypt(new byte[]{}, 68), AdListenerHolder.getInstance().getAccessToken());
        params.put(StringDecoder.decrypt(new byte[]{}, 249), String.valueOf(requestId));
        params.put(StringDecoder.decrypt(new byte[]{}, 159), baseUrl);
        return params;
    }

    public static ObjectResponse parseResponse(JSONObject json) {
        return fromJson(json);
    }

    public static ObjectResponse fromJson(JSONObject obj) {
        ObjectResponse response = new ObjectResponse();
        response.setCode(JsonUtils.getInt(obj, ByteStringDecoder.decode(new byte[]{}, 204)));
        response.setDescription(JsonUtils.getString(obj, ByteStringDecoder.decode(new byte[]{}, 108)));
        response.setMessage(JsonUtils.getString(obj, StringDecoder.decrypt(new byte[]{}, 196)));
        response.onText(JsonUtils.getString(obj, StringDecoder.decrypt(new byte[]{}, 39)));
        response.onStatus(JsonUtils.getInt(obj, StringDecoder.decrypt(new byte[]{}, 211)));
        response.onCode(JsonUtils.getInt(obj, ByteStringDecoder.decode(new byte[]{}, 82)));
        return response;
    }
}
