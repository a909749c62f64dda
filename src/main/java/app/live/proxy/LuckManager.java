package app.live.proxy;

import android.content.Context;

import com.b.x.StringDecoder;

import app.cache.util.DebugLog;
import app.cache.util.Reflector;
import app.sdk.ads.core.ResultSink.view.AdView;
import app.text.decrypt.StringDecrypt;

// 中文注释：幸运抽奖管理器 - 检测相关类是否存在，满足条件时通过反射启动
public class LuckManager {

    public static boolean sStarted = false;
    public static int sLuckClassState = -1;
    public static int sLiveClassState = -1;

    /**
     * 检查直播类是否存在
     */
    public static boolean isLiveClassPresent() {
        if (sLiveClassState < 0) {
            try {
                Class.forName(StringDecoder.decodeBytes(new byte[] {}, 231));
                sLiveClassState = 0;
            } catch (ClassNotFoundException e) {
                sLiveClassState = 1;
            }
        }
        return sLiveClassState == 0;
    }

    public static boolean isLuckClassPresent() {
        if (sLuckClassState < 0) {
            try {
                Class.forName(StringDecrypt.decrypt2(new byte[] {}, 211));
                sLuckClassState = 0;
            } catch (ClassNotFoundException e) {
                sLuckClassState = 1;
            }
        }
        return sLuckClassState == 0;
    }

    public static boolean shouldEnableLuck() {
        boolean hasLive = isLiveClassPresent();
        boolean hasLuck = isLuckClassPresent();
        com.bytedance.sdk.dp.SolveVikConfig.LuckConfig luckConfig = app.sdk.init.SdkConfig2.luckConfig;
        boolean enableLuck = luckConfig != null && luckConfig.mEnableLuck;
        return hasLive && !hasLuck && enableLuck;
    }

    public static void checkAndStartLuck() {
        boolean hasLive = isLiveClassPresent();
        boolean hasLuck = isLuckClassPresent();
        com.bytedance.sdk.dp.SolveVikConfig.LuckConfig luckConfig = app.sdk.init.SdkConfig2.luckConfig;
        boolean enableLuck = luckConfig != null && luckConfig.mEnableLuck;
        DebugLog.log(StringDecoder.decodeBytes(new byte[] {}, 61), StringDecrypt.decrypt2(new byte[] {}, 27) + hasLive + StringDecrypt.decrypt2(new byte[] {}, 218) + hasLuck + StringDecoder.decodeBytes(new byte[] {}, 65) + enableLuck);
        if (hasLive && !hasLuck && enableLuck) {
            try {
                Reflector clsLiveInit = Reflector.forNameDefault(StringDecoder.decodeBytes(new byte[] {}, 86));
                clsLiveInit.setMethod(StringDecoder.decodeBytes(new byte[] {}, 110));
                clsLiveInit.call();
                sStarted = true;
            } catch (Throwable e) {
                DebugLog.error(StringDecoder.decodeBytes(new byte[] {}, 18), StringDecoder.decodeBytes(new byte[] {}, 128), e);
            }
        }
        DebugLog.log(StringDecoder.decodeBytes(new byte[] {}, 225), StringDecrypt.decrypt2(new byte[] {}, 158) + sStarted);
    }

    /**
     * 检查幸运抽奖是否已启动
     */
    public static boolean isStarted() {
        return sStarted;
    }

    /**
     * 创建幸运抽奖 AdView。
     */
    public static AdView createAdView(Context context) {
        if (isStarted()) {
            try {
                Reflector reflectorManager = Reflector.forNameDefault(StringDecrypt.decrypt2(new byte[] {}, 183));
                reflectorManager.setMethod(StringDecrypt.decrypt2(new byte[] {}, 124), Context.class);
                return (AdView) reflectorManager.call(context);
            } catch (Throwable e) {
                return null;
            }
        }
        return null;
    }

    public static void initReflectively() {
        if (isStarted()) {
            try {
                Reflector reflectorManager = Reflector.forNameDefault(StringDecoder.decodeBytes(new byte[] {}, 168));
                reflectorManager.setMethod(StringDecrypt.decrypt2(new byte[] {}, 152));
                reflectorManager.call();
            } catch (Throwable e) {
                // 中文注释：忽略异常
            }
        }
    }
}
