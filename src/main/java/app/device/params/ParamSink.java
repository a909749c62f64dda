/*
 * Takes key-value parameters one at a time through putParam or in bulk through applyParams, which
 * reports a boolean.
 */
package app.device.params;

import java.util.Map;

public interface ParamSink {
    void putParam(String key, Object value);
    boolean applyParams(Map<String, Object> params);
}
