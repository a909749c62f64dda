/*
 * Supplies client-side identity and request data: blocked keys, common and integer parameter maps,
 * a user id and a device id.
 */
package app.sdk.core;

import java.util.List;
import java.util.Map;

public interface ClientInfo {
    /**
     * 获取屏蔽的key列表
     */
    List<String> getBlockedKeys();

    Map<String, Object> getCommonParams();

    Map<String, Integer> getIntParams();

    /**
     * 获取用户id
     */
    long getUserId();

    /**
     * 获取设备id
     */
    String getDeviceId();
}
