/*
 * Exposes active state as a snapshot, a numeric code and a Kotlin Boolean Flow.
 */
package app.ads.sdk.core.config.factory.state;

import kotlinx.coroutines.flow.Flow;

public interface AdStateFlow {

    boolean isActive();

    int getStateCode();

    Flow<Boolean> asActiveFlow();
}
