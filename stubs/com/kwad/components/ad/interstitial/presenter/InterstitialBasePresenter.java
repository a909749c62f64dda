package com.kwad.components.ad.interstitial.presenter;

import android.app.Activity;
import android.content.Context;

import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.widget.TouchCoordsView;

/**
 * Stand-in for the ad SDK's interstitial page presenter (outside code): the SDK's interstitial page (not rebuilt) binds
 * it to the page's state, shows the page and unbinds it.
 */
public abstract class InterstitialBasePresenter {
    protected CallerContext callerContext;

    /** The page binds the presenter to its state; the presenter is then created. */
    public final void bind(CallerContext callerContext) {
        this.callerContext = callerContext;
        onCreate();
    }

    /** The page lets the presenter go. */
    public final void unbind() {
        onUnbind();
    }

    public void onCreate() {
    }

    public void onUnbind() {
    }

    public void onPageShow() {
    }

    public Context getContext() {
        return callerContext.activity;
    }

    public Activity getActivity() {
        return callerContext.activity;
    }

    /** The interstitial page's state that its presenters share. */
    public static class CallerContext {
        public Activity activity;
        public AdTemplate mAdTemplate;
        public AdResultData mAdResultData;
        public KsInterstitialAd.AdInteractionListener adInteractionListener;
        public VideoPlayConfig videoPlayConfig = new VideoPlayConfig();
        public TouchCoordsView touchCoordsView;
        public boolean webAdClicked;

        /** A click on the ad's web card is a click on the ad. */
        public void onWebAdClick(int actionType, String extraData) {
            if (adInteractionListener != null) {
                adInteractionListener.onAdClicked();
            }
        }
    }

    /** How the page plays the ad's video. */
    public static class VideoPlayConfig {
        public boolean videoSoundEnable;

        public boolean isVideoSoundEnable() {
            return videoSoundEnable;
        }
    }
}
