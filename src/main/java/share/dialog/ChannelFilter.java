/*
 * Decides whether a channel string is one of four accepted values, and ShareDialog uses it to
 * filter the configured channels.
 */
package share.dialog;

import com.b.x.StringDecoder;

import app.text.decrypt.StringDecrypt;

public class ChannelFilter {
    /**
     * 判断 channel 是否符合要求
     */
    public static boolean isValidChannel(String channel) {
        // Null is rejected before any comparison, so a null entry is dropped.
        return channel != null && (channel.equals(StringDecoder.decode(new byte[]{}, 145))
                || channel.equals(StringDecrypt.decrypt(new byte[]{}, 130))
                || channel.equals(StringDecrypt.decrypt(new byte[]{}, 78))
                || channel.equals(StringDecoder.decode(new byte[]{}, 246)));
    }
}
