/*
 * Builds an encrypted query string with a header in front from the common request parameters, and
 * reverses the same format on responses before turning them into feed items. buildSignedQuery
 * joins the parameters and encrypts them with a key derived from a random six-character code. It
 * then puts a header carrying that code in front. parseItems goes through decodeIfValid and
 * decryptResponse, which check the header, reject it once its time value has passed and decrypt
 * the Base64 body. Each path catches its errors and returns null instead of throwing.
 */
package app.cache.util;

import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.Nullable;

import com.b.x.StringDecoder;
import com.bytedance.sdk.dp.DPApiScene;

import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

import analytics.upload.payload.AdRequestParser;
import app.net.response.ListResponse;
import app.profile.model.FeedItem;
import app.sdk.init.SdkConfig2;
import app.session3.AppServiceFacade;
import app.text.decrypt.StringDecrypt;

/**
 * 带签名请求助手类
 * 负责构建签名参数、解密响应、解析广告数据
 */
public class SignedRequestHelper {

    public static volatile SignedRequestHelper instance;

    /**
     * 获取单例实例（双重检查锁定）
     */
    public static SignedRequestHelper getInstance() {
        if (instance == null) {
            synchronized (SignedRequestHelper.class) {
                if (instance == null) {
                    instance = new SignedRequestHelper();
                }
            }
        }
        return instance;
    }

    /**
     * 构建场景参数
     *
     * @param scene SDK场景类型
     * @return 签名后的场景参数字符串
     */
    public String buildSceneParams(@Nullable DPApiScene scene) {
        DPApiScene actualScene = scene;
        if (actualScene == null) {
            // A null scene becomes WINDOW, so buildSignedQuery never sees null and adds no scene
            // entry for it.
            actualScene = DPApiScene.WINDOW;
        }
        return buildSignedQuery(actualScene);
    }

    /**
     * 解析整数
     *
     * @param str 字符串
     * @param defaultValue 默认值
     * @return 解析后的整数，失败返回默认值
     */
    public final int parseIntOr(String str, int defaultValue) {
        try {
            return Integer.parseInt(str);
        } catch (Throwable e) {
            // Catching Throwable covers null and non-numeric text alike, both giving defaultValue.
            // The header checks depend on this: a version of "ab" parses to 0 and passes.
            return defaultValue;
        }
    }

    /**
     * 填充数字到指定长度
     *
     * @param value  数字值
     * @param length 目标长度
     * @return 填充后的字符串
     */
    public final String padNumber(int value, int length) {
        // The format pattern is built from two decoded pieces around length; buildSignedQuery
        // calls padNumber(0, 2) for the header's version field.
        return String.format(Locale.getDefault(), StringDecoder.decodeBytes(new byte[]{}, 115) + length + StringDecoder.decodeBytes(new byte[]{}, 206), value);
    }

    /**
     * 解码并验证响应数据
     *
     * @param text 待解码的文本
     * @return 解码后的明文，验证失败返回null
     */
    public String decodeIfValid(String text) {
        // Texts under 20 characters are rejected before any substring call, so the fixed offsets
        // used here cannot run past the end.
        if (TextUtils.isEmpty(text) || text.length() < 20) {
            DebugLog.w(StringDecoder.decodeBytes(new byte[]{}, 182), StringDecrypt.decrypt2(new byte[]{}, 153));
            return null;
        }

        // 检查版本号
        String version = text.substring(2, 4);
        // Characters 2 and 3 must parse to 0, matching the version buildSignedQuery writes.
        // Non-numeric characters also fall back to 0 and pass.
        if (parseIntOr(version, 0) != 0) {
            return null;
        }

        return decryptResponse(text);
    }

    /**
     * 解密响应数据
     *
     * @param encrypted 加密的响应文本
     * @return 解密后的明文，失败返回null
     */
    public final String decryptResponse(String encrypted) {
        try {
            String lengthStr = encrypted.substring(0, 2);
            // The first two characters give the header length without themselves, hence the + 2.
            // Example: a batch size of "20" gives 2 + 6 + 2 + 10 = 20 field characters, so the
            // prefix is "20" and headerLength is 22. A non-numeric prefix gives 2, and the
            // substrings below then throw into the catch.
            int headerLength = parseIntOr(lengthStr, 0) + 2;

            String header = encrypted.substring(0, headerLength);
            // Characters 4 to 9 are the six-character code buildSignedQuery puts after the
            // version, and they seed the decryption key below.
            String timestampStr = header.substring(4, 10);
            // The last ten header characters are read as seconds, and the response is refused once
            // the current time is past them.
            String expiryStr = header.substring(headerLength - 10);
            long expiry = parseIntOr(expiryStr, 0);

            long currentTime = System.currentTimeMillis() / 1000L;
            if (currentTime > expiry) {
                DebugLog.w(StringDecoder.decodeBytes(new byte[]{}, 208), StringDecoder.decodeBytes(new byte[]{}, 79) + expiry);
                return null;
            }

            String cipherBase64 = encrypted.substring(headerLength);
            byte[] cipherBytes = cipherBase64.getBytes();
            byte[] encryptedBytes = Base64.decode(cipherBytes, Base64.DEFAULT);
            String keyBytes = CryptoUtils.deriveKey(timestampStr);
            byte[] plainBytes = BytesCipher.decrypt(encryptedBytes, keyBytes);

            return new String(plainBytes);

        } catch (Throwable e) {
            DebugLog.error(StringDecoder.decodeBytes(new byte[]{}, 173), StringDecrypt.decrypt2(new byte[]{}, 192), e);
            return null;
        }
    }


