/*
 * Callbacks for a task opening, closing or failing; a failure also carries a reason string.
 */
package app.core.main.bootstrap.state;

import app.core.main.sdk.params.appVersionKey;

public interface AdContext {
    void onOpen(appVersionKey.Task task);

    void onClose(appVersionKey.Task task);

    void onFail(appVersionKey.Task task, String reason);
}
