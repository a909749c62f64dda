/*
 * Reads a config value once from AppSdk when the class loads and decodes key, secret and token
 * strings during static initialization. The config value is reached through the shared instance.
 */
package app.weather.remote;

import app.telvezo.AppSdk;

import app.text.decrypt.StringDecrypt;

import com.b.x.StringDecoder;

/**
 * 配置值与加密字符串常量的单例持有类
 * 配置值通过AppSdk获取
 */
public final class ApiKeys {
    public static final ApiKeys instance = new ApiKeys();

    // 类加载时读取一次的配置值
    private static final String apiKey = AppSdk.INSTANCE.getConfigValue();

    private ApiKeys() { }

    /**
     * Always returns the value cached when the class was loaded.
     */
    public String getApiKey() {
        return apiKey; // 直接返回缓存值
    }

    // 运行时解密得到的字符串常量
    public static final String key = StringDecoder.decodeBytes(new byte[] { }, 235);
    public static final String secret = StringDecrypt.
            decrypt2(new byte[] { }, 36);
    public static final String token = StringDecoder.decodeBytes(new byte[] { }, 72);
}
