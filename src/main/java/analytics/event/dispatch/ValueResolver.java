package analytics.event.dispatch;

import android.os.Handler;
import android.text.TextUtils;

import app.text.decrypt.StringDecrypt;

import com.b.x.StringDecoder;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 泛型配置值解析器，可链式委托给上级解析器。
 *
 * <p>每个 {@code resolveXxx} 方法用各自的键读取已存储的值，与调用方传入的值合并，
 * 结果与已存储值不同时写回存储。</p>
 *
 * <p>调用方无需关心解析细节，直接调用对应的 {@code resolveXxx} 方法即可获得最终值。
 */
public abstract class ValueResolver {

    // 父级 ValueResolver（可为 null），null 表示顶级解析器
    public ValueResolver parent;

    // 由 setHandler 设置的 Handler
    public Handler handler;

    /**
     * 设置 Handler，并同步给上级解析器。
     */
    public void setHandler(Handler handler) {
        if (parent != null) {
            parent.setHandler(handler);
        }
        this.handler = handler;
    }

    /**
     * 转发给上级解析器（默认实现不做其他处理）。
     */
    public void setPrefix(String prefix) {
        if (parent != null) {
            parent.setPrefix(prefix);
        }
    }

    /**
     * 泛型解析核心。
     *
     * <p>传入值无效而已存储值有效时改用已存储值；有上级解析器时交给上级解析，
     * 否则在两者都无效时退回 {@code callerDefault}。结果与已存储值不同时写回存储。</p>
     *
     * @param localCacheValue 调用方传入的值
     * @param callerDefault   备用值，传给上级解析器，或在传入值和已存储值都无效时使用
     * @param policy          策略接口，定义校验、比较和读写操作
     * @param <T>             值的类型（String / String[]）
     * @return 最终解析结果
     */
    public final <T> T resolve(T localCacheValue, T callerDefault, ResolverPolicy<T> policy) {
        if (policy == null) {
            throw new IllegalArgumentException(StringDecoder.decodeBytes(new byte[]{}, 5));
        }
        ValueResolver p = parent;
        T highestPriorityValue = policy.fetch(); // 已存储的值
        boolean cacheQuality = policy.isValid(localCacheValue);
        boolean urlQuality   = policy.isValid(highestPriorityValue);
        // 传入值有效或已存储值无效时保留传入值，否则改用已存储值
        T local;
        if (cacheQuality || !urlQuality) {
            local = localCacheValue;
        } else {
            local = highestPriorityValue;
        }

        if (p != null) {
            T finalResult = policy.chain(local, callerDefault, p);
            if (!policy.equal(finalResult, highestPriorityValue)) {
                policy.store(finalResult); // 与已存储值不同时写回
            }
            return finalResult;
        } else {
            T finalResult;
            // 传入值和已存储值都无效时使用备用值
            boolean useCallerDefault = !cacheQuality && !urlQuality;
            if (useCallerDefault) {
                finalResult = callerDefault;
            } else {
                finalResult = local;
            }
            if (useCallerDefault && policy.isValid(finalResult)
                    || cacheQuality && !policy.equal(finalResult, highestPriorityValue)) {
                policy.store(finalResult);
            }
            return finalResult;
        }
    }

    /**
     * {@link #resolve} 的策略接口，分离比较、读写操作。
     *
     * @param <T> 值的类型
     */
    public interface ResolverPolicy<T> {
        /** 该值是否有效 */
        boolean isValid(T value);
        /** 判断两个值是否相等，结果与已存储值相等时不写回 */
        boolean equal(T a, T b);
        /**
         * 交给上级解析器解析。
         * @param local         本层选出的值
         * @param callerDefault 调用方传入的备用值
         * @param parent        上级解析器
         */
        T chain(T local, T callerDefault, ValueResolver parent);
        /** 读取当前已存储的值 */
        T fetch();
        /** 写入新值 */
        void store(T value);
    }

    /** 按键读取字符串 */
    public abstract String getString(String key);

    /** 解析 String 值，有效性由 {@code StringUtils.isValid} 判断。 */
    public String resolveString(String str, String str2) {
        return resolve(str, str2, new ResolverPolicy<String>() {
            @Override
            public boolean isValid(String val) { return StringUtils.isValid(val); }
            @Override
            public boolean equal(String a, String b) { return StringUtils.areEqual(a, b); }
            @Override
            public String chain(String local, String callerDefault, ValueResolver p) {
                return p != null ? p.resolveString(local, callerDefault) : local;
            }
            @Override
            public String fetch() { return getString(StringDecrypt.decrypt2(new byte[]{}, 0)); }
            @Override
            public void store(String val) { putString(StringDecrypt.decrypt2(new byte[]{}, 9), val); }
        });
    }

    /** 按键写入字符串 */
    public abstract void putString(String key, String value);

    /** 解析 String 值，空字符串和一个固定的保留值视为无效。 */
    public String resolveNonEmptyString(String str, String str2) {
        return resolve(str, str2, new ResolverPolicy<String>() {
            @Override
            public boolean isValid(String val) { return !TextUtils.isEmpty(val) && !TextUtils.equals(val, StringDecoder.decodeBytes(new byte[]{}, 8)); }
            @Override
            public boolean equal(String a, String b) { return StringUtils.areEqual(a, b); }
            @Override
            public String chain(String local, String callerDefault, ValueResolver p) {
                return p != null ? p.resolveNonEmptyString(local, callerDefault) : local;
            }
            @Override
            public String fetch() { return getString(StringDecrypt.decrypt2(new byte[]{}, 121)); }
            @Override
            public void store(String val) { putString(StringDecoder.decodeBytes(new byte[]{}, 252), val); }
        });
    }

