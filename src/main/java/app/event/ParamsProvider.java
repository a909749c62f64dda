/*
 * Returns string parameters as a HashMap for the given ParamScope.
 */
package app.event;

import java.util.HashMap;

public interface ParamsProvider {
    HashMap<String, String> getParams(ParamScope scope);
}
