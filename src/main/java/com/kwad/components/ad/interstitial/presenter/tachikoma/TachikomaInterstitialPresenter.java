/*
 * Connects an interstitial ad presenter to a TachikomaHost that renders the ad. The host is
 * created in onCreate, bound to the activity and ad result data in onPageShow, and released in
 * onUnbind. While bound, this presenter is the host's callback. Bridge actions are matched and
 * forwarded as show, click, page-dismiss, close or skip events to the caller context's interaction
 * listener. Ad-info messages are reported and then handled as web ad clicks, and sound state is
 * sent from the video play config.
 */
package com.kwad.components.ad.interstitial.presenter.tachikoma;

import androidx.annotation.Nullable;

import app.text.decrypt.StringDecrypt;
import com.text.codec.StringDecoder;
import com.kwad.components.ad.interstitial.presenter.InterstitialBasePresenter;
import com.kwad.components.ad.interstitial.report.InterstitialReporter;
import com.kwad.components.core.webview.jshandler.JsBridgeHandler;
import com.kwad.components.core.webview.jshandler.JsPageHandler;
import com.kwad.components.core.webview.tachikoma.bridge.TkEventHandler;
import com.kwad.components.core.webview.tachikoma.bridge.VideoSoundHandler;
import com.kwad.components.core.webview.tachikoma.model.TachikomaInfo3;
import com.kwad.components.core.webview.tachikoma.model.TachikomaShowState;
import com.kwad.components.core.webview.tachikoma.TachikomaHost;
import com.kwad.components.core.webview.tachikoma.TachikomaHostCallback;
import com.kwad.sdk.commercial.model.WebCloseStatus;
import com.kwad.sdk.components.TkBridge;
import com.kwad.sdk.core.webview.WebCardContext;
import com.kwad.sdk.core.webview.data.model.WebViewAdInfo;
import com.kwad.sdk.widget.TouchCoordsView;

/**
 * 用于组件渲染的插屏 presenter
 */
public abstract class TachikomaInterstitialPresenter extends InterstitialBasePresenter implements TachikomaHostCallback {
    /**
     * Created in onCreate and used in onPageShow, so onPageShow relies on onCreate having run
     * first.
     */
    private TachikomaHost tachikomaHost;

    @Override
    public void onCreate() {
        super.onCreate();
        this.tachikomaHost = new TachikomaHost(-1L, getContext());
    }

    @Override
    public void onUnbind() {
        super.onUnbind();
        // The null check lets unbinding pass even when onCreate never assigned the host.
        if (this.tachikomaHost != null) {
            this.tachikomaHost.release();
        }
    }

    @Override
    public void registerHandlers(TkBridge bridge, WebCardContext webCard) {
        // Registers a single handler; each ad-info message from the rendered content is reported
        // first and then treated as a web ad click.
        bridge.registerHandler(new com.kwad.components.core.webview.tachikoma.bridge.WebViewAdInfoHandler(new com.kwad.components.core.webview.tachikoma.bridge.WebViewAdInfoHandler.Callback() {
            @Override
            public final void handleAdInfo(WebViewAdInfo webViewAdInfo) {
                // Reports against the current ad template with the fixed values 1 and 177 before
                // the info is acted on.
                InterstitialReporter.get().report(TachikomaInterstitialPresenter.this.callerContext.mAdTemplate, 1L, 177L);
                TachikomaInterstitialPresenter.this.onAdInfoReceived(webViewAdInfo);
            }
        }));
    }

    @Override

    public final void handleJsBridge(JsBridgeHandler.Params params) {
        // Without a caller context or an interaction listener there is nobody to notify, so every
        // action is ignored.
        if (this.callerContext == null || this.callerContext.adInteractionListener == null) {
            return;
        }
        // Matching takes two steps: the action's hash picks a candidate and equals confirms it,
        // since different strings can share a hash. c keeps 65535 when nothing matches, which
        // reaches the default branch and does nothing.
        char c = 65535;
        switch (params.action.hashCode()) {
            case -2079474009:

                if (params.action.equals(StringDecrypt.decrypt2(new byte[]{}, 175))) {

                    c = 4;
                    break;
                }
                break;
            case -1929947611:

                if (params.action.equals(StringDecrypt.decrypt2(new byte[]{}, 152))) {

                    c = 0;
                    break;
                }
                break;
            case -1228923142:

                if (params.action.equals(StringDecrypt.decrypt2(new byte[]{}, 42))) {

                    c = 3;
                    break;
                }
                break;
            case 1609027339:

                if (params.action.equals(StringDecoder.decodeBytes(new byte[]{}, 54))) {

                    c = 2;
                    break;
                }
                break;
            case 1852274314:

                if (params.action.equals(StringDecrypt.decrypt2(new byte[]{}, 106))) {

                    c = 1;
                    break;
                }
                break;
            default:
                break;
        }
        // Maps the index to a listener call: 0 is show, 1 is click, 2 is page dismiss, 3 is close
        // and 4 is skip. For example, an action hashing to 1852274314 that also equals its string
        // sets c to 1 and calls onAdClicked.
        switch (c) {
            case 0:
                this.callerContext.adInteractionListener.onAdShow();
                return;
            case 1:
                this.callerContext.adInteractionListener.onAdClicked();
                return;
            case 2:
                this.callerContext.adInteractionListener.onPageDismiss();
                return;
            case 3:
                this.callerContext.adInteractionListener.onAdClosed();
                return;
            case 4:
                this.callerContext.adInteractionListener.onSkippedAd();
                return;
            default:
                return;
        }
    }

    @Override
    public final void sendSoundState(VideoSoundHandler soundHandler) {
        TachikomaInfo3 tachikomaInfo3 = new TachikomaInfo3();
        // Muted is the inverse of sound enabled, so an enabled sound sends muted as false.
        tachikomaInfo3.muted = !this.callerContext.videoPlayConfig.isVideoSoundEnable();
        soundHandler.send(tachikomaInfo3);
    }

    @Override
    public final void onTkStateCallback(TachikomaInfo3 tachikomaInfo3) {
    }

    @Override
    public final void onTkEventCallback(TkEventHandler eventHandler) {
    }

    @Override
    public void onJsPageCallback(JsPageHandler pageHandler) {
    }

    @Override
    public void onTkLifecycleCallback(TachikomaShowState tachikomaShowState) {
    }

    @Override
    public void onWebClosed(WebCloseStatus webCloseStatus) {
    }

    @Override
    public void onPageShow() {
        super.onPageShow();
        // Binding happens only once the page is shown, with this presenter passed as the host's
        // callback.
        this.tachikomaHost.bind(getActivity(), this.callerContext.mAdResultData, this);
    }

    @Override
    public TouchCoordsView getTouchCoordsView() {
        return this.callerContext.touchCoordsView;
    }

    @Override
    public final void onAdInfoReceived(@Nullable WebViewAdInfo webViewAdInfo) {
        // Marks the ad as clicked from web content, then passes the action type and extra data on
        // to the caller context.
        this.callerContext.webAdClicked = true;
        this.callerContext.onWebAdClick(webViewAdInfo.actionType, webViewAdInfo.extraData);
    }
}
