/* Stand-in for the Pangle (openadsdk) ad SDK, which is not rebuilt: only the members that the app calls. See stubs/standin/pangle. */
package com.bytedance.sdk.openadsdk;

public interface TTFeedAd extends TTNativeAd {
    void setVideoAdListener(VideoAdListener listener);

    CustomizeVideo getCustomVideo();

    interface VideoAdListener {
        void onVideoLoad(TTFeedAd ad);

        void onVideoError(int errorCode, int extraCode);

        void onVideoAdStartPlay(TTFeedAd ad);

        void onVideoAdPaused(TTFeedAd ad);

        void onVideoAdContinuePlay(TTFeedAd ad);

        void onProgressUpdate(long current, long duration);

        void onVideoAdComplete(TTFeedAd ad);
    }

    /** A video that the app plays itself, reporting its progress back. */
    interface CustomizeVideo {
        String getVideoUrl();

        void reportVideoAutoStart();

        void reportVideoContinue(long duration);

        void reportVideoPause(long duration);

        void reportVideoBreak(long duration);

        void reportVideoFinish();

        void reportVideoError(long duration, int errorCode, int extraCode);

        void reportVideoStartError(int errorCode, int extraCode);
    }
}
