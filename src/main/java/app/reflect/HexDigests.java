package app.reflect;

import app.text.decrypt.StringDecrypt;
import com.text.decoder.StringDecoder;

import java.security.MessageDigest;

/**
 * 摘要工具类
 */
public final class HexDigests {
    private static final int HEX_PREFIX_LENGTH = 6;
    private static final int HEX_MASK = 0xFFFFFF00;
    private static final int BYTE_MASK = 0xFF;

    private static final String[] digitTable = {
            StringDecrypt.decrypt(new byte[]{}, 233), StringDecoder.decodeBytes(new byte[]{-89}, 147), StringDecoder.decodeBytes(new byte[]{-30}, 234),
            StringDecoder.decodeBytes(new byte[]{51}, 120), StringDecrypt.decrypt(new byte[]{}, 185), StringDecrypt.decrypt(new byte[]{}, 203),
            StringDecoder.decodeBytes(new byte[]{120}, 247), StringDecoder.decodeBytes(new byte[]{-73}, 20), StringDecrypt.decrypt(new byte[]{}, 220),
            StringDecrypt.decrypt(new byte[]{}, 7), StringDecoder.decodeBytes(new byte[]{-31}, 52), StringDecrypt.decrypt(new byte[]{}, 76),
            StringDecrypt.decrypt(new byte[]{}, 249), StringDecoder.decodeBytes(new byte[]{-78}, 243), StringDecoder.decodeBytes(new byte[]{21}, 174),
            StringDecrypt.decrypt(new byte[]{}, 162)
    };

    private HexDigests() {}

    // 返回十六进制编码的摘要
    public static String hexDigest(String source) {
        try {
            byte[] algoType = {77, 9, 62};
            MessageDigest messageDigest = MessageDigest.getInstance(StringDecoder.decodeBytes(algoType, 208));
            byte[] digestBytes = messageDigest.digest(source.getBytes());
            StringBuilder hexString = new StringBuilder();
            for (byte b : digestBytes) {
                String hex = Integer.toHexString(b & BYTE_MASK | HEX_MASK);
                hexString.append(hex.substring(HEX_PREFIX_LENGTH));
            }
            return hexString.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    // 返回摘要经字符表编码后的字符串，失败时返回原字符串
    public static String digest(String source) {
        String s = null;
        try {
            s = new String(source);
            MessageDigest algorithm = MessageDigest.getInstance(StringDecrypt.decrypt(new byte[]{}, 136));
            byte[] mdDigits = algorithm.digest(s.getBytes());
            return bytesToText(mdDigits);
        } catch (Exception ignored) {}
        return s;
    }

    // 将字节的高、低四位分别映射为字符表中的项
    private static String byteToText(byte b) {
        int n = b;
        if (n < 0) n += 256;
        int d1 = n / 16;
        int d2 = n % 16;
        return digitTable[d1] + digitTable[d2];
    }

    // 将字节数组逐字节转换为字符串
    private static String bytesToText(byte[] bytes) {
        StringBuffer result = new StringBuffer();
        for (int i = 0; i < bytes.length; i++) {
            result.append(byteToText(bytes[i]));
        }
        return result.toString();
    }
}
