package app.ui.common.consent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Interface for handling consent requests
 */
public interface ConsentHandler {

    void requestConsent(ConsentMarker marker, Function1<? super Boolean, Unit> callback);
}
