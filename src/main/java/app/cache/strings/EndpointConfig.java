/*
 * Holds a config value read once from AppSdk and string constants produced by two decoders, all
 * set during class initialization in declaration order. The config value is reached through the
 * shared instance, and the strings as static fields.
 */
package app.cache.strings;

import app.telvezo.AppSdk;

import app.text.decrypt.StringDecrypt;

import com.b.x.StringDecoder;

/**
 * 配置值与加密字符串常量的单例持有类
 * 配置值通过AppSdk获取
 */
public final class EndpointConfig {
    public static final EndpointConfig instance = new EndpointConfig();

    // 类加载时读取一次的配置值
    private static final String apiKey = AppSdk.INSTANCE.getConfigValue();

    private EndpointConfig() { }

    /**
     * Returns the value captured at class load, so later AppSdk changes are not seen here.
     */
    public String getApiKey() {
        return apiKey; // 直接返回缓存值
    }

    // 运行时解密得到的字符串常量
    public static final String cacheHost = StringDecrypt.
            decrypt2(new byte[] {  }, 47);
    /**
     * These are not compile-time constants, so each read goes through this class and can trigger
     * its initialization.
     */
    public static final String cachePath = StringDecrypt.
            decrypt2(new byte[] {  }, 242);
    public static final String cacheKey = StringDecoder.decodeBytes(new byte[] {  }, 112);
    public static final String cacheTag = StringDecoder.decodeBytes(new byte[] {  }, 178);
    public static final String cacheSalt = StringDecrypt.
            decrypt2(new byte[] {  }, 93);
    public static final String cacheName = StringDecoder.decodeBytes(new byte[] {  }, 58);
    public static final String cacheMode = StringDecoder.decodeBytes(new byte[] {  }, 70);
}
