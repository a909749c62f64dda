package analytics.upload.payload;

import android.os.Build;
import android.text.TextUtils;

import com.text.codec.StringDecoder;

import app.session3.ErrorMessages;
import app.session3.ResultCallback;
import app.session3.UrlHelper;
import app.live.proxy.SdkBootstrap;
import app.ads.base.AdRequestBase;
import app.feed.client.DpNetworkClient;
import app.sdk.ad.cache.core.net.HttpRequest;
import app.sdk.ad.cache.core.net.HttpResponse;
import app.sdk.init.AppContextHolder;
import app.sdk.init.SdkConfig2;
import app.sdk.init.SyncTimeManager;
import app.sdk.init.AdListenerHolder;
import app.net.response.ApiResponse;
import app.net.response.ListResponse;
import app.cache.util.AppUtils;
import app.cache.util.CryptoUtils;
import app.cache.util.DeviceInfo2;
import app.cache.util.JsonUtils;
import app.cache.util.NetworkUtils;
import app.cache.util.PushChannelUtils;
import app.cache.util.ScreenUtils2;
import app.text.decrypt.StringDecrypt;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class ApiRequest2 {

    public static Map<String, String> buildParams(String channel, long actualBid) {
        Map<String, String> params = new HashMap<>();
        String did = DeviceInfo2.getDid();
        String nonce = CryptoUtils.randomShortId();
        String timestamp = String.valueOf(SyncTimeManager.getInstance().getServerTime() / 1000);
        // Signature over the nonce and timestamp, keyed with the SDK secret
        String sign = CryptoUtils.signParams(nonce, SdkConfig2.sdkSecret, timestamp);
        String token = AdListenerHolder.getInstance().getAccessToken();
        
        params.put(StringDecrypt.decrypt2(new byte[]{}, 37), StringDecoder.decodeBytes(new byte[]{}, 50));
        params.put(StringDecrypt.decrypt2(new byte[]{}, 224), SdkBootstrap.queryReflectiveString());
        params.put(StringDecoder.decodeBytes(new byte[]{}, 125), sign);
        params.put(StringDecrypt.decrypt2(new byte[]{}, 25), timestamp);
        params.put(StringDecoder.decodeBytes(new byte[]{}, 68), nonce);
        params.put(StringDecrypt.decrypt2(new byte[]{}, 77), PushChannelUtils.getChannel(channel));
        params.put(StringDecoder.decodeBytes(new byte[]{}, 67), token);
        params.put(StringDecrypt.decrypt2(new byte[]{}, 210), DeviceInfo2.getModel());
        params.put(StringDecrypt.decrypt2(new byte[]{}, 22), "" + android.os.Build.VERSION.SDK_INT);
        params.put(StringDecrypt.decrypt2(new byte[]{}, 235), NetworkUtils.getNetworkTypeName(AppContextHolder.getAppContext()));
        params.put(StringDecrypt.decrypt2(new byte[]{}, 145), did);
        params.put(StringDecrypt.decrypt2(new byte[]{}, 230), DeviceInfo2.getAndroidId2());
        params.put(StringDecrypt.decrypt2(new byte[]{}, 3), DeviceInfo2.getImsi2());
        params.put(StringDecoder.decodeBytes(new byte[]{}, 227), "" + DeviceInfo2.getDeviceType(AppContextHolder.getAppContext()));
        params.put(StringDecrypt.decrypt2(new byte[]{}, 90), StringDecrypt.decrypt2(new byte[]{}, 178));
        params.put(StringDecoder.decodeBytes(new byte[]{}, 141), DeviceInfo2.getOsVersion());
        params.put(StringDecrypt.decrypt2(new byte[]{}, 125), DeviceInfo2.getBrand());
        params.put(StringDecoder.decodeBytes(new byte[]{}, 92), AppUtils.getVersionName());
        String size = String.format(Locale.getDefault(), StringDecoder.decodeBytes(new byte[]{}, 237), ScreenUtils2.getScreenWidth(AppContextHolder.getAppContext()), ScreenUtils2.getScreenHeight(AppContextHolder.getAppContext()));
        params.put(StringDecoder.decodeBytes(new byte[]{}, 23), size);
        params.put(StringDecrypt.decrypt2(new byte[]{}, 218), channel);
        if (actualBid > 0) {
            params.put(StringDecoder.decodeBytes(new byte[]{}, 23), String.valueOf(actualBid));
        }
        return params;
    }

    public static void loadAd(String channel, long startTs, long endTs, long actualBid, ResultCallback<ListResponse> listener) {
        String url = String.format(UrlHelper.getUrlFormat(), startTs, endTs);
        HttpRequest request = DpNetworkClient.createDataSource().setUrl(url)
                .setHeader(StringDecoder.decodeBytes(new byte[]{}, 254), StringDecrypt.decrypt2(new byte[]{}, 243))
                .setHeader(StringDecoder.decodeBytes(new byte[]{}, 71), CryptoUtils.randomToken())
                .setParams(buildParams(channel, actualBid))
                .addField(StringDecrypt.decrypt2(new byte[]{}, 27), DeviceInfo2.getDid())
                .addField(StringDecrypt.decrypt2(new byte[]{}, 71), StringDecoder.decodeBytes(new byte[]{}, 211))
                .addField(StringDecoder.decodeBytes(new byte[]{}, 57), StringDecoder.decodeBytes(new byte[]{}, 38));
        request.execute(new AdRequestBase<String>() {
            @Override
            public void onFail(HttpRequest request, int code, String msg, Throwable throwable) {
                if (listener != null) {
                    listener.onError(code, msg, null);
                }
            }

            @Override
            public void load(HttpRequest request, HttpResponse<String> response) {
                try {
                    JSONObject json = JsonUtils.parseJSONObject(response.body);
                    ListResponse apiResponse = AdRequestParser.parseAdData(json);
                    if (apiResponse.isSuccess()) {
                        if (listener != null) listener.onSuccess(apiResponse);
                    } else {
                        int errorCode = apiResponse.getCode();
                        String errorMsg = apiResponse.getDescription();
                        if (TextUtils.isEmpty(errorMsg)) errorMsg = ErrorMessages.getMessage(errorCode);
                        if (listener != null) listener.onError(errorCode, errorMsg, apiResponse);
                    }
                } catch (Throwable e) {
                    if (listener != null) listener.onError(-2, ErrorMessages.getMessage(-2), null);
                }
            }
        });
    }
}
