/*
 * Picks an AdLoaderFactory by probing for classes: createAdImpl tests three names in order and
 * returns the factory tied to the first one that resolves, falling back to DefaultAdLoaderFactory.
 * Each nested factory class wraps a single constructor. Two helpers stand apart from this: one
 * re-centers a container's first child, the other copies a map with a fixed prefix added to every
 * key.
 */
package ad.cache;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import ad.express.draw.RewardAdapterFactory;
import app.text.decrypt.StringDecrypt;
import com.b.x.StringDecoder;

import java.util.HashMap;
import java.util.Map;

public class AdUnit {

    // 检测类是否存在
    public static boolean isClassPresent(String className) {
        // Same rules as AdContext.classExists: a null or empty name gives false, and only
        // ClassNotFoundException is caught.
        if (TextUtils.isEmpty(className)) return false;
        try {
            Class.forName(className);
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    // 任一类存在即返回true
    public static boolean hasAdSdk() {
        // Short-circuit: it stops at the first name that resolves.
        return isClassPresent(StringDecoder.decodeBytes(new byte[]{}, 90)) ||
               isClassPresent(StringDecoder.decodeBytes(new byte[]{}, 92)) ||
               isClassPresent(StringDecoder.decodeBytes(new byte[]{}, 233));
    }
    
    public static class ThirdAdFactory {
        public static AdLoaderFactory create() {
            return new ad.third.ThirdAdapterFactory();
        }
    }

    public static class AltAdFactory {
        public static AdLoaderFactory create() {
            return new app.ad.loader.AdapterFactory();
        }
    }

    public static class LocalAdFactory {
        public static AdLoaderFactory create()  {
            return new  RewardAdapterFactory ();
        }
    }

    public static class DefaultAdFactory {
        public static AdLoaderFactory create() {
            return new DefaultAdLoaderFactory();
        }
    }

    // 创建广告工厂
    public static AdLoaderFactory createAdImpl() {
        // 根据类是否存在，决定返回哪个工厂
        if (isClassPresent(StringDecrypt.decrypt2(new byte[]{}, 196))) {
            // Order matters: if the first and third probes both resolve, ThirdAdFactory is
            // returned and RewardAdapterFactory is never built.
            return ThirdAdFactory.create();
        }
        if (isClassPresent(StringDecoder.decodeBytes(new byte[]{}, 61))) {
            return AltAdFactory.create();
        }
        if (isClassPresent(StringDecoder.decodeBytes(new byte[]{}, 113))) {
            return LocalAdFactory.create();
        }
        // 默认实现
        return DefaultAdFactory.create();
    }
    
    public static void centerChildLayout(FrameLayout container) {
        if (container == null) return;
        
        try {
            // 获取子容器
            View childView = container.getChildAt(0);
            // An empty container gives a null child, and params that aren't FrameLayout params
            // fail the cast; both throw, are swallowed below, and leave the layout unchanged.
            FrameLayout.LayoutParams childParams = (FrameLayout.LayoutParams) childView.getLayoutParams();
            
            // 设置子容器为WRAP_CONTENT以适应内容
            childParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            childParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            
            // 设置gravity为居中
            childParams.gravity = Gravity.CENTER;
            
            // The edited params are set again so the view lays itself out with WRAP_CONTENT and
            // centered gravity.
            childView.setLayoutParams(childParams);
        } catch (Throwable t) {
            // ignore
        }
    }
    
    public static Map<String, Object> prefixMapKeys(Map<String, Object> extraObj) {
        // Null input returns null, and empty input returns a new empty map; the result is always a
        // fresh HashMap, so the caller's map is never changed.
        if (extraObj == null) return null;
        Map<String, Object> map = new HashMap<>();
        try {
            for (Map.Entry<String, Object> entry : extraObj.entrySet()) {
                // For example, a key "id" is stored under the decoded prefix followed by "id",
                // with its value kept as is.
                map.put(StringDecoder.decodeBytes(new byte[]{}, 207) + entry.getKey(), entry.getValue());
            }
            return map;
        } catch (Throwable t) {
            // Any failure while copying returns null instead of a partial map.
            return null;
        }
    }
}
