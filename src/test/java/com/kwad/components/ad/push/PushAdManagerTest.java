/*
 * Checks PushAdManager.isIdle as ads attach and detach and as proxy pages are created and
 * destroyed. ShownAd is a minimal AdComponent that holds an AdTemplate with a chosen adStyle and a
 * list of lifecycle listeners, and its attach and detach calls notify every listener. Each ad is
 * bound to the manager before its attach and detach calls are made. The test shows a style 3 ad on
 * screen making the manager busy while a style 1 ad does not, and an open proxy page doing the
 * same as the style 3 ad.
 */
package com.kwad.components.ad.push;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.kwad.components.core.internal.api.AdComponent;
import com.kwad.components.core.internal.api.AdLifecycleListener;
import com.kwad.components.core.proxy.ProxyComponent;
import com.kwad.components.core.proxy.ProxyLifecycleManager;
import com.kwad.sdk.core.response.model.AdTemplate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The push-ad manager is idle while no push-style ad is shown and none of the SDK's pages is open. */
@RunWith(RobolectricTestRunner.class)
public class PushAdManagerTest {
    /** An ad on screen, as the SDK's ad views are: they tell their listeners when they attach and detach. */
    private static final class ShownAd implements AdComponent {
        private final AdTemplate adTemplate = new AdTemplate();
        private final List<AdLifecycleListener> listeners = new ArrayList<>();

        ShownAd(int adStyle) {
            adTemplate.adStyle = adStyle;
        }

        /**
         * Iterates over a copy, so a listener can remove itself during the callback without a
         * ConcurrentModificationException.
         */
        void attach() {
            for (AdLifecycleListener listener : new ArrayList<>(listeners)) {
                listener.onAdAttached(this);
            }
        }

        void detach() {
            for (AdLifecycleListener listener : new ArrayList<>(listeners)) {
                listener.onAdDetached(this);
            }
        }

        @Override
        public boolean supportPushAd() {
            return false;
        }

        @Override
        public AdTemplate getAdTemplate() {
            return adTemplate;
        }

        @Override
        public void addLifecycleListener(AdLifecycleListener listener) {
            listeners.add(listener);
        }

        @Override
        public void removeLifecycleListener(AdLifecycleListener listener) {
            listeners.remove(listener);
        }
    }

    @Test
    public void idleOnlyWithoutPushStyleAdsAndOpenPages() {
        PushAdManager manager = PushAdManager.getInstance();
        ShownAd interstitial = new ShownAd(3);
        ShownAd feed = new ShownAd(1);
        manager.bindAd(interstitial);
        manager.bindAd(feed);
        // A style 1 ad on screen leaves the manager idle, while a style 3 ad makes it busy until
        // that ad detaches.
        feed.attach();
        assertTrue(manager.isIdle());
        interstitial.attach();
        assertFalse(manager.isIdle());
        interstitial.detach();
        assertTrue(manager.isIdle());

        ProxyComponent page = new ProxyComponent() {
        };
        ProxyLifecycleManager.getInstance().onCreate(page);
        assertFalse(manager.isIdle());
        ProxyLifecycleManager.getInstance().onDestroy(page);
        assertTrue(manager.isIdle());
        // The feed ad is detached at the end, so no ad stays attached on the shared singleton for
        // later tests.
        feed.detach();
    }
}
