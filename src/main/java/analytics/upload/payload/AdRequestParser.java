/*
 * Builds a signed parameter map for list requests, sends it through the HTTP builder from
 * DpNetworkClient, and turns the JSON reply into a ListResponse holding FeedItem objects.
 * requestAds and requestAdItems each check connectivity, report the start to EventReporter, fill
 * the request with buildRequestParams (passing 2 or 1 as endTime), enqueue it, and then parse the
 * body through parseAdList. They report a session or an error before calling the ResultCallback.
 * parseAdList gives each array element to parseCreativeItem, which recurses into child items and
 * passes nested objects and arrays to the smaller parse methods. On success, requestAds also
 * stores pagination values in the shared AppConfig2 singleton.
 */
package analytics.upload.payload;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.b.x.StringDecoder;

import app.sdk.init.AppContextHolder;
import app.sdk.init.SdkConfig2;
import app.sdk.init.SyncTimeManager;
import app.sdk.init.AdListenerHolder;
import app.cache.util.AppInfo;
import app.cache.util.AppUtils;
import app.cache.util.PushChannelUtils;
import app.cache.util.CryptoUtils;
import app.cache.util.DebugLog;
import app.cache.util.NetworkUtils;
import app.cache.util.JsonUtils;
import app.cache.util.ScreenUtils2;
import app.profile.model.AppDetailRecord;
import app.profile.model.FeedItem;
import app.profile.model.LabelRecord;
import app.profile.model.LabeledValue;
import app.profile.model.LocationRecord;
import app.profile.model.StringListRecord;
import app.profile.model.TextRecord;
import app.profile.model.LazyJsonItem;
import app.profile.model.ContentRecord;
import app.session3.ErrorMessages;
import app.session3.ResultCallback;
import app.session3.UrlHelper;
import app.live.proxy.SdkBootstrap;
import app.ads.base.AdRequestBase;
import app.feed.client.DpNetworkClient;
import app.config7.AppConfig2;
import app.net.auth.HttpRequestBuilder;
import app.sdk.ad.cache.core.net.HttpRequest;
import app.sdk.ad.cache.core.net.HttpResponse;
import sdk.lib.core.module.base.report.EventReporter;
import app.net.response.ListResponse;
import app.text.decrypt.StringDecrypt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 广告请求工具类：构建请求参数、发起请求并解析响应。
 * 提供两层 API：
 * 1. requestAds(...) - 高层接口
 * 2. requestAdItems(...) - 低层接口
 */
public class AdRequestParser {

    /**
     * Bound to the main looper, so anything posted here runs on the UI thread. Only requestAds
     * uses it, to deliver its offline failure 500 ms late instead of inside the caller's own
     * stack.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());


    /**
     * 解析基础配置
     */
    public static TextRecord parseBaseConfig(JSONObject jsonObject) {
        // A null object gives a null record, so a FeedItem whose base-config key is absent ends up
        // with a null base config rather than an empty one.
        if (jsonObject == null) {
            return null;
        }

        // Fills four string fields from four decoded keys; JsonUtils.getString decides what a
        // missing key yields.
        TextRecord textRecord = new TextRecord();
        textRecord.setExtra(JsonUtils.getString(jsonObject, StringDecoder.decodeBytes(new byte[]{}, 35)));
        textRecord.setTitle(JsonUtils.getString(jsonObject, StringDecrypt.decrypt2(new byte[]{}, 136)));
        textRecord.setSummary(JsonUtils.getString(jsonObject, StringDecoder.decodeBytes(new byte[]{}, 54)));
        textRecord.setAuthor(JsonUtils.getString(jsonObject, StringDecrypt.decrypt2(new byte[]{}, 139)));
        return textRecord;
    }

