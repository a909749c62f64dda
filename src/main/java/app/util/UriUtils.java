/*
 * Small helpers for Uri and string handling. describeUri builds a scheme, host and path summary,
 * getQueryParams collects query parameters into a map, and putAllStrings copies a string map into
 * a Bundle. The string checks treat null as empty and never throw on null input.
 */
package app.util;

import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.collection.ArrayMap;

import com.b.x.StringDecoder;

import app.text.decrypt.StringDecrypt;

import java.util.Collections;
import java.util.Map;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class UriUtils {

    @NonNull
    public static String describeUri(@Nullable final Uri uri) {
        if (uri == null) {
            return StringDecrypt.decrypt2(new byte[]{}, 175);
        }
        // Null parts become empty strings, so a Uri without a host still yields both separators
        // around an empty host.
        return nullToEmpty(uri.getScheme()) + StringDecrypt.decrypt2(new byte[]{}, 79) + nullToEmpty(uri.getHost()) + StringDecoder.decodeBytes(new byte[]{}, 78) + nullToEmpty(uri.getPath());
    }

    public static void putAllStrings(final Bundle bundle, final Map<String, String> map) {
        for (final Map.Entry<String, String> entry : map.entrySet()) {
            bundle.putString(entry.getKey(), entry.getValue());
        }
    }

    @NonNull
    public static Map<String, String> getQueryParams(@Nullable final Uri uri) {
        if (uri == null) {
            // This empty map cannot be modified, unlike the ArrayMap returned for a non-null Uri.
            return Collections.emptyMap();
        }
        final Map<String, String> map = new ArrayMap<String, String>();
        // Each name appears once, and getQueryParameter returns the first value of a repeated key,
        // so later values are dropped.
        for (final String key : uri.getQueryParameterNames()) {
            map.put(key, uri.getQueryParameter(key));
        }
        return map;
    }

    public static boolean isNotPattern(final String s) {
        // String.matches tests the whole string, so a partial match still counts as not matching;
        // null gives false.
        return s != null && !s.matches(StringDecoder.decodeBytes(new byte[]{}, 232));
    }

    public static boolean isEmpty(@Nullable final CharSequence charSequence) {
        return charSequence == null || charSequence.length() == 0;
    }

    @NonNull
    public static String nullToEmpty(@Nullable final String s) {
        if (s == null) {
            return "";
        }
        return s;
    }

}
