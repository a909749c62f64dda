/*
 * Builds a map of common request parameters and appends them to URLs as query parameters. The
 * values come from the device, `Build` constants, an optional JSON header (or AppLog's own header
 * when that JSON is null), the AppLog app context and a pluggable provider. `buildHeaders` walks
 * the configured paths or hosts and passes each through `appendParams` with the BASIC scope, then
 * encrypts the result. `appendParams` fills a fresh `HashMap` through `fillCommonParams` on every
 * call and appends only the keys the URL's query lacks. The shared state is the volatile
 * `headerProvider` and the `paramSpecs` table, both read on every fill.
 */
package analytics.event.dispatch;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.support.text.StringDecoder;
import com.bytedance.applog.AppLog;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

import app.event.Options;
import app.event.ParamScope;
import app.event.ParamsProvider;
import app.text.decrypt.StringDecrypt;
import app.util4.DisplayUtils;
import app.util4.NetworkInfo2;

/**
 * EN: Builds common query params and appends them to request URLs.
 * CN: 公共请求参数的构建与拼接。
 */
public class ParamBuilder {
    /**
     * Volatile, so a provider set on another thread is seen by the next fill; it is read once per
     * fill, and null means no provider parameters are added.
     */
    public static volatile ParamsProvider headerProvider;
    /**
     * Each spec maps a JSON key and expected type to an output parameter name; `fillCommonParams`
     * copies every matching value it finds.
     */
    public static final ParamSpec[] paramSpecs = new ParamSpec[]{};

    /**
     * `isPath` chooses between `getPaths()` and `getHosts()`; the returned array keeps the length
     * and order of that list, and an empty list gives an empty array.
     */
    public static String[] buildHeaders(RequestContext context, JSONObject customHeader, boolean isPath) {
        String[] serverAddress;
        Options options = context.getOptions();
        if (isPath) {
            serverAddress = options.getPaths();
        } else {
            serverAddress = options.getHosts();
        }
        String[] headerAddress = new String[serverAddress.length];
        // Read once before the loop, so every entry in one call is built under the same setting.
        boolean isEncode = AppLog.getEncryptAndCompress();
        for (int i = 0; i < serverAddress.length; i++) {
            headerAddress[i] = serverAddress[i];
            if (isEncode) {
                // The extra pair is added before the common parameters and encryption, so the
                // encrypted string includes it.
                headerAddress[i] = TextBuilderUtil.appendPair(new StringBuilder(), headerAddress[i], StringDecrypt.decrypt2(new byte[]{}, 179));
            }
            // BASIC scope leaves out the FULL-only identifiers, and `fillDefault` true adds the
            // default pair in `fillCommonParams`.
            headerAddress[i] = appendParams(context.context, customHeader, headerAddress[i], true, ParamScope.BASIC);
            // Encryption comes last, so each returned entry is the encrypted form of the complete
            // URL with all its parameters.
            headerAddress[i] = CryptoUtils.encrypt(headerAddress[i], CryptoUtils.KEY);
        }
        return headerAddress;
    }

    @Nullable
    public static <T> T optValue(JSONObject json, final String key, T defaultValue, final Class<T> clazz) {
        if (json == null) {
            return AppLog.getHeaderValue(key, defaultValue, clazz);
        } else {
            T value = null;
            final Object object = json.opt(key);
            if (object != null && clazz != null) {
                try {
                    value = clazz.cast(object);
                } catch (Throwable throwable) {
                    DebugLog.log(StringDecoder.decodeBytes(new byte[]{}, 37), throwable);
                }
            }

            // A present, correctly typed value wins; the default is used only when the value is
            // absent, of the wrong type, or `clazz` is null.
            return value != null ? value : defaultValue;
        }
    }

