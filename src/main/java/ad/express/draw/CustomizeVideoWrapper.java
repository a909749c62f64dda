/*
 * Adapts an optional TTFeedAd.CustomizeVideo to the BaseValueProvider interface, so caller code
 * can report playback events and read a video URL without touching the SDK type. Each override
 * forwards to the matching SDK method only when a video is wrapped. When none is, every report
 * call does nothing and getValue falls back to the base class.
 */
package ad.express.draw;

import com.bytedance.sdk.openadsdk.TTFeedAd;

public class CustomizeVideoWrapper extends ad.cache.BaseValueProvider {

	/**
	 * May be null, since the constructor stores whatever it receives, so every method checks it
	 * before use.
	 */
	public TTFeedAd.CustomizeVideo customizeVideo;

	public CustomizeVideoWrapper(TTFeedAd.CustomizeVideo customizeVideo) {
		this.customizeVideo = customizeVideo;
	}

	@Override
	public void reportContinue(long duration) {
		if (customizeVideo != null) {
			customizeVideo.reportVideoContinue(duration);
		}
	}

	@Override
	public void reportError(long duration, int errorCode, int extraCode) {
		if (customizeVideo != null) {
			customizeVideo.reportVideoError(duration, errorCode, extraCode);
		}
	}

	@Override
	public String getValue() {
		if (customizeVideo != null) {
			// The value this wrapper supplies is the video's URL.
			return customizeVideo.getVideoUrl();
		}
		// Used only when no video is wrapped, so the base class decides the value.
		return super.getValue();
	}

	@Override
	public void reportFinish() {
		if (customizeVideo != null) {
			customizeVideo.reportVideoFinish();
		}
	}

	@Override
	public void reportAutoStart() {
		if (customizeVideo != null) {
			customizeVideo.reportVideoAutoStart();
		}
	}

	@Override
	public void reportBreak(long duration) {
		if (customizeVideo != null) {
			customizeVideo.reportVideoBreak(duration);
		}
	}

	@Override
	public void reportPause(long duration) {
		if (customizeVideo != null) {
			customizeVideo.reportVideoPause(duration);
		}
	}

	@Override
	public void reportStartError(int errorCode, int extraCode) {
		if (customizeVideo != null) {
			customizeVideo.reportVideoStartError(errorCode, extraCode);
		}
	}
}