    /** 解析 JSON 数组字符串：能解析且含有效条目时视为有效。 */
    public String resolveJsonArray(String str, String str2) {
        return resolve(str, str2, new ResolverPolicy<String>() {
            @Override
            public boolean isValid(String val) { return isValidJsonArray(val); }
            @Override
            public boolean equal(String a, String b) { return app.util4.StringUtils.equalsOrBothEmpty(a, b); }
            @Override
            public String chain(String local, String callerDefault, ValueResolver p) {
                return p != null ? p.resolveJsonArray(local, callerDefault) : local;
            }
            @Override
            public String fetch() { return getString(StringDecrypt.decrypt2(new byte[]{}, 130)); }
            @Override
            public void store(String val) { putString(StringDecrypt.decrypt2(new byte[]{}, 168), val); }
            public boolean isValidJsonArray(String str) {
                if (!TextUtils.isEmpty(str)) {
                    try { return DeviceInfo.hasValidEntry(new JSONArray(str)); }
                    catch (JSONException e) { e.printStackTrace(); }
                }
                return false;
            }
        });
    }

    /** 解析 String 值，有效性由 {@code StringUtils.isValid} 判断。 */
    public String resolveStringValue(String str, String str2) {
        return resolve(str, str2, new ResolverPolicy<String>() {
            @Override
            public boolean isValid(String val) { return StringUtils.isValid(val); }
            @Override
            public boolean equal(String a, String b) { return StringUtils.areEqual(a, b); }
            @Override
            public String chain(String local, String callerDefault, ValueResolver p) {
                return p != null ? p.resolveStringValue(local, callerDefault) : local;
            }
            @Override
            public String fetch() { return getString(StringDecoder.decodeBytes(new byte[]{}, 214)); }
            @Override
            public void store(String val) { putString(StringDecrypt.decrypt2(new byte[]{}, 254), val); }
        });
    }

    /** 解析 String 值，有效性由 {@code StringUtils.isValid} 判断。 */
    public String resolveNullableString(String str, String str2) {
        return resolve(str, str2, new ResolverPolicy<String>() {
            @Override
            public boolean isValid(String val) { return StringUtils.isValid(val); }
            @Override
            public boolean equal(String a, String b) { return StringUtils.areEqual(a, b); }
            @Override
            public String chain(String local, String callerDefault, ValueResolver p) {
                return p != null ? p.resolveNullableString(local, callerDefault) : local;
            }
            @Override
            public String fetch() { return getString(StringDecrypt.decrypt2(new byte[]{}, 202)); }
            @Override
            public void store(String val) { putString(StringDecoder.decodeBytes(new byte[]{}, 16), val); }
        });
    }

    /** 解析 String 值，空字符串视为无效。 */
    public String resolveNonBlankString(String str, String str2) {
        return resolve(str, str2, new ResolverPolicy<String>() {
            @Override
            public boolean isValid(String val) { return !TextUtils.isEmpty(val); }
            @Override
            public boolean equal(String a, String b) { return StringUtils.areEqual(a, b); }
            @Override
            public String chain(String local, String callerDefault, ValueResolver p) {
                return p != null ? p.resolveNonBlankString(local, callerDefault) : local;
            }
            @Override
            public String fetch() { return getString(StringDecoder.decodeBytes(new byte[]{}, 49)); }
            @Override
            public void store(String val) { putString(StringDecrypt.decrypt2(new byte[]{}, 178), val); }
        });
    }

    /** 按键读取字符串数组 */
    public abstract String[] getStringArray(String key);

    /**
     * 按键写入字符串数组
     */
    public abstract void putStringArray(String key, String[] arr);

    /**
     * 解析字符串数组，null 和空数组视为无效。
     *
     * <p>数组相等性比较：长度相同 且 每个元素都在另一个数组中存在。
     * </p>
     */
    public String[] resolveStringArray(String[] str, String[] str2) {
        return resolve(str, str2, new ResolverPolicy<String[]>() {
            @Override
            public boolean isValid(String[] val) { return val != null && val.length > 0; }
            @Override
            public boolean equal(String[] a, String[] b) {
                if (a == b) return true;
                if (a == null || b == null || a.length != b.length) return false;
                for (String s : a) {
                    boolean contained = false;
                    for (String t : b)
                        if (StringUtils.areEqual(t, s) || contained) contained = true;
                    if (!contained) return false;
                }
                return true;
            }
            @Override
            public String[] chain(String[] local, String[] callerDefault, ValueResolver p) {
                return p != null ? p.resolveStringArray(local, callerDefault) : local;
            }
            @Override public String[] fetch() { return getStringArray(StringDecoder.decodeBytes(new byte[]{}, 57)); }
            @Override public void store(String[] val) { putStringArray(StringDecrypt.decrypt2(new byte[]{}, 239), val); }
        });
    }
}