    /**
     * 构建请求参数
     */
    public static Map<String, String> buildRequestParams(ReportParams params, int endTime, Map<String, Object> requestBody) {
        // Every value goes in as a String, and later puts overwrite earlier ones under the same
        // key, so the order of the blocks below decides which value survives.
        Map<String, String> map = new HashMap<>();
        String str4 = AppInfo.getSessionId();

        // The random id and the server-time seconds computed here are each used twice: once as
        // inputs to CryptoUtils.signParams and once as plain parameters, so that both travel
        // alongside the signature they produced.
        String str5 = CryptoUtils.randomShortId();
        long serverTime = SyncTimeManager.getInstance().getServerTime();
        // Server time is in milliseconds and is sent as whole seconds: 1700000123456 ms becomes
        // "1700000123".
        String str6 = String.valueOf(serverTime / 1000);
        String str = CryptoUtils.signParams(str5, SdkConfig2.signKey, str6);
        String accessToken = AdListenerHolder.getInstance().getAccessToken();
        map.put(StringDecoder.decodeBytes(new byte[]{}, 132), StringDecrypt.decrypt2(new byte[]{}, 153));
        map.put(StringDecrypt.decrypt2(new byte[]{}, 31), StringDecrypt.decrypt2(new byte[]{}, 45));
        map.put(StringDecoder.decodeBytes(new byte[]{}, 1), SdkBootstrap.queryReflectiveString());
        map.put(StringDecoder.decodeBytes(new byte[]{}, 147), str);
        map.put(StringDecrypt.decrypt2(new byte[]{}, 126), str6);
        map.put(StringDecrypt.decrypt2(new byte[]{}, 138), str5);
        String str54 = StringDecoder.decodeBytes(new byte[]{}, 72);
        // params is dereferenced from here on without a null check, so a null ReportParams fails
        // with a NullPointerException before any request is built.
        map.put(str54, PushChannelUtils.getChannel(params.eventType));
        String str55 = StringDecrypt.decrypt2(new byte[]{}, 177);
        map.put(str55, accessToken);
        map.put(StringDecrypt.decrypt2(new byte[]{}, 240), params.eventType);
        map.put(StringDecoder.decodeBytes(new byte[]{}, 186), AppInfo.getPackageName());
        String str56 = StringDecrypt.decrypt2(new byte[]{}, 185);
        map.put(str56, AppInfo.getVersionCode());
        String str57 = StringDecoder.decodeBytes(new byte[]{}, 24);
        map.put(str57, "" + Build.VERSION.SDK_INT);
        map.put(StringDecrypt.decrypt2(new byte[]{}, 187), NetworkUtils.getNetworkTypeName(AppContextHolder.getAppContext()));
        map.put(StringDecrypt.decrypt2(new byte[]{}, 220), str4);
        map.put(StringDecrypt.decrypt2(new byte[]{}, 53), AppInfo.getBuildType());
        String str58 = StringDecoder.decodeBytes(new byte[]{}, 91);
        map.put(str58, AppInfo.getOsVersion());
        String str59 = StringDecoder.decodeBytes(new byte[]{}, 81);
        map.put(str59, AppInfo.getBrand());
        String str60 = StringDecrypt.decrypt2(new byte[]{}, 115);
        // This key first carries the app channel; if params.appId is non-empty, the later put
        // under the same str60 key replaces the channel with appId.
        map.put(str60, String.valueOf(AppInfo.getAppChannel(AppContextHolder.getAppContext())));
        map.put(StringDecoder.decodeBytes(new byte[]{}, 231), StringDecoder.decodeBytes(new byte[]{}, 78));
        map.put(StringDecrypt.decrypt2(new byte[]{}, 90), AppInfo.getVersionName());
        String str62 = StringDecoder.decodeBytes(new byte[]{}, 192);
        map.put(str62, AppInfo.getDeviceModel());
        String str63 = StringDecoder.decodeBytes(new byte[]{}, 203);
        map.put(str63, AppUtils.getVersionName());
        String str64 = StringDecrypt.decrypt2(new byte[]{}, 184);
        map.put(str64, params.userAgent);
        // Builds the screen-size string by passing width then height, both read from the
        // application context, to a decoded format pattern using the default locale.
        String format = String.format(Locale.getDefault(), StringDecoder.decodeBytes(new byte[]{}, 31), new Object[]{Integer.valueOf(ScreenUtils2.getScreenWidth(AppContextHolder.getAppContext())), Integer.valueOf(ScreenUtils2.getScreenHeight(AppContextHolder.getAppContext()))});
        String str78 = StringDecoder.decodeBytes(new byte[]{}, 176);
        map.put(str78, format);
        String str79 = StringDecrypt.decrypt2(new byte[]{}, 231);
        map.put(str79, StringDecoder.decodeBytes(new byte[]{}, 222));
        if (!TextUtils.isEmpty(params.appId)) {
            map.put(str60, params.appId);
        }
        if (!TextUtils.isEmpty(params.endpoint)) {
            map.put(StringDecrypt.decrypt2(new byte[]{}, 67), params.endpoint);
        }
        String str82 = StringDecoder.decodeBytes(new byte[]{}, 187);
        // Exactly one of two decoded values is sent, chosen by whether the privacy controller
        // reports teenager mode.
        map.put(str82, SdkConfig2.getPrivacyController().isTeenagerMode() ? StringDecoder.decodeBytes(new byte[]{}, 188) : StringDecrypt.decrypt2(new byte[]{}, 209));
        // The sandbox flag adds two fixed pairs here. It also blocks the status block below and,
        // together with compressed, makes the response parser keep the raw item array.
        if (params.sandbox) {
            map.put(StringDecoder.decodeBytes(new byte[]{}, 150), StringDecrypt.decrypt2(new byte[]{}, 31));
            map.put(StringDecoder.decodeBytes(new byte[]{}, 107), StringDecrypt.decrypt2(new byte[]{}, 172));
        }
        // Each optional string below is added only when TextUtils.isEmpty is false, so both null
        // and "" leave the key out entirely.
        if (!TextUtils.isEmpty(params.sessionId)) {
            map.put(StringDecoder.decodeBytes(new byte[]{}, 255), params.sessionId);
        }
        if (!TextUtils.isEmpty(params.token)) {
            map.put(StringDecrypt.decrypt2(new byte[]{}, 238), params.token);
        }
        if (!TextUtils.isEmpty(params.label)) {
            map.put(StringDecrypt.decrypt2(new byte[]{}, 210), params.label);
        }
        if (!TextUtils.isEmpty(params.action)) {
            map.put(StringDecrypt.decrypt2(new byte[]{}, 234), params.action);
        }
        if (!TextUtils.isEmpty(params.userAgentValue)) {
            map.put(StringDecoder.decodeBytes(new byte[]{}, 176), params.userAgentValue);
        }
        if (!TextUtils.isEmpty(params.category)) {
            map.put(StringDecoder.decodeBytes(new byte[]{}, 230), params.category);
        }
        String str65 = StringDecoder.decodeBytes(new byte[]{}, 82);
        // Always present, carrying one of two decoded values according to params.compressed.
        map.put(str65, params.compressed ? StringDecoder.decodeBytes(new byte[]{}, 179) : StringDecoder.decodeBytes(new byte[]{}, 107));
        // retryCount 1 adds nothing, and so does an eventType matching neither of the two decoded
        // values. Otherwise, retryCount 2, or an eventType equal to the third decoded value, adds
        // the first pair. retryCount 3 adds the second pair, but only when that third match fails.
        // For example, with a matching eventType, retryCount 3 adds the second pair, while
        // retryCount 0 or 4 adds nothing.
        if (params.retryCount == 1) {
        } else if (!StringDecrypt.decrypt2(new byte[]{}, 130).equals(params.eventType) && !StringDecrypt.decrypt2(new byte[]{}, 41).equals(params.eventType)) {
        } else {
            if (StringDecrypt.decrypt2(new byte[]{}, 66).equals(params.eventType) || params.retryCount == 2) {
                map.put(StringDecrypt.decrypt2(new byte[]{}, 38), StringDecoder.decodeBytes(new byte[]{}, 73));
            } else if (params.retryCount == 3) {
                map.put(StringDecrypt.decrypt2(new byte[]{}, 85), StringDecoder.decodeBytes(new byte[]{}, 88));
            }
        }
        // Only the endTime value 2 (used by requestAds and buildDefaultParams) can add this "0"
        // entry, and only while AppConfig2 reports a session count of zero.
        if (endTime == 2 && AppConfig2.getInstance().getSessionCount() == 0) {
            map.put(StringDecrypt.decrypt2(new byte[]{}, 59), String.valueOf(0));
        }
        // The retryable path sends the page token, fixed decoded pairs and a timestamp one below
        // params.timestamp. For example, a timestamp of 1000 is sent as "999".
        if (params.retryable) {
            map.put(StringDecoder.decodeBytes(new byte[]{}, 110), params.pageToken);
            map.put(StringDecrypt.decrypt2(new byte[]{}, 151), String.valueOf(params.timestamp - 1));
            map.put(StringDecoder.decodeBytes(new byte[]{}, 181), StringDecoder.decodeBytes(new byte[]{}, 76));
            map.put(StringDecrypt.decrypt2(new byte[]{}, 63), StringDecoder.decodeBytes(new byte[]{}, 75));
            map.put(StringDecoder.decodeBytes(new byte[]{}, 45), StringDecoder.decodeBytes(new byte[]{}, 215));
        }
        // The four status fields are sent together or not at all. They need endTime 2, a
        // non-sandbox request and a non-null status; status.name is concatenated with "", so a
        // null name is sent as "null".
        if (endTime == 2 && !params.sandbox && params.status != null) {
            map.put(StringDecrypt.decrypt2(new byte[]{}, 100), "" + params.status.name);
            map.put(StringDecoder.decodeBytes(new byte[]{}, 144), params.status.value);
            map.put(StringDecoder.decodeBytes(new byte[]{}, 171), params.status.timestamp + "");
            map.put(StringDecoder.decodeBytes(new byte[]{}, 20), params.status.label);
        }
        // Both ratio and weight must be positive. Each is then converted with ScreenUtils2.dp2px
        // before being turned into a string; if either is zero or negative, neither is sent.
        if (params.ratio > 0.0f && params.weight > 0.0f) {
            map.put(StringDecrypt.decrypt2(new byte[]{}, 15), String.valueOf(ScreenUtils2.dp2px(params.ratio)));
            map.put(StringDecoder.decodeBytes(new byte[]{}, 228), String.valueOf(ScreenUtils2.dp2px(params.weight)));
        }
        // Priority is sent only when appId equals one of two decoded values; with a null appId
        // both equals calls are false.
        if (StringDecrypt.decrypt2(new byte[]{}, 73).equals(params.appId) || StringDecoder.decodeBytes(new byte[]{}, 200).equals(params.appId)) {
            map.put(StringDecoder.decodeBytes(new byte[]{}, 151), String.valueOf(params.priority));
        }
        // For non-retryable requests, a flag is always added. A null body, or a body whose decoded
        // entry does not equal the decoded value, puts "0" under the key from decodeBytes 137. A
        // match puts "1" under the key from decrypt2 0.
        if (!params.retryable) {
            if (requestBody == null || !StringDecoder.decodeBytes(new byte[]{}, 220).equals(requestBody.get(StringDecoder.decodeBytes(new byte[]{}, 215)))) {
                map.put(StringDecoder.decodeBytes(new byte[]{}, 137), String.valueOf(0));
            } else {
                map.put(StringDecrypt.decrypt2(new byte[]{}, 0), String.valueOf(1));
            }
        }
        // durationMs and count go out only as a pair, gated by durationMs alone, so count is sent
        // even when it is zero.
        if (params.durationMs > 0) {
            map.put(StringDecrypt.decrypt2(new byte[]{}, 44), String.valueOf(params.durationMs));
            map.put(StringDecrypt.decrypt2(new byte[]{}, 74), String.valueOf(params.count));
        }
        if (params.timeoutMs > 0) {
            map.put(StringDecoder.decodeBytes(new byte[]{}, 78), String.valueOf(params.timeoutMs));
        }
        // The map is new on every call, so callers may change it freely.
        return map;
    }

