/*
 * Singleton entry point that routes each content API call to a sender class in
 * analytics.upload.payload, passing the caller's ResultCallback along. Settings and ad-code
 * requests go through get() instead. get() posts the common parameters to UrlHelper's base URL
 * with a request from DpNetworkClient, parses the JSON text into the given response object and
 * reports success or a coded failure. A failure carries one of three things: the HTTP layer's code
 * and message, -2 for a body that cannot be parsed, or the server's own code with its description
 * or the matching ErrorMessages text.
 */
package app.session3;

import android.text.TextUtils;

import analytics.upload.payload.AdRequestParser;
import analytics.upload.payload.AdapterFactory;
import analytics.upload.payload.BaseFragment;
import analytics.upload.payload.JsonResponseParser;
import analytics.upload.payload.ReportParams;
import analytics.upload.payload.SignedApi;
import app.ads.base.AdRequestBase;
import app.cache.util.JsonUtils;
import app.feed.client.DpNetworkClient;
import app.net.auth.HttpRequestBuilder;
import app.net.response.ApiResponse;
import app.net.response.ComponentMap;
import app.net.response.DataResponse;
import app.net.response.JsonObjectResponse;
import app.net.response.ListItemResponse;
import app.net.response.ListResponse;
import app.net.response.ObjectResponse;
import app.net.response.StringResponse;
import app.sdk.ad.cache.core.net.HttpRequest;
import app.sdk.ad.cache.core.net.HttpResponse;

import java.util.HashMap;
import java.util.Map;

/** The content API as the widgets call it: each request goes to its sender in analytics.upload.payload. */
public final class AppServiceFacade {
    private static volatile AppServiceFacade instance;

    /**
     * Double-checked locking on a volatile field, so only one instance is created and other
     * threads see it fully built.
     */
    public static AppServiceFacade getInstance() {
        if (instance == null) {
            synchronized (AppServiceFacade.class) {
                if (instance == null) {
                    instance = new AppServiceFacade();
                }
            }
        }
        return instance;
    }

    public static String buildSceneKey(String sceneId, long itemId) {
        // ("home", 42) gives "home_42".
        return sceneId + "_" + itemId;
    }

    /** A feed page. */
    public void request(ResultCallback<ListResponse> callback, ReportParams params, Map<String, Object> body) {
        AdRequestParser.requestAdItems(callback, params, body);
    }

    /** The content token. */
    public void fetch(ResultCallback<StringResponse> callback) {
        JsonResponseParser.request(callback);
    }

    /** One item's play data. */
    public void requestFeed(long itemId, String payload, ResultCallback<DataResponse> callback) {
        AdapterFactory.sendSignedRequest(String.valueOf(itemId), payload, callback);
    }

    /** The data of a detail page's ad. */
    public void requestData(String id, String adInfo, ResultCallback<DataResponse> callback) {
        AdapterFactory.sendSignedRequest(id, adInfo, callback);
    }

    /** A report of an item by the user. */
    public void submitReport(String contentId, int type, long targetId, String desc, String original, ResultCallback<ListItemResponse> callback) {
        BaseFragment.submitRequest(contentId, type, targetId, desc, original, callback);
    }

    /** A like. */
    public void logEvent(String key, long itemId, ResultCallback<ObjectResponse> callback) {
        SignedApi.postSignedPrimary(key, itemId, callback);
    }

    /** A like taken back. */
    public void logCancelEvent(String key, long itemId, ResultCallback<ObjectResponse> callback) {
        SignedApi.postSignedSecondary(key, itemId, callback);
    }

    /** The ad code ids of the widgets. */
    public void fetchAdCodes(ResultCallback<ComponentMap> callback, String... ids) {
        get(new ComponentMap(), callback);
    }

    /** The SDK's settings. */
    public void requestUpdate(ResultCallback<JsonObjectResponse> callback) {
        get(new JsonObjectResponse(), callback);
    }

    public Map<String, String> buildCommonParams(Map<String, String> extra) {
        // The common parameters are copied into a new map so extra can be added; an extra key with
        // the same name overrides the common value.
        Map<String, String> params = new HashMap<>(AdapterFactory.buildCommonParams(null, null));
        if (extra != null) {
            params.putAll(extra);
        }
        return params;
    }

    private <R extends ApiResponse<?>> void get(final R response, final ResultCallback<R> callback) {
        HttpRequestBuilder builder = DpNetworkClient.createDataSource();
        builder.setUrl(UrlHelper.getBaseUrl());
        builder.setParams(buildCommonParams(null));
        builder.enqueue(new AdRequestBase<String>() {
            @Override
            public void load(HttpRequest request, HttpResponse<String> result) {
                try {
                    // Any Throwable from parsing is reported as -2, "Bad response", and nothing
                    // else reaches the callback.
                    response.parseFromJson(JsonUtils.parseJSONObject(result.body));
                } catch (Throwable t) {
                    if (callback != null) callback.onFail(-2, ErrorMessages.getMessage(-2), null);
                    return;
                }
                if (callback == null) {
                    return;
                }
                if (response.isSuccess()) {
                    callback.onSuccess(response);
                } else {
                    String msg = response.getDescription();
                    // An empty server description falls back to the code's stock text, so -5 gives
                    // "Request too frequent". The parsed response is passed along with the
                    // failure.
                    callback.onFail(response.getCode(), TextUtils.isEmpty(msg) ? ErrorMessages.getMessage(response.getCode()) : msg, response);
                }
            }

            @Override
            public void onFail(HttpRequest request, int code, String msg, Throwable throwable) {
                // Transport failures pass through with their code and message unchanged and no
                // response object; a non-2xx HTTP status arrives here with that status code.
                if (callback != null) callback.onFail(code, msg, null);
            }
        });
    }
}
