package app.session3;

import android.net.Uri;
import android.text.TextUtils;

import java.util.Map;

/**
 * The addresses of the content API. The service's own address is not in the app (its strings are hidden), so it
 * stays empty unless a setting gives one; requests to an empty address fail, and the screens show their error state.
 */
public final class UrlHelper {
    public static volatile String baseUrl = "";

    public static String getBaseUrl() {
        return baseUrl;
    }

    public static String getDefaultUrl() {
        return baseUrl;
    }

    public static String getRetryUrl() {
        return baseUrl;
    }

    public static String getUrlFormat() {
        return baseUrl;
    }

    public static String resolve(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        String host = Uri.parse(url).getHost();
        return host == null ? "" : host;
    }

    public static String appendCommonParams(String url) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        Uri.Builder builder = Uri.parse(url).buildUpon();
        for (Map.Entry<String, String> entry : AppServiceFacade.getInstance().buildCommonParams(null).entrySet()) {
            builder.appendQueryParameter(entry.getKey(), entry.getValue());
        }
        return builder.build().toString();
    }
}