    /**
     * 解析广告数据 (低层接口)
     */
    public static ListResponse parseAdData(JSONObject response) {
        // Same as parseAdList with compact false, so the raw item array is not kept on the
        // response; requestAdItems uses this path.
        return parseAdList(false, response);
    }

    /**
     * Uses endTime 2 and a null body, so a non-retryable request gets the "0" body flag and may
     * get the session-count and status entries.
     */
    public static Map<String, String> buildDefaultParams(ReportParams reportParams) {
        return buildRequestParams(reportParams, 2, null);
    }

    /**
     * 解析后台信息
     */
    public static ContentRecord parseInfo(JSONObject jSONObject) {
        // A null object gives null, so a FeedItem without this nested object keeps a null info
        // record.
        if (jSONObject == null) {
            return null;
        }
        // Reads strings, two booleans, an int and a long from nine decoded keys; the defaults for
        // missing keys are those of the JsonUtils getters.
        ContentRecord infoRecord = new ContentRecord();
        String str = StringDecoder.decodeBytes(new byte[]{}, 179);
        infoRecord.setBodyText(JsonUtils.getString(jSONObject, str));
        String str2 = StringDecrypt.decrypt2(new byte[]{}, 218);
        infoRecord.setAlt(JsonUtils.getString(jSONObject, str2));
        String str3 = StringDecoder.decodeBytes(new byte[]{}, 216);
        infoRecord.setCollapsed(JsonUtils.getBoolean(jSONObject, str3));
        String str5 = StringDecrypt.decrypt2(new byte[]{}, 53);
        infoRecord.setRows(JsonUtils.getInt(jSONObject, str5));
        String str7 = StringDecoder.decodeBytes(new byte[]{}, 118);
        infoRecord.setSubtitle(JsonUtils.getString(jSONObject, str7));
        String str9 = StringDecrypt.decrypt2(new byte[]{}, 145);
        infoRecord.setDuration(JsonUtils.getLong(jSONObject, str9));
        String str11 = StringDecrypt.decrypt2(new byte[]{}, 77);
        infoRecord.setFootnote(JsonUtils.getString(jSONObject, str11));
        String str12 = StringDecoder.decodeBytes(new byte[]{}, 209);
        infoRecord.setHeading(JsonUtils.getString(jSONObject, str12));
        String str14 = StringDecoder.decodeBytes(new byte[]{}, 19);
        infoRecord.setVisible(JsonUtils.getBoolean(jSONObject, str14));
        return infoRecord;
    }

