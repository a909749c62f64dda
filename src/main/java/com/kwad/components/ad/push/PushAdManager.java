/*
 * Tracks which ad components are attached and which proxy components are alive, and tells push
 * handlers when neither holds a push-style ad or a proxy. bindAd subscribes this manager to an
 * ad's lifecycle. onAdAttached then records the ad and, if it supports push, starts a
 * PushAdHandler; onAdDetached sends onAdRemoved to each handler, unsubscribes the ad, and rechecks
 * idleness. A proxy callback registered in the constructor maintains the live-proxy set, and
 * removing the last proxy also triggers the idle check. Both sets use weak keys, so
 * garbage-collected components drop out without an explicit removal.
 */
package com.kwad.components.ad.push;

import com.strings.codec.StringDecoder;
import com.kwad.components.core.internal.api.AdComponent;
import com.kwad.components.core.internal.api.AdLifecycleListener;
import com.kwad.components.core.proxy.ProxyComponent;
import com.kwad.components.core.proxy.ProxyLifecycleCallback;
import com.kwad.components.core.proxy.ProxyLifecycleManager;
import com.kwad.sdk.core.response.helper.AdInfoHelper;
import com.kwad.sdk.core.response.helper.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;

import app.text.decrypt.StringDecrypt;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public class PushAdManager implements AdLifecycleListener {
   /**
    * volatile makes the double-checked locking in getInstance publish a fully constructed object
    * to other threads.
    */
   private static volatile PushAdManager sInstance;
   // Shared value for the weak-key maps, which are only used as sets.
   private static final Object sToken = new Object();
   /**
    * Ad styles counted as push-style. Only ads with one of these styles keep the manager from
    * being idle or trigger a recheck on detach.
    */
   private Set<Integer> pushAdStyles = new HashSet<>();
   /**
    * A plain ArrayList that register appends to and removeHandler removes from. dispatchPushState
    * and unregister iterate over it.
    */
   private List<PushAdHandler> pushHandlers = new ArrayList<>();
   private Map<AdComponent, Object> trackedAds = new WeakHashMap<>();
   private Map<ProxyComponent, Object> activeProxies = new WeakHashMap<>();
   private ProxyLifecycleCallback proxyListener = new ProxyLifecycleCallback() {
      @Override
      public final void onProxyDestroy(ProxyComponent proxy) {
         super.onProxyDestroy(proxy);
         PushAdManager.this.activeProxies.remove(proxy);
         // Only the removal of the last proxy triggers a dispatch, and dispatchPushState still
         // checks the tracked ads before calling any onIdle.
         if (PushAdManager.this.activeProxies.isEmpty()) {
            PushAdManager.this.dispatchPushState();
         }
      }

      @Override
      public final void onProxyCreate(ProxyComponent proxy) {
         super.onProxyCreate(proxy);
         PushAdManager.this.activeProxies.put(proxy, PushAdManager.sToken);
      }

      // Untyped callbacks delegate to the typed ones.
      @Override
      public final void onDestroy(Object proxy) {
         this.onProxyDestroy((ProxyComponent)proxy);
      }

      @Override
      public final void onCreate(Object proxy) {
         this.onProxyCreate((ProxyComponent)proxy);
      }
   };

   private PushAdManager() {
      // Registering here means proxy tracking starts with the first getInstance call. Proxies
      // created before that call never enter activeProxies.
      ProxyLifecycleManager.getInstance().registerCallback(this.proxyListener);
      this.pushAdStyles.add(2);
      this.pushAdStyles.add(3);
      this.pushAdStyles.add(13);
      this.pushAdStyles.add(6);
   }

   public static PushAdManager getInstance() {
      if (sInstance == null) {
         // The second null check inside the lock stops two threads that both passed the first
         // check from each building an instance.
         synchronized(PushAdManager.class) {
            if (sInstance == null) {
               sInstance = new PushAdManager();
            }
         }
      }

      return sInstance;
   }

   /**
    * A null template counts as not push-style.
    */
   private boolean isPushStyle(AdTemplate adTemplate) {
      if (adTemplate == null) {
         return false;
      } else {
         int adStyle = adTemplate.adStyle;
         return this.pushAdStyles.contains(adStyle);
      }
   }

   /**
    * Synchronized on the same monitor as isIdle, which is reentrant, so the idle test and the
    * onIdle calls form one locked step. Handlers are notified only when the state is idle;
    * otherwise this only logs.
    */
   private synchronized void dispatchPushState() {
      boolean idle = this.isIdle();
      StringBuilder message = new StringBuilder(StringDecrypt.decrypt(new byte[]{}, 190));
      message.append(idle);
      com.kwad.sdk.core.log.Logger.d(StringDecoder.decodeBytes(new byte[]{}, 120), message.toString());
      if (idle) {
         Iterator handlerIterator = this.pushHandlers.iterator();

         while(handlerIterator.hasNext()) {
            ((PushAdHandler)handlerIterator.next()).onIdle();
         }
      }

   }

   /**
    * Both checks must pass: the component must report supportPushAd, and the template's AdInfo
    * must have push enabled.
    */
   private static boolean isPushSupported(AdComponent ad) {
      if (!ad.supportPushAd()) {
         return false;
      } else {
         AdInfo adInfo = AdTemplateHelper.getAdInfo(ad.getAdTemplate());
         return AdInfoHelper.isPushAdEnabled(adInfo);
      }
   }

   private void register(AdComponent ad) {
      // Every attached ad is tracked for the idle check, even one that gets no handler.
      this.trackedAds.put(ad, sToken);
      if (isPushSupported(ad)) {
         PushAdHandler handler = new PushAdHandler(ad);
         // The handler is started before it is added to the list.
         handler.start();
         this.pushHandlers.add(handler);
      }

   }

   private void unregister(AdComponent ad) {
      this.trackedAds.remove(ad);
      Iterator handlerIterator = this.pushHandlers.iterator();

      // Each handler receives onAdRemoved, not only the one created for this ad.
      while(handlerIterator.hasNext()) {
         ((PushAdHandler)handlerIterator.next()).onAdRemoved(ad);
      }

      if (this.isPushStyle(ad.getAdTemplate())) {
         this.dispatchPushState();
      }

   }

   @Override
   public final void onAdAttached(AdComponent ad) {
      this.register(ad);
   }

   public final void bindAd(AdComponent ad) {
      if (ad != null) {
         ad.addLifecycleListener(this);
      }

   }

   @Override
   public final void onAdDetached(AdComponent ad) {
      this.unregister(ad);
      this.unbindAd(ad);
   }

   public final void removeHandler(PushAdHandler handler) {
      if (handler != null) {
         this.pushHandlers.remove(handler);
      }

   }

   // Idle when no tracked ad has a push style and no proxy is active.
   public final synchronized boolean isIdle() {
      // Returns false at the first tracked ad with a push style. For example, a tracked ad with
      // style 3 gives false. If no tracked ad matches, the result is true only when no proxy is
      // active.
      Iterator adIterator = this.trackedAds.keySet().iterator();

      AdComponent ad;
      do {
         if (!adIterator.hasNext()) {
            return this.activeProxies.isEmpty();
         }

         ad = (AdComponent)adIterator.next();
      } while(!this.isPushStyle(ad.getAdTemplate()));

      return false;
   }

   public final void unbindAd(AdComponent ad) {
      if (ad != null) {
         ad.removeLifecycleListener(this);
      }

   }
}
