package report.config;

import android.text.TextUtils;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

/**
 * 注册配置类
 */
public class ReportConfigRegistry {
	public static ConcurrentHashMap<String, ReportConfig> configs = new ConcurrentHashMap<String, ReportConfig>();
	public static ReportConfig defaultConfig = new DefaultReportConfig();

	static {
		configs.put("default", defaultConfig);
	}

	public static JSONObject getJsonHeaderInfo(String tag) {
		if (TextUtils.isEmpty(tag) || configs.get(tag) == null) {
			return defaultConfig.reportJsonHeaderInfo();
		}
		return configs.get(tag).reportJsonHeaderInfo();
	}

	public static int getReportCount(String tag) {
		if (TextUtils.isEmpty(tag) || configs.get(tag) == null) {
			return defaultConfig.reportCount();
		}
		return configs.get(tag).reportCount();
	}

	public static List<String> getReportUrl(String tag, String defaultUrl) {
		if (TextUtils.isEmpty(tag) || configs.get(tag) == null) {
			return defaultConfig.reportUrl(defaultUrl);
		}
		return configs.get(tag).reportUrl(defaultUrl);
	}

    public static boolean getRemoveSwitch2(String tag) {
        if (TextUtils.isEmpty(tag) || configs.get(tag) == null) {
            return defaultConfig.getRemoveSwitch();
        }
        return configs.get(tag).getRemoveSwitch();
    }

	public static int getReportInterval(String tag) {
		if (TextUtils.isEmpty(tag) || configs.get(tag) == null) {
			return defaultConfig.reportInterval();
		}
		return configs.get(tag).reportInterval();
	}

	/**
	 * 注册配置类
	 */
	public static void registerConfig(String tag, ReportConfig config) {
		if (config == null)
			return;
		configs.put(tag, config);
	}

	public static int getFailRepeatCount(String tag) {
		if (TextUtils.isEmpty(tag) || configs.get(tag) == null) {
			return defaultConfig.reportFailRepeatCount();
		}
		return configs.get(tag).reportFailRepeatCount();
	}

	public static int getFailRepeatBaseTime(String tag) {
		if (TextUtils.isEmpty(tag) || configs.get(tag) == null) {
			return defaultConfig.reportFailRepeatBaseTime() * 1000;
		}
		return configs.get(tag).reportFailRepeatBaseTime() * 1000;
	}

}
