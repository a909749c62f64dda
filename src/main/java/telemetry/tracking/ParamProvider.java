/*
 * Checks for a named parameter and returns all parameters as strings.
 */
package telemetry.tracking;

import java.util.Map;

public interface ParamProvider {
    boolean hasParam(String name);
    Map<String, String> getParams();
}