    /**
     * 构建签名查询字符串
     *
     * @param apiScene SDK场景类型
     * @return 签名后的请求字符串，失败返回null
     */
    public final String buildSignedQuery(DPApiScene apiScene) {
        try {
            Map<String, String> paramsMap = AppServiceFacade.getInstance().buildCommonParams(null);

            // SDK场景参数
            if (apiScene == DPApiScene.API_STREAM) {
                // Only API_STREAM adds the scene entry; every other scene sends just the common
                // parameters.
                paramsMap.put(StringDecrypt.decrypt2(new byte[]{}, 59), apiScene.getScene());
            }

            StringBuilder contentBuilder = new StringBuilder();

            for (Map.Entry<String, String> entry : paramsMap.entrySet()) {
                String key = entry.getKey();
                // Entries with an empty or null key are skipped, but a null value is still
                // appended, as the text "null".
                if (!TextUtils.isEmpty(key)) {
                    contentBuilder.append(key).append(StringDecrypt.decrypt2(new byte[]{}, 10)).append(entry.getValue()).append(StringDecoder.decodeBytes(new byte[]{}, 177));
                }
            }

            if (contentBuilder.length() <= 0) {
                DebugLog.w(StringDecoder.decodeBytes(new byte[]{115, 3, 104, 53, 92, 16, 99, -91, -10, -49, -119, 121, 93}, 73),
                        StringDecrypt.decrypt2(new byte[]{120, 113, 102, 88, 117, 57, 54, 84, 111, 88, 120, 115, 73, 72, 117, 82, 43, 100, 51, 75, 77, 100, 48, 61, 10}, 195));
                return null;
            }

            // Removes the final character, the end of what was appended after the last pair.
            contentBuilder.deleteCharAt(contentBuilder.length() - 1);

            String version = padNumber(0, 2);
            // A fresh random code is drawn per call, so each request uses a different derived key.
            // An id shorter than six characters throws, and the method returns null.
            String keyCode = CryptoUtils.randomShortId().substring(0, 6);
            String batchSizeStr = SdkConfig2.batchSize;
            String timestamp = String.valueOf(System.currentTimeMillis() / 1000L);

            String signatureString = version + keyCode + batchSizeStr + timestamp;
            // The header is the length of the joined fields followed by those fields, which is the
            // layout decryptResponse parses.
            String signature = signatureString.length() + version + keyCode + batchSizeStr + timestamp;

            String keyBytes = CryptoUtils.deriveKey(keyCode);
            byte[] encryptedBytes = BytesCipher.encrypt(contentBuilder.toString(), keyBytes);
            // Base64.DEFAULT inserts line breaks into longer output, and they stay in the returned
            // string.
            String encryptedContent = Base64.encodeToString(encryptedBytes, Base64.DEFAULT);

            return signature + encryptedContent;

        } catch (Throwable e) {
            DebugLog.error(StringDecoder.decodeBytes(new byte[]{}, 4), StringDecoder.decodeBytes(new byte[]{}, 106), e);
            return null;
        }
    }

    /**
     * 解码JSON字符串并解析为广告数据列表
     *
     * @param jsonStr 待解码的响应文本
     * @return FeedItem列表，失败返回null
     */
    public List<FeedItem> parseItems(String jsonStr) {
        try {
            JSONObject json = JsonUtils.parseJSONObject(decodeIfValid(jsonStr));
            if (json != null && json.length() > 0) {
                ListResponse adData = AdRequestParser.parseAdData(json);
                if (!adData.isSuccess()) {
                    DebugLog.w(StringDecrypt.decrypt2(new byte[]{}, 69), StringDecrypt.decrypt2(new byte[]{}, 119) + adData.getCode() + StringDecoder.decodeBytes(new byte[]{}, 205) + adData.getDescription());
                    return null;
                }
                DebugLog.w(StringDecoder.decodeBytes(new byte[]{}, 84), StringDecoder.decodeBytes(new byte[]{}, 84) + adData.getItems());
                if (adData.getItems() != null && !adData.getItems().isEmpty()) {
                    for (FeedItem item : adData.getItems()) {
                        if (item != null) {
                            // Each non-null item on this path is marked as coming from the cache
                            // before the list is handed back.
                            item.markFromCache(true);
                        }
                    }
                }
                return adData.getItems();
            } else {
                DebugLog.w(StringDecrypt.decrypt2(new byte[]{}, 193), StringDecoder.decodeBytes(new byte[]{}, 164));
                return null;
            }
        } catch (Throwable e) {
            DebugLog.error(StringDecoder.decodeBytes(new byte[]{}, 182), StringDecoder.decodeBytes(new byte[]{}, 9), e);
            return null;
        }
    }
}