    /**
     * Does nothing unless `context`, `params` and `scope` are all non-null; `jsonObject` may be
     * null. It writes into the caller's map, and a later put replaces an earlier one with the same
     * key, so the order of these steps decides which source wins.
     */
    public static void fillCommonParams(final Context context, JSONObject jsonObject, final boolean fillDefault, final Map<String, String> params, final ParamScope scope) {
        if (context != null && params != null && scope != null) {
            final String sdkVersion = StringDecrypt.decrypt2(new byte[]{}, 228);
            // Taken at fill time, so each call yields a new value.
            String ts = String.valueOf(System.currentTimeMillis());
            params.put(StringDecoder.decodeBytes(new byte[]{}, 185), ts);
            params.put(StringDecrypt.decrypt2(new byte[]{}, 66), sdkVersion);
            if (fillDefault) {
                params.put(StringDecoder.decodeBytes(new byte[]{}, 128), StringDecrypt.decrypt2(new byte[]{}, 87));
            }
            String resolution = DisplayUtils.getResolution(context);
            if (!TextUtils.isEmpty(resolution)) {
                params.put(StringDecoder.decodeBytes(new byte[]{}, 184), resolution);
            }
            int densityDpi = DisplayUtils.getDensityDpi(context);
            if (densityDpi > 0) {
                String densityDpiStr = String.valueOf(densityDpi);
                params.put(StringDecrypt.decrypt2(new byte[]{}, 33), densityDpiStr);
            }
            String model = Build.MODEL;
            params.put(StringDecrypt.decrypt2(new byte[]{}, 243), model);
            params.put(StringDecoder.decodeBytes(new byte[]{}, 58), Build.BRAND);
            params.put(StringDecoder.decodeBytes(new byte[]{}, 184), context.getResources().getConfiguration().locale.getLanguage());
            params.put(StringDecoder.decodeBytes(new byte[]{}, 219), String.valueOf(Build.VERSION.SDK_INT));
            String version_release = Build.VERSION.RELEASE;
            // Longer release strings are cut to 10 characters, so "13.0.0_r12345" becomes
            // "13.0.0_r12"; a null release is stored as is.
            if (version_release != null && version_release.length() > 10) {
                version_release = version_release.substring(0, 10);
            }

            params.put(StringDecrypt.decrypt2(new byte[]{}, 36), version_release);
            String networkType = NetworkInfo2.getNetworkType(context);
            if (!TextUtils.isEmpty(networkType)) {
                params.put(StringDecrypt.decrypt2(new byte[]{}, 32), networkType);
            }

            int specCount;
            final ParamSpec[] specs = paramSpecs;
            specCount = specs.length;

            int index;
            ParamSpec spec;
            // Each spec's value is looked up under `objectKey` with `valueType` and stored under
            // `outputName` via `toString()`; values that are missing or of another type yield null
            // and are skipped.
            for (index = 0; index < specCount; ++index) {
                spec = specs[index];
                final Object value = optValue(jsonObject, spec.objectKey, null, spec.valueType);
                if (value != null) {
                    params.put(spec.outputName, value.toString());
                }
            }

            // The second key is consulted only when the first gives an empty or missing channel;
            // nothing is put if both are empty.
            String channelDefault = optValue(jsonObject, StringDecrypt.decrypt2(new byte[]{}, 208), "", String.class);
            if (TextUtils.isEmpty(channelDefault)) {
                channelDefault = optValue(jsonObject, StringDecoder.decodeBytes(new byte[]{}, 205), "", String.class);
            }

            if (!TextUtils.isEmpty(channelDefault)) {
                params.put(StringDecrypt.decrypt2(new byte[]{}, 134), channelDefault);
            }

            String update_version_code = optValue(jsonObject, StringDecrypt.decrypt2(new byte[]{}, 5), null, String.class);
            if (!TextUtils.isEmpty(update_version_code)) {
                params.put(StringDecrypt.decrypt2(new byte[]{}, 195), update_version_code);
            }

            // This flag gates only the OAID and serial values; under FULL scope the MAC address
            // value is added whether or not it is set.
            boolean canUsePrivateInfo = PrivacyManager.isPrivate(context);
            // FULL scope alone admits the device identifiers below; BASIC requests, such as those
            // from `buildHeaders`, never carry them.
            if (scope == ParamScope.FULL) {
                if (canUsePrivateInfo) {
                    final String oaid = optValue(jsonObject, StringDecrypt.decrypt2(new byte[]{}, 142), null, String.class);
                    final String serial = optValue(jsonObject, StringDecoder.decodeBytes(new byte[]{}, 117), null, String.class);
                    if (!TextUtils.isEmpty(oaid)) {
                        params.put(StringDecoder.decodeBytes(new byte[]{}, 249), oaid);
                    }

                    if (StringUtils.isNotEmpty(serial)) {
                        params.put(StringDecrypt.decrypt2(new byte[]{}, 133), serial);
                    }
                }

                final String mac_address = optValue(jsonObject, StringDecrypt.decrypt2(new byte[]{}, 74), null, String.class);
                if (!TextUtils.isEmpty(mac_address)) {
                    params.put(StringDecoder.decodeBytes(new byte[]{}, 85), mac_address);
                }
            }

            String mccMnc = optValue(jsonObject, StringDecrypt.decrypt2(new byte[]{}, 215), null, String.class);
            if (!TextUtils.isEmpty(mccMnc)) {
                params.put(StringDecrypt.decrypt2(new byte[]{}, 11), mccMnc);
            }

            if (scope == ParamScope.FULL) {
                final String ua_udid = optValue(jsonObject, StringDecoder.decodeBytes(new byte[]{}, 213), null, String.class);
                if (!TextUtils.isEmpty(ua_udid)) {
                    params.put(StringDecrypt.decrypt2(new byte[]{}, 223), ua_udid);
                }
            }

            // Values from the app context are put after the JSON-derived ones, so any of them
            // sharing a key replace the earlier entry; the whole block is skipped when AppLog has
            // no context.
            AdapterCreator appContext = AppLog.getAppContext();
            if (appContext != null) {
                params.put(StringDecrypt.decrypt2(new byte[]{}, 66), String.valueOf(appContext.getAppId()));
                // The fallback channel is used only when the primary channel is empty.
                String channelName = appContext.getChannel();
                if (TextUtils.isEmpty(channelName)) {
                    channelName = appContext.getFallbackChannel();
                }

                if (!TextUtils.isEmpty(channelName)) {
                    params.put(StringDecoder.decodeBytes(new byte[]{}, 173), channelName);
                }

                String appName = appContext.getAppName();
                if (!TextUtils.isEmpty(appName)) {
                    params.put(StringDecrypt.decrypt2(new byte[]{}, 17), appName);
                }

                final String sdkVersionCodeString = String.valueOf(appContext.getSdkVersionCode());
                params.put(StringDecrypt.decrypt2(new byte[]{}, 33), sdkVersionCodeString);
                final String versionName = appContext.getVersionName();
                if (!TextUtils.isEmpty(versionName)) {
                    params.put(StringDecrypt.decrypt2(new byte[]{}, 153), versionName);
                }

                final String versionCode = String.valueOf(appContext.getVersionCode());
                params.put(StringDecoder.decodeBytes(new byte[]{}, 86), versionCode);
                String updateVersionCode = String.valueOf(appContext.getUpdateVersionCode());
                params.put(StringDecrypt.decrypt2(new byte[]{}, 5), updateVersionCode);
                final String region = appContext.getRegion();
                if (!TextUtils.isEmpty(region)) {
                    params.put(StringDecrypt.decrypt2(new byte[]{}, 84), region);
                }

                final String locale = appContext.getLocale();
                if (!TextUtils.isEmpty(locale)) {
                    params.put(StringDecrypt.decrypt2(new byte[]{}, 121), locale);
                }

                final String processName = appContext.getProcessName();
                if (!TextUtils.isEmpty(processName)) {
                    params.put(StringDecoder.decodeBytes(new byte[]{}, 8), processName);
                }

                String carrierCode = appContext.getCarrierCode();
                if (!TextUtils.isEmpty(carrierCode)) {
                    params.put(StringDecrypt.decrypt2(new byte[]{}, 54), carrierCode);
                }

                long firstInstallTime = appContext.getFirstInstallTime();
                // A zero or negative install time is treated as unknown and left out.
                if (firstInstallTime > 0L) {
                    String firstInstallTimeStr = String.valueOf(firstInstallTime);
                    params.put(StringDecoder.decodeBytes(new byte[]{}, 164), firstInstallTimeStr);
                }
            }

            // A provider that throws is logged and ignored, so the parameters already collected
            // stay in the map.
            try {
                final Map<String, String> providerParams = headerProvider != null ? headerProvider.getParams(scope) : null;
                if (providerParams != null && !providerParams.isEmpty()) {
                    Iterator entryIterator = providerParams.entrySet().iterator();

                    // Provider params only fill keys that are not already set.
                    while (entryIterator.hasNext()) {
                        Map.Entry<String, String> providerEntry = (Map.Entry) entryIterator.next();
                        if (providerEntry != null) {
                            String providerKey = providerEntry.getKey();
                            String providerValue = providerEntry.getValue();
                            // Null entries and entries with an empty key or value are skipped as
                            // well.
                            if (!TextUtils.isEmpty(providerKey) && !TextUtils.isEmpty(providerValue) && !params.containsKey(providerKey)) {
                                params.put(providerKey, providerValue);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                DebugLog.log(StringDecrypt.decrypt2(new byte[]{}, 194), e);
            }

            // In new-user mode these headers are copied with `putAll`, which overwrites any key
            // set earlier, provider values included.
            if (AppLog.isNewUserMode(context)) {
                AdTemplateView adapter = AdTemplateView.getInstance(context);
                params.putAll(adapter.headers);
            }

        }
    }

    /**
     * Returns `url` unchanged when `context` is null or `url` is empty. Keys already in the URL's
     * query are never overridden, and empty values are dropped. For example, "h/p?a=1" with `{a:2,
     * b:3, c:""}` becomes "h/p?a=1&b=3". The order of appended pairs follows `HashMap` iteration,
     * not insertion order.
     */
    public static String appendParams(final Context context, JSONObject jsonObject, String url, boolean fillDefault, final ParamScope scope) {
        if (context != null && !TextUtils.isEmpty(url)) {
            Uri uri = Uri.parse(url);
            // The original query names are captured before anything is appended, so the duplicate
            // check compares only against the caller's own query.
            Set<String> raw = uri.getQueryParameterNames();
            Uri.Builder builder = uri.buildUpon();
            Map<String, String> params = new HashMap<>();
            fillCommonParams(context, jsonObject, fillDefault, params, scope);
            Iterator<Map.Entry<String, String>> iterator = params.entrySet().iterator();

            // The inner loop skips unusable entries, and the method returns as soon as the
            // iterator runs out.
            while (true) {
                String key;
                String value;
                Map.Entry<String, String> entry;
                do {
                    if (!iterator.hasNext()) {
                        return builder.build().toString();
                    }

                    entry = iterator.next();
                    key = entry.getKey();
                    value = entry.getValue();
                } while (raw.contains(key) || TextUtils.isEmpty(value));

                builder.appendQueryParameter(key, entry.getValue());
            }
        } else {
            return url;
        }
    }

    /**
     * An immutable triple read only by the spec loop in `fillCommonParams`.
     */
    public static class ParamSpec {
        public final String objectKey;
        public final String outputName;
        /**
         * Passed to `optValue` as the cast target, so a stored value must be an instance of this
         * class or it is skipped.
         */
        public final Class valueType;

        public ParamSpec(String object, String output, Class type) {
            this.objectKey = object;
            this.outputName = output;
            this.valueType = type;
        }
    }
}
