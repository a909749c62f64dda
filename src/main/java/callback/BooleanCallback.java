/*
 * Declares a callback that gets a single boolean outcome, passed as success.
 */
package callback;

public interface BooleanCallback {
    void onResult(boolean success);
}
