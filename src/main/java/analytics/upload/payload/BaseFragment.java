package analytics.upload.payload;

import android.text.TextUtils;

import com.b.x.StringDecoder;

import app.sdk.init.SdkConfig2;
import app.sdk.init.SyncTimeManager;
import app.sdk.init.AdListenerHolder;
import app.cache.util.CryptoUtils;
import app.cache.util.DeviceInfo2;
import app.cache.util.JsonUtils;
import app.cache.util.PushChannelUtils;
import app.net.response.ListItemResponse;
import app.session3.ErrorMessages;
import app.session3.ResultCallback;
import app.session3.UrlHelper;
import app.ads.base.AdRequestBase;
import app.feed.client.DpNetworkClient;
import app.net.auth.HttpRequestBuilder;
import app.text.decrypt.StringDecrypt;
import app.sdk.ad.cache.core.net.HttpRequest;
import app.sdk.ad.cache.core.net.HttpResponse;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class BaseFragment {

    public static ListItemResponse parseResponse(JSONObject json) {
        ListItemResponse result = new ListItemResponse();
        result.setCode(JsonUtils.getInt(json,
                StringDecrypt.decrypt2(new byte[]{}, 215)));
        result.setDescription(JsonUtils.getString(json, StringDecoder.decodeBytes(new byte[]{}, 155)));
        result.setMessage(JsonUtils.getString(json,
                StringDecrypt.decrypt2(new byte[]{}, 206)));
        return result;
    }


    public static ListItemResponse fromJson(JSONObject json) {
        return parseResponse(json);
    }

    public static void submitRequest(String errAdShowMode, int prefetch, long adCnt, String adTypes, String bizNames, ResultCallback<ListItemResponse> callback) {
        HttpRequest request = DpNetworkClient.createDataSource();
        request.setUrl(UrlHelper.getBaseUrl());
        HttpRequestBuilder builder = (HttpRequestBuilder) request;
        builder.addHeader(StringDecrypt.decrypt2(new byte[]{}, 24),
                StringDecrypt.decrypt2(new byte[]{}, 83));
        builder.addHeader(StringDecoder.decodeBytes(new byte[]{}, 255), CryptoUtils.randomToken());
        builder.setParams(buildParams(errAdShowMode, prefetch, adCnt, adTypes, bizNames));
        builder.enqueue(new AdRequestBase<String>() {
                    @Override
                    public void load(HttpRequest request, HttpResponse<String> response) {
                        try {
                            JSONObject json = JsonUtils.parseJSONObject(response.body);
                            ListItemResponse resp = fromJson(json);
                            if (resp.isSuccess()) {
                                if (callback != null) callback.onSuccess(resp);
                            } else {
                                int code = resp.getCode();
                                String msg = resp.getDescription();
                                if (TextUtils.isEmpty(msg)) msg = ErrorMessages.messageFor(code);
                                if (callback != null) callback.onError(code, msg, resp);
                            }
                        } catch (Throwable t) {
                            if (callback != null)
                                callback.onError(-2, ErrorMessages.messageFor(-2), null);
                        }
                    }

                    @Override
                    public void onFail(HttpRequest request, int code, String msg, Throwable t) {
                        if (callback != null) callback.onError(code, msg, null);
                    }
                });
    }

    public static Map<String, String> buildParams(String errAdShowMode, int prefetch, long adCnt, String adTypes, String bizNames) {
        Map<String, String> map = new HashMap<>();

        final String randomStr = CryptoUtils.randomShortId();
        final String serverTimeMs = String.valueOf(SyncTimeManager.getInstance().getServerTime() / 1000L);
        final String sign = CryptoUtils.signParams(randomStr, SdkConfig2.instance, serverTimeMs);

        final String accessToken = AdListenerHolder.getInstance().getAccessToken();
        map.put(StringDecrypt.decrypt2(new byte[]{}, 254), StringDecoder.decodeBytes(new byte[]{}, 160));
        map.put(StringDecrypt.decrypt2(new byte[]{}, 4), String.valueOf(prefetch));
        map.put(StringDecrypt.decrypt2(new byte[]{}, 128), String.valueOf(adCnt));
        map.put(StringDecoder.decodeBytes(new byte[]{}, 241), StringDecrypt.decrypt2(new byte[]{}, 11));
        map.put(StringDecoder.decodeBytes(new byte[]{}, 94), "");
        map.put(StringDecoder.decodeBytes(new byte[]{}, 48), adTypes);
        map.put(StringDecoder.decodeBytes(new byte[]{}, 124), bizNames);
        map.put(StringDecoder.decodeBytes(new byte[]{}, 14), "");
        map.put(StringDecoder.decodeBytes(new byte[]{}, 20), "");
        map.put(StringDecoder.decodeBytes(new byte[]{}, 53), PushChannelUtils.getChannel(errAdShowMode));
        map.put(StringDecoder.decodeBytes(new byte[]{}, 31), "");
        map.put(StringDecoder.decodeBytes(new byte[]{}, 122), accessToken);
        map.put(StringDecrypt.decrypt2(new byte[]{}, 24), StringDecoder.decodeBytes(new byte[]{}, 188));
        map.put(StringDecrypt.decrypt2(new byte[]{}, 121), DeviceInfo2.getOsVersion());
        map.put(StringDecoder.decodeBytes(new byte[]{}, 58), "");
        map.put(StringDecoder.decodeBytes(new byte[]{}, 210), DeviceInfo2.getIid());
        map.put(StringDecoder.decodeBytes(new byte[]{}, 72), serverTimeMs);
        map.put(StringDecrypt.decrypt2(new byte[]{}, 43), sign);
        map.put(StringDecrypt.decrypt2(new byte[]{}, 149), randomStr);
        return map;
    }

}