    /**
     * 解析 bannerId 配置
     */
    public static LazyJsonItem parseBannerConfig(JSONObject jsonObject) {
        // A null object gives null, so a FeedItem without this key has no banner config.
        if (jsonObject == null) {
            return null;
        }

        LazyJsonItem bannerConfig = new LazyJsonItem();
        // The source JSON is kept on the item as well, so fields not read below stay reachable
        // through it.
        bannerConfig.setJson(jsonObject);
        bannerConfig.setWeight(JsonUtils.getInt(jsonObject, StringDecoder.decodeBytes(new byte[]{}, 36)));
        bannerConfig.setNote(JsonUtils.getString(jsonObject, StringDecoder.decodeBytes(new byte[]{}, 95)));
        bannerConfig.setEnabled(JsonUtils.getBoolean(jsonObject, StringDecoder.decodeBytes(new byte[]{}, 33)));
        bannerConfig.setLabel(JsonUtils.getString(jsonObject, StringDecoder.decodeBytes(new byte[]{}, 70)));
        // The rating is read as a double, defaulting to 0.0 when absent, and narrowed to float.
        bannerConfig.setRating((float) JsonUtils.getDouble(jsonObject, StringDecrypt.decrypt2(new byte[]{}, 240), (double) 0.0f));
        bannerConfig.setCode(JsonUtils.getString(jsonObject, StringDecoder.decodeBytes(new byte[]{}, 73)));
        bannerConfig.setTag(JsonUtils.getString(jsonObject, StringDecoder.decodeBytes(new byte[]{}, 230)));
        bannerConfig.setAlias(JsonUtils.getString(jsonObject, StringDecoder.decodeBytes(new byte[]{}, 236)));

        return bannerConfig;
    }

    /**
     * 解析分组
     */
    public static StringListRecord parseGroup(JSONObject jsonObject) {
        // An empty object is treated like null here, unlike the other parsers, so {} produces no
        // record. The null is still added to the item by parseCreativeItem.
        if (jsonObject == null || jsonObject.length() <= 0) {
            return null;
        } else {
            StringListRecord feedGroup = new StringListRecord();
            feedGroup.setPrefix(JsonUtils.getString(jsonObject, StringDecoder.decodeBytes(new byte[]{}, 167)));
            feedGroup.setSuffix(JsonUtils.getString(jsonObject, StringDecrypt.decrypt2(new byte[]{}, 110)));
            feedGroup.setLength(JsonUtils.getInt(jsonObject, StringDecoder.decodeBytes(new byte[]{}, 97)));
            feedGroup.setStart(JsonUtils.getInt(jsonObject, StringDecoder.decodeBytes(new byte[]{}, 178)));
            // Each element of this array contributes one value. optJSONObject gives null for a
            // non-object element, and whatever JsonUtils.getString returns for that null is still
            // added, so the value count equals the array length.
            JSONArray array = JsonUtils.getJSONArray(jsonObject, StringDecoder.decodeBytes(new byte[]{}, 25));
            if (array != null) {
                int len = array.length();
                for (int i = 0; i < len; i++) {
                    feedGroup.addValue(JsonUtils.getString(array.optJSONObject(i), StringDecoder.decodeBytes(new byte[]{}, 218)));
                }
            }
            return feedGroup;
        }
    }

