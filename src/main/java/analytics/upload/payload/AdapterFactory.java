package analytics.upload.payload;

import android.os.Build;
import android.text.TextUtils;

import com.b.x.StringDecoder;

import app.ads.base.AdRequestBase;
import app.cache.util.AppUtils;
import app.cache.util.DeviceInfo2;
import app.cache.util.JsonUtils;
import app.cache.util.NetworkUtils;
import app.cache.util.PushChannelUtils;
import app.cache.util.CryptoUtils;
import app.feed.client.DpNetworkClient;
import app.live.proxy.SdkBootstrap;
import app.net.auth.HttpRequestBuilder;
import app.sdk.ad.cache.core.net.HttpRequest;
import app.sdk.ad.cache.core.net.HttpResponse;
import app.net.response.DataResponse;
import app.profile.model.LazyJsonItem;
import app.sdk.init.AppContextHolder;
import app.sdk.init.SdkConfig2;
import app.sdk.init.SyncTimeManager;
import app.sdk.init.AdListenerHolder;
import app.session3.ErrorMessages;
import app.session3.ResultCallback;
import app.session3.UrlHelper;
import app.text.decrypt.StringDecrypt;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class AdapterFactory {

    public static DataResponse parseResponse(JSONObject rootJson) {
        DataResponse response = new DataResponse();
        response.setCode(JsonUtils.getInt(rootJson, StringDecoder.decodeBytes(new byte[]{}, 201)));
        response.setDescription(JsonUtils.getString(rootJson, StringDecoder.decodeBytes(new byte[]{}, 78)));
        response.setMessage(JsonUtils.getString(rootJson, StringDecrypt.decrypt2(new byte[]{}, 104)));

        JSONObject dataJson = JsonUtils.getJSONObject(rootJson, StringDecoder.decodeBytes(new byte[]{}, 98));
        if (dataJson != null) {
            LazyJsonItem item = new LazyJsonItem();
            item.setJson(dataJson);

            item.setWeight(JsonUtils.getInt(dataJson, StringDecrypt.decrypt2(new byte[]{}, 43)));
            item.setNote(JsonUtils.getString(dataJson, StringDecrypt.decrypt2(new byte[]{}, 146)));
            item.setEnabled(JsonUtils.getBoolean(dataJson, StringDecrypt.decrypt2(new byte[]{}, 99)));
            item.setLabel(JsonUtils.getString(dataJson, StringDecoder.decodeBytes(new byte[]{}, 224)));
            item.setRating((float) JsonUtils.getDouble(dataJson, StringDecoder.decodeBytes(new byte[]{}, 92), 0.0));
            item.setCode(JsonUtils.getString(dataJson, StringDecoder.decodeBytes(new byte[]{}, 64)));
            item.setTag(JsonUtils.getString(dataJson, StringDecoder.decodeBytes(new byte[]{}, 218)));
            item.setAlias(JsonUtils.getString(dataJson, StringDecrypt.decrypt2(new byte[]{}, 183)));

            response.setData(item);
        }
        return response;
    }

    public static DataResponse parseJson(JSONObject rootJson) {
        return parseResponse(rootJson);
    }

    public static void sendSignedRequest(String t1, String t2, ResultCallback<DataResponse> cb) {
        HttpRequest ds = DpNetworkClient.createDataSource();
        ds.setUrl(UrlHelper.getBaseUrl());

        HttpRequest h1 = (HttpRequestBuilder) ds;
        h1.addHeader(StringDecoder.decodeBytes(new byte[]{}, 124), StringDecoder.decodeBytes(new byte[]{}, 182));
        HttpRequest h2 = (HttpRequestBuilder) h1;
        h2.addHeader(StringDecoder.decodeBytes(new byte[]{}, 143), CryptoUtils.randomToken());
        HttpRequest withParams = (HttpRequestBuilder) h2;
        withParams.setParams(buildCommonParams(t1, t2));

        ((HttpRequestBuilder) withParams).execute(new AdRequestBase<String>() {
            @Override
            public void load(HttpRequest dataSource, HttpResponse<String> response) {
                try {
                    JSONObject json = JsonUtils.parseJSONObject(response.body);
                    DataResponse apiResponse = AdapterFactory.parseJson(json);
                    if (apiResponse.isSuccess()) {
                        if (cb != null) cb.onSuccess(apiResponse);
                    } else {
                        int code = apiResponse.getCode();
                        String msg = apiResponse.getDescription();
                        if (TextUtils.isEmpty(msg)) msg = ErrorMessages.getMessage(code);
                        if (cb != null) cb.onError(code, msg, apiResponse);
                    }
                } catch (Throwable e) {
                    if (cb != null) cb.onError(-2, ErrorMessages.getMessage(-2), null);
                }
            }

            @Override
            public void onFail(HttpRequest dataSource, int statusCode, String msg, Throwable throwable) {
                if (cb != null) cb.onError(statusCode, msg, null);
            }
        });
    }

    public static Map<String, String> buildCommonParams(String t1, String t2) {
        Map<String, String> params = new HashMap<>();
        String nonce = CryptoUtils.randomShortId();
        // server time in seconds
        String ts = String.valueOf(SyncTimeManager.getInstance().getServerTime() / 1000L);
        String sign = CryptoUtils.signParams(nonce, SdkConfig2.signKey, ts);
        String token = AdListenerHolder.getInstance().getAccessToken();

        params.put(StringDecoder.decodeBytes(new byte[]{}, 107), sign);
        params.put(StringDecoder.decodeBytes(new byte[]{}, 60), StringDecoder.decodeBytes(new byte[]{}, 140));
        params.put(StringDecrypt.decrypt2(new byte[]{}, 101), SdkBootstrap.queryReflectiveString());
        params.put(StringDecrypt.decrypt2(new byte[]{}, 141), Build.VERSION.SDK_INT + "");
        params.put(StringDecoder.decodeBytes(new byte[]{}, 78), DeviceInfo2.getModel());
        params.put(StringDecrypt.decrypt2(new byte[]{}, 44), NetworkUtils.getNetworkTypeName(AppContextHolder.getAppContext()));
        params.put(StringDecrypt.decrypt2(new byte[]{}, 180), DeviceInfo2.getDeviceType(AppContextHolder.getAppContext()) + "");
        params.put(StringDecoder.decodeBytes(new byte[]{}, 113), StringDecrypt.decrypt2(new byte[]{}, 208));
        params.put(StringDecrypt.decrypt2(new byte[]{}, 184), DeviceInfo2.getOsVersion());
        params.put(StringDecoder.decodeBytes(new byte[]{}, 44), DeviceInfo2.getBrand());
        params.put(StringDecoder.decodeBytes(new byte[]{}, 141), AppUtils.getVersionName());
        params.put(StringDecrypt.decrypt2(new byte[]{}, 232), ts);
        params.put(StringDecoder.decodeBytes(new byte[]{}, 138), nonce);
        params.put(StringDecrypt.decrypt2(new byte[]{}, 224), PushChannelUtils.getChannel(t1));
        params.put(StringDecrypt.decrypt2(new byte[]{}, 215), token);
        params.put(StringDecoder.decodeBytes(new byte[]{}, 195), t2);
        return params;
    }
}
