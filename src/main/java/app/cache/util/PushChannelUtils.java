package app.cache.util;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.sdk.init.SdkConfig2;
import app.text.decrypt.StringDecrypt;

import com.strings.decoder.StringDecoder;

public final class PushChannelUtils {

    @NonNull
    public static String getChannel(@Nullable String category) {
        return SdkConfig2.channel;
    }

    public static String getGroupTag(@Nullable String category, @Nullable String channel) {
        if (TextUtils.isEmpty(channel)) {
            return StringDecrypt.decrypt2(new byte[]{}, 77);
        } else {
            return StringDecoder.decodeBytes(new byte[]{}, 186);
        }
    }

    @NonNull
    public static String getDefaultChannel(@Nullable String category, @Nullable String channel) {
        if (!TextUtils.isEmpty(channel)) {
            return channel;
        } else if (!StringDecoder.decodeBytes(new byte[]{}, 94).equals(category) && !StringDecrypt.decrypt2(new byte[]{}, 209).equals(category) && !StringDecoder.decodeBytes(new byte[]{}, 20).equals(category) && !StringDecoder.decodeBytes(new byte[]{}, 150).equals(category) && !StringDecoder.decodeBytes(new byte[]{}, 39).equals(category)) {
            if (!StringDecoder.decodeBytes(new byte[]{}, 162).equals(category) && !(category != null && category.startsWith(StringDecoder.decodeBytes(new byte[]{}, 80))) && !StringDecoder.decodeBytes(new byte[]{}, 109).equals(category)) {
                return StringDecrypt.decrypt2(new byte[]{}, 80);
            } else {
                return StringDecoder.decodeBytes(new byte[]{}, 164);
            }
        } else {
            return StringDecrypt.decrypt2(new byte[]{}, 131);
        }
    }
}
