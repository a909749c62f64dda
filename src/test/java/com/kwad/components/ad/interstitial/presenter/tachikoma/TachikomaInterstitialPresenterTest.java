/*
 * Checks TachikomaInterstitialPresenter against a CallerContext built by page(), which holds a
 * real activity and an interaction listener that writes one label per callback into events. Each
 * test binds an empty subclass of the presenter to a fresh page and then drives one entry point.
 * That entry point is a webViewAdInfo call through the handlers registered on a TkBridge, two
 * sendSoundState calls with the page's sound setting off and then on, or handleJsBridge with an
 * action that matches nothing. The assertions read events, the page's webAdClicked flag, and the
 * messages collected from the sound handler.
 */
package com.kwad.components.ad.interstitial.presenter.tachikoma;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.kwad.components.ad.interstitial.presenter.InterstitialBasePresenter;
import com.kwad.components.core.webview.jshandler.JsBridgeHandler;
import com.kwad.components.core.webview.tachikoma.bridge.VideoSoundHandler;
import com.kwad.components.core.webview.tachikoma.model.TachikomaInfo3;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.components.TkBridge;
import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.webview.WebCardContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The template interstitial presenter answers its page: clicks on the web card, the sound state, the page's actions. */
@RunWith(RobolectricTestRunner.class)
public class TachikomaInterstitialPresenterTest {
    private final List<String> events = new ArrayList<>();

    /**
     * The video callbacks are left empty, so only clicks, shows, closes, dismisses and skips can
     * appear in events.
     */
    private InterstitialBasePresenter.CallerContext page() {
        InterstitialBasePresenter.CallerContext page = new InterstitialBasePresenter.CallerContext();
        page.activity = Robolectric.buildActivity(Activity.class).setup().get();
        page.adInteractionListener = new KsInterstitialAd.AdInteractionListener() {
            @Override
            public void onAdClicked() {
                events.add("clicked");
            }

            @Override
            public void onAdShow() {
                events.add("show");
            }

            @Override
            public void onAdClosed() {
                events.add("closed");
            }

            @Override
            public void onPageDismiss() {
                events.add("dismiss");
            }

            @Override
            public void onVideoPlayError(int code, int extra) {
            }

            @Override
            public void onVideoPlayEnd() {
            }

            @Override
            public void onVideoPlayStart() {
            }

            @Override
            public void onSkippedAd() {
                events.add("skipped");
            }
        };
        return page;
    }

    @Test
    public void webCardClickIsTheAdsClick() {
        TachikomaInterstitialPresenter presenter = new TachikomaInterstitialPresenter() {
        };
        InterstitialBasePresenter.CallerContext page = page();
        presenter.bind(page);
        TkBridge bridge = new TkBridge();
        presenter.registerHandlers(bridge, new WebCardContext());
        // An actionType of 2 in the page's JSON must set webAdClicked and send exactly one
        // onAdClicked; the reply callback is ignored.
        bridge.call("webViewAdInfo", "{\"actionType\":2}", data -> {
        });
        assertTrue(page.webAdClicked);
        assertEquals("[clicked]", events.toString());
        presenter.unbind();
    }

    @Test
    public void soundStateIsSentMutedUnlessTheVideoHasSound() {
        TachikomaInterstitialPresenter presenter = new TachikomaInterstitialPresenter() {
        };
        InterstitialBasePresenter.CallerContext page = page();
        presenter.bind(page);
        List<b_2> sent = new ArrayList<>();
        VideoSoundHandler sound = new VideoSoundHandler();
        // sent::add is handed to the sound handler here, and the assertions read entries 0 and 1,
        // so each sendSoundState call below is expected to add one entry in order.
        sound.a("", sent::add);
        presenter.sendSoundState(sound);
        // With videoSoundEnable left at its default the first message must be muted; setting it to
        // true makes the second one unmuted.
        page.videoPlayConfig.videoSoundEnable = true;
        presenter.sendSoundState(sound);
        assertTrue(((TachikomaInfo3) sent.get(0)).muted);
        assertFalse(((TachikomaInfo3) sent.get(1)).muted);
    }

    @Test
    public void pageActionsWithoutAListenerOrAKnownNameDoNothing() {
        TachikomaInterstitialPresenter presenter = new TachikomaInterstitialPresenter() {
        };
        InterstitialBasePresenter.CallerContext page = page();
        presenter.bind(page);
        JsBridgeHandler.Params params = new JsBridgeHandler.Params();
        // An empty action name matches no page action. The second call, made with the listener set
        // to null, must not fail either, and events stays empty.
        params.action = "";
        presenter.handleJsBridge(params);
        page.adInteractionListener = null;
        presenter.handleJsBridge(params);
        assertTrue(events.isEmpty());
    }
}
