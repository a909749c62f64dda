package com.kwad.components.core.webview.jshandler;

/** Stand-in for the ad SDK's playable-result JS handler (outside code): its result model and listener. */
public final class ar {
    private ar() {
    }

    /** A playable's result, as the result model of {@link JsResultHandler}. */
    public static class a extends JsResultHandler.JsResultInfo {
    }

    public interface b {
        void a(a result);
    }
}