    /**
     * 请求广告数据 (高层接口)
     * <p>
     * 使用返回类型 {@link ListResponse}
     *
     * @param callback      回调
     * @param reportParams       请求参数
     * @param requestBody 扩展请求体
     */
    public static void requestAds(final ResultCallback<ListResponse> callback,
                                  @NonNull final ReportParams reportParams,
                                  @Nullable final Map<String, Object> requestBody) {
        // When offline, the -4 error is reported right away with duration 0. The callback is
        // posted to the main thread 500 ms later, and the method returns without sending anything.
        if (!NetworkUtils.hasActiveConnection(AppContextHolder.getAppContext())) {
            EventReporter.reportError(reportParams, 0, null, -4,
                    ErrorMessages.getMessage(-4), null, requestBody);

            // The callback is checked for null inside the Runnable, so a null callback makes the
            // delayed task a no-op.
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.onFail(-4,
                                ErrorMessages.getMessage(-4), null);
                    }
                }
            }, 500);
            return;
        }

        // Runs before the request is built, and only on this path; requestAdItems skips it.
        AppConfig2.getInstance().checkForUpdate();

        EventReporter.reportStart(reportParams, requestBody);

        HttpRequestBuilder builder = (HttpRequestBuilder) DpNetworkClient.createDataSource();
        // The retryable flag chooses both the endpoint here and the pageToken and timestamp block
        // inside buildRequestParams, so the two always agree.
        builder.setUrl(reportParams.retryable ? UrlHelper.getRetryUrl() : UrlHelper.getDefaultUrl());
        builder.addHeader(StringDecoder.decodeBytes(new byte[]{}, 85),
                StringDecoder.decodeBytes(new byte[]{}, 83));
        // A fresh random token is generated for each request.
        builder.addHeader(StringDecrypt.decrypt2(new byte[]{}, 202), CryptoUtils.randomToken());
        builder.setParams(buildRequestParams(reportParams, 2, requestBody));

        builder.enqueue(new AdRequestBase<String>() {
            @Override
            public void load(HttpRequest request, HttpResponse<String> response) {
                // startTime is inherited from AdRequestBase; the difference from
                // SystemClock.elapsedRealtime gives the round-trip duration sent with either
                // report.
                long sessionDuration = SystemClock.elapsedRealtime() - startTime;
                String message = null;

                try {
                    JSONObject jsonObject = JsonUtils.parseJSONObject(response.body);
                    // The raw item array is kept on the response when the request was sandboxed or
                    // compressed.
                    ListResponse newsResponse = parseAdList(reportParams.sandbox || reportParams.compressed, jsonObject);
                    message = newsResponse.getMessage();

                    if (newsResponse.isSuccess()) {
                        // The cache path is stored on every success. The cache limit and last
                        // version are stored only when not -1, and the version code only when not
                        // 0, so each of those values stays unchanged when the server omits it.
                        AppConfig2.getInstance().setCachePath(newsResponse.getPagination().getCachePath());

                        if (newsResponse.getPagination().getCacheLimit() > -1) {
                            AppConfig2.getInstance().setCacheLimit(newsResponse.getPagination().getCacheLimit());
                        }
                        if (newsResponse.getPagination().getLastVersion() > -1) {
                            AppConfig2.getInstance().setLastVersion(newsResponse.getPagination().getLastVersion());
                        }
                        if (newsResponse.getPagination().getVersionCode() != 0) {
                            AppConfig2.getInstance().setVersionCode(newsResponse.getPagination().getVersionCode());
                        }

                        // Reporting happens before the callback, so a session is recorded even if
                        // the callback then throws.
                        EventReporter.reportSession(reportParams, sessionDuration, message, newsResponse, requestBody);

                        if (callback != null) {
                            callback.onSuccess(newsResponse);
                        }
                    } else {
                        int code = newsResponse.getCode();
                        String description = newsResponse.getDescription();

                        // An empty server description falls back to the local message for the same
                        // code, so onFail always receives text whenever ErrorMessages knows that
                        // code.
                        if (TextUtils.isEmpty(description)) {
                            description = ErrorMessages.getMessage(code);
                        }

                        EventReporter.reportError(reportParams, sessionDuration, message, code, description, null, requestBody);

                        if (callback != null) {
                            callback.onFail(code, description, newsResponse);
                        }
                    }

                } catch (Throwable t) {
                    DebugLog.error(StringDecoder.decodeBytes(new byte[]{}, 1), StringDecoder.decodeBytes(new byte[]{}, 125), t);
                    EventReporter.reportError(reportParams, sessionDuration, message,
                            -2, ErrorMessages.getMessage(-2), t, requestBody);

                    if (callback != null) {
                        callback.onFail(-2,
                                ErrorMessages.getMessage(-2), null);
                    }
                }
            }

            @Override
            public void onFail(HttpRequest request, int errorCode, String message, Throwable t) {
                long sessionDuration = SystemClock.elapsedRealtime() - startTime;
                EventReporter.reportError(reportParams, sessionDuration, null, errorCode, message, t, requestBody);

                if (callback != null) {
                    callback.onFail(errorCode, message, null);
                }
            }
        });
    }

    /**
     * 映射列表响应，并解析广告数据
     */
    public static ListResponse parseAdList(boolean compact, JSONObject response) {
        // parseFromJson fills the common response fields before the item list is built, so
        // result.getMessage() is ready when items are tagged below.
        ListResponse result = new ListResponse();
        result.parseFromJson(response);
        String str = StringDecrypt.decrypt2(new byte[]{}, 113);
        // hasMore defaults to true when the key is missing.
        result.setHasMore(JsonUtils.getBooleanWithDefault(response, str, true));
        // The list is always created, so getItems() is non-null even when the response has no item
        // array.
        result.setItems(new ArrayList<>());

        // 解析条目数组
        String str2 = StringDecrypt.decrypt2(new byte[]{}, 177);
        JSONArray creativeArray = JsonUtils.getJSONArray(response, str2);

        if (compact) {
            // In compact mode the unparsed array is kept too, but items are still parsed either
            // way.
            result.setJsonArray(creativeArray);
        }

        if (creativeArray != null) {
            int len = creativeArray.length();
            for (int i = 0; i < len; i++) {
                // Every element goes through parseCreativeItem, including non-objects, for which
                // optJSONObject gives null. A creation time that Long.valueOf cannot parse throws
                // a NumberFormatException out of this method and ends the whole parse.
                FeedItem item = parseCreativeItem(creativeArray.optJSONObject(i));
                if (item != null) {
                    // Each item carries the response's message, so it can be read without the
                    // surrounding ListResponse.
                    item.setSourceMessage(result.getMessage());
                    result.getItems().add(item);
                }
            }
        }
        return result;
    }

    /**
     * 解析应用信息
     */
    public static AppDetailRecord parseAppInfo(JSONObject jsonObject) {
        // A null object gives null, so a FeedItem missing this nested object has a null app
        // record.
        if (jsonObject == null) {
            return null;
        }
        AppDetailRecord appInfo = new AppDetailRecord();
        String str = StringDecrypt.decrypt2(new byte[]{}, 224);
        appInfo.setName(JsonUtils.getInt(jsonObject, str));
        String str2 = StringDecrypt.decrypt2(new byte[]{}, 25);
        appInfo.setDescription(JsonUtils.getString(jsonObject, str2));
        String str4 = StringDecoder.decodeBytes(new byte[]{}, 187);
        appInfo.setPackageName(JsonUtils.getString(jsonObject, str4));
        String str3 = StringDecoder.decodeBytes(new byte[]{}, 176);
        // Read as a double with a 0.0 default and narrowed to float.
        appInfo.setRating((float) JsonUtils.getDouble(jsonObject, str3, (double) 0.0f));
        JSONArray array = JsonUtils.getJSONArray(jsonObject, StringDecoder.decodeBytes(new byte[]{}, 132));
        if (array != null) {
            int len = array.length();
            for (int i = 0; i < len; i++) {
                // Each array element becomes one LabeledValue, even when optJSONObject gives null
                // for a non-object element; its fields then come from JsonUtils getters called
                // with a null object.
                JSONObject obj = array.optJSONObject(i);
                LabeledValue labeledStatInfo = new LabeledValue();
                labeledStatInfo.setName(JsonUtils.getString(obj, StringDecoder.decodeBytes(new byte[]{}, 240)));
                labeledStatInfo.applyHint(JsonUtils.getString(obj, StringDecrypt.decrypt2(new byte[]{}, 210)));
                labeledStatInfo.setValue(JsonUtils.getString(obj, StringDecoder.decodeBytes(new byte[]{}, 170)));
                labeledStatInfo.setTimestamp(JsonUtils.getLong(obj, StringDecoder.decodeBytes(new byte[]{}, 111)));
                labeledStatInfo.setDuration(JsonUtils.getLong(obj, StringDecrypt.decrypt2(new byte[]{}, 44)));
                labeledStatInfo.applyLabel(JsonUtils.getString(obj, StringDecrypt.decrypt2(new byte[]{}, 205)));
                labeledStatInfo.applyNote(JsonUtils.getString(obj, StringDecoder.decodeBytes(new byte[]{}, 227)));
                labeledStatInfo.setPriority(JsonUtils.getInt(obj, StringDecrypt.decrypt2(new byte[]{}, 5)));
                labeledStatInfo.setLimit(JsonUtils.getInt(obj, StringDecoder.decodeBytes(new byte[]{}, 206)));
                labeledStatInfo.setRetries(JsonUtils.getInt(obj, StringDecoder.decodeBytes(new byte[]{}, 155)));
                appInfo.addItem(labeledStatInfo);
            }
        }
        return appInfo;
    }

    /**
     * 解析地理位置信息
     */
    public static LocationRecord parseLocation(JSONObject jSONObject) {
        // A null object gives null; parseCreativeItem still adds that null to the item's
        // locations.
        if (jSONObject == null) {
            return null;
        }
        LocationRecord feedLocation = new LocationRecord();
        String str = StringDecrypt.decrypt2(new byte[]{}, 37);
        feedLocation.setRegion(JsonUtils.getString(jSONObject, str));
        String str2 = StringDecrypt.decrypt2(new byte[]{}, 61);
        feedLocation.setCity(JsonUtils.getString(jSONObject, str2));
        String str4 = StringDecrypt.decrypt2(new byte[]{}, 98);
        feedLocation.setPrecise(JsonUtils.getBoolean(jSONObject, str4));
        return feedLocation;
    }

    /**
     * 解析视频信息
     */
    public static LabelRecord parseVideoInfo(JSONObject videoJson) {
        // A null object gives null, leaving the item without a video record.
        if (videoJson == null) {
            return null;
        } else {
            LabelRecord videoInfo = new LabelRecord();
            videoInfo.setCaption(JsonUtils.getString(videoJson, StringDecoder.decodeBytes(new byte[]{}, 143)));
            videoInfo.setLabel(JsonUtils.getString(videoJson, StringDecrypt.decrypt2(new byte[]{}, 57)));
            videoInfo.setHint(JsonUtils.getString(videoJson, StringDecoder.decodeBytes(new byte[]{}, 0)));
            // The priority arrives as a string and is converted with Long.valueOf. A missing or
            // non-numeric value throws NumberFormatException, which is not caught here and so
            // fails the whole item.
            videoInfo.setPriority(Long.valueOf(JsonUtils.getString(videoJson, StringDecrypt.decrypt2(new byte[]{}, 31))));
            return videoInfo;
        }
    }

    /**
     * 解析 单个广告对象
     */
    public static FeedItem parseCreativeItem(JSONObject jsonObject) {
        // A FeedItem is always returned, never null. A failure on any required field throws
        // instead.
        FeedItem creativeItem = new FeedItem();
        creativeItem.bindJson(jsonObject);
        // 解析时间字段，更新时间无法解析时沿用创建时间
        String fieldVal = JsonUtils.getString(jsonObject, StringDecrypt.decrypt2(new byte[]{}, 28));
        String updateVal = JsonUtils.getString(jsonObject, StringDecoder.decodeBytes(new byte[]{}, 204));
        // The creation time is required: Long.valueOf throws NumberFormatException on null or
        // non-numeric text. The update time, by contrast, falls back to the creation time, so
        // "1700" with a bad update value gives update time 1700.
        creativeItem.setCreateTime(Long.valueOf(fieldVal));
        try {
            creativeItem.setUpdateTime(Long.valueOf(updateVal));
        } catch (Throwable t) {
            creativeItem.setUpdateTime(creativeItem.getCreateTime());
        }
        //简单值读取
        creativeItem.setTitle(JsonUtils.getString(jsonObject, StringDecrypt.decrypt2(new byte[]{}, 132)));
        creativeItem.setStatus(JsonUtils.getInt(jsonObject, StringDecrypt.decrypt2(new byte[]{}, 27)));
        creativeItem.setCover(JsonUtils.getString(jsonObject, StringDecoder.decodeBytes(new byte[]{}, 228)));
        creativeItem.setUrl(JsonUtils.getString(jsonObject, StringDecrypt.decrypt2(new byte[]{}, 3)));
        creativeItem.setSource(JsonUtils.getString(jsonObject, StringDecoder.decodeBytes(new byte[]{}, 129)));
        creativeItem.setSummary(JsonUtils.getString(jsonObject, StringDecoder.decodeBytes(new byte[]{}, 19)));
        creativeItem.setTop(JsonUtils.getLong(jsonObject, StringDecrypt.decrypt2(new byte[]{}, 69)));
        creativeItem.setRead(JsonUtils.getLong(jsonObject, StringDecoder.decodeBytes(new byte[]{}, 47)));
        creativeItem.setLink(JsonUtils.getString(jsonObject, StringDecoder.decodeBytes(new byte[]{}, 250)));
        creativeItem.setAuthor(JsonUtils.getString(jsonObject, StringDecrypt.decrypt2(new byte[]{}, 176)));
        creativeItem.setType(JsonUtils.getInt(jsonObject, StringDecoder.decodeBytes(new byte[]{}, 67)));
        creativeItem.setTime(JsonUtils.getBoolean(jsonObject, StringDecrypt.decrypt2(new byte[]{}, 250)));
        creativeItem.setLevel(JsonUtils.getInt(jsonObject, StringDecoder.decodeBytes(new byte[]{}, 109)));
        creativeItem.setLikes(JsonUtils.getInt(jsonObject, StringDecoder.decodeBytes(new byte[]{}, 80)));
        creativeItem.setComments(JsonUtils.getInt(jsonObject, StringDecoder.decodeBytes(new byte[]{}, 182)));
        creativeItem.setTag(JsonUtils.getString(jsonObject, StringDecrypt.decrypt2(new byte[]{}, 16)));
        creativeItem.setWidth(JsonUtils.getInt(jsonObject, StringDecoder.decodeBytes(new byte[]{}, 10)));
        creativeItem.setHeight(JsonUtils.getInt(jsonObject, StringDecrypt.decrypt2(new byte[]{}, 8)));
        creativeItem.setDuration(JsonUtils.getInt(jsonObject, StringDecoder.decodeBytes(new byte[]{}, 192)));
        creativeItem.setCategory(JsonUtils.getString(jsonObject, StringDecrypt.decrypt2(new byte[]{}, 17)));
        creativeItem.setRank(JsonUtils.getInt(jsonObject, StringDecrypt.decrypt2(new byte[]{}, 24)));
        String key = StringDecrypt.decrypt2(new byte[]{}, 57);
        // The index defaults to 0, max count to -1, hidden to false, score to 0 and sort to 0 when
        // their keys are missing. The other scalar fields take the JsonUtils getters' defaults.
        creativeItem.setIndex(JsonUtils.getIntWithDefault(jsonObject, key, 0));
        creativeItem.setExtra(JsonUtils.getString(jsonObject, StringDecoder.decodeBytes(new byte[]{}, 140)));
        creativeItem.setIcon(JsonUtils.getString(jsonObject, StringDecrypt.decrypt2(new byte[]{}, 34)));
        creativeItem.setMaxCount(JsonUtils.getIntWithDefault(jsonObject, StringDecoder.decodeBytes(new byte[]{}, 179), -1));
        creativeItem.setHidden(JsonUtils.getBooleanWithDefault(jsonObject, StringDecoder.decodeBytes(new byte[]{}, 18), false));
        creativeItem.setScheme(JsonUtils.getString(jsonObject, StringDecoder.decodeBytes(new byte[]{}, 175)));
        creativeItem.setMime(JsonUtils.getString(jsonObject, StringDecoder.decodeBytes(new byte[]{}, 81)));
        creativeItem.setPlatform(JsonUtils.getString(jsonObject, StringDecoder.decodeBytes(new byte[]{}, 255)));
        //解析数组置入容器
        String groupsKey = StringDecoder.decodeBytes(new byte[]{}, 217);
        // Each group element is parsed and added, including nulls from parseGroup for missing or
        // empty objects, so the group count equals the array length.
        JSONArray groupsArray = JsonUtils.getJSONArray(jsonObject, groupsKey);
        if (groupsArray != null) {
            int len = groupsArray.length();
            for (int i = 0; i < len; i++) {
                StringListRecord group = parseGroup(groupsArray.optJSONObject(i));
                creativeItem.addGroup(group);
            }
        }
        String locationsKey = StringDecoder.decodeBytes(new byte[]{}, 30);
        // The same rule applies to locations: one entry per array element, null for non-object
        // elements.
        JSONArray locationsArray = JsonUtils.getJSONArray(jsonObject, locationsKey);
        if (locationsArray != null) {
            int len = locationsArray.length();
            for (int i = 0; i < len; i++) {
                LocationRecord location = parseLocation(locationsArray.optJSONObject(i));
                creativeItem.addLocation(location);
            }
        }
        //解析对象置入容器
        String infoKey = StringDecrypt.decrypt2(new byte[]{}, 98);
        // Each nested object below is parsed by its own method. Each of those returns null for a
        // null object, so an absent sub-object leaves the matching field null.
        JSONObject infoJson = JsonUtils.getJSONObject(jsonObject, infoKey);
        ContentRecord feedInfoObject = parseInfo(infoJson);
        creativeItem.setInfo(feedInfoObject);
        String appInfoKey = StringDecoder.decodeBytes(new byte[]{}, 229);
        JSONObject appInfoJson = JsonUtils.getJSONObject(jsonObject, appInfoKey);
        AppDetailRecord feedAppInfo = parseAppInfo(appInfoJson);
        creativeItem.setAppInfo(feedAppInfo);
        String bannerKey = StringDecrypt.decrypt2(new byte[]{}, 161);
        JSONObject bannerJson = JsonUtils.getJSONObject(jsonObject, bannerKey);
        LazyJsonItem feedBannerConfig = parseBannerConfig(bannerJson);
        creativeItem.setBanner(feedBannerConfig);
        String videoKey = StringDecrypt.decrypt2(new byte[]{}, 96);
        JSONObject videoJson = JsonUtils.getJSONObject(jsonObject, videoKey);
        LabelRecord feedVideoInfo = parseVideoInfo(videoJson);
        creativeItem.setVideo(feedVideoInfo);
        String baseKey = StringDecrypt.decrypt2(new byte[]{}, 214);
        JSONObject baseJson = JsonUtils.getJSONObject(jsonObject, baseKey);
        TextRecord feedBaseConfig = parseBaseConfig(baseJson);
        creativeItem.setBaseConfig(feedBaseConfig);
        // These string fields use a null default, so an absent key stays null.
        creativeItem.setDesc(JsonUtils.getStringWithDefault(jsonObject, StringDecoder.decodeBytes(new byte[]{}, 116), null));
        creativeItem.setBgColor(JsonUtils.getStringWithDefault(jsonObject, StringDecoder.decodeBytes(new byte[]{}, 167), null));
        creativeItem.setTextColor(JsonUtils.getStringWithDefault(jsonObject, StringDecrypt.decrypt2(new byte[]{}, 131), null));
        creativeItem.setScore((float) JsonUtils.getDouble(jsonObject, StringDecrypt.decrypt2(new byte[]{}, 24), 0));
        creativeItem.setSort(JsonUtils.getIntWithDefault(jsonObject, StringDecoder.decodeBytes(new byte[]{}, 222), 0));
        //子广告项解析
        String childrenKey = StringDecoder.decodeBytes(new byte[]{}, 99);
        // Children are parsed by recursion on this same method, so nesting depth follows the JSON.
        // Non-object elements are skipped here, unlike groups and locations, and a child with a
        // bad creation time aborts the parent.
        JSONArray array = JsonUtils.getJSONArray(jsonObject, childrenKey);
        if (array != null && array.length() > 0) {
            int len = array.length();
            for (int i = 0; i < len; i++) {
                JSONObject sampleObj = array.optJSONObject(i);
                if (sampleObj == null) continue;
                creativeItem.addChild(parseCreativeItem(sampleObj));
            }
        }
        // The footer is stored as the raw JSONObject, not parsed into a model.
        creativeItem.setFooter(JsonUtils.getJSONObject(jsonObject, StringDecrypt.decrypt2(new byte[]{}, 196)));
        creativeItem.setIconUrl(JsonUtils.getStringWithDefault(jsonObject, StringDecrypt.decrypt2(new byte[]{}, 217), null));
        creativeItem.setAction(JsonUtils.getStringWithDefault(jsonObject, StringDecrypt.decrypt2(new byte[]{}, 156), null));
        return creativeItem;
    }

    /**
     * 请求广告数据 (低层接口)
     *
     * @param callback  回调
     * @param reportParams   请求参数
     * @param requestBody 扩展请求体
     */
    public static void requestAdItems(final ResultCallback<ListResponse> callback, @NonNull final ReportParams reportParams, Map<String, Object> requestBody) {
        // When offline, the -4 error is reported and the callback fails synchronously on the
        // caller's thread, with no delay, unlike requestAds.
        if (!NetworkUtils.hasActiveConnection(AppContextHolder.getAppContext())) {
            EventReporter.reportError(reportParams, 0, null, -4,
                    ErrorMessages.getMessage(-4), null, requestBody);
            if (callback != null) {
                callback.onFail(-4,
                        ErrorMessages.getMessage(-4), null);
            }
            return;
        }

        EventReporter.reportStart(reportParams, requestBody);

        HttpRequestBuilder builder = (HttpRequestBuilder) DpNetworkClient.createDataSource();
        // Always uses the base URL, whatever the retryable flag says, although buildRequestParams
        // still adds its retryable parameters.
        builder.setUrl(UrlHelper.getBaseUrl());
        builder.addHeader(StringDecrypt.decrypt2(new byte[]{}, 177), StringDecrypt.decrypt2(new byte[]{}, 241));
        builder.addHeader(StringDecrypt.decrypt2(new byte[]{}, 195), CryptoUtils.randomToken());
        // Passes endTime 1, so the session-count entry and the status block in buildRequestParams
        // are never added on this path.
        builder.setParams(buildRequestParams(reportParams, 1, requestBody));

        builder.enqueue(new AdRequestBase<String>() {
            @Override
            public void load(HttpRequest request, HttpResponse<String> response) {
                long sessionDuration = SystemClock.elapsedRealtime() - startTime;
                String message = null;
                try {
                    JSONObject jsonObject = JsonUtils.parseJSONObject(response.body);
                    // Parses without compact mode, so the raw item array is never kept.
                    ListResponse newsResponse = parseAdData(jsonObject);
                    message = newsResponse.getMessage();

                    if (newsResponse.isSuccess()) {
                        // Unlike requestAds, success does not write pagination values into
                        // AppConfig2; it only reports and calls the callback.
                        EventReporter.reportSession(reportParams, sessionDuration, message, newsResponse, requestBody);

                        if (callback != null) {
                            callback.onSuccess(newsResponse);
                        }
                    } else {
                        int code = newsResponse.getCode();
                        String description = newsResponse.getDescription();

                        // An empty server description is replaced with the local message for the
                        // response code.
                        if (TextUtils.isEmpty(description)) {
                            description = ErrorMessages.getMessage(code);
                        }

                        EventReporter.reportError(reportParams, sessionDuration, message, code, description, null, requestBody);

                        if (callback != null) {
                            callback.onFail(code, description, newsResponse);
                        }
                    }

                } catch (Throwable t) {
                    EventReporter.reportError(reportParams, sessionDuration, message,
                            -2, ErrorMessages.getMessage(-2), t, requestBody);

                    if (callback != null) {
                        callback.onFail(-2,
                                ErrorMessages.getMessage(-2), null);
                    }
                }
            }

            @Override
            public void onFail(HttpRequest request, int errorCode, String message, Throwable t) {

                // Duration is measured from the inherited startTime, as on the success path, so
                // both reports time the same span.
                long sessionDuration = SystemClock.elapsedRealtime() - startTime;
                EventReporter.reportError(reportParams, sessionDuration, null, errorCode, message, t, requestBody);
                if (callback != null) {

                    callback.onFail(errorCode, message, null);
                }

            }
        });
    }
}
