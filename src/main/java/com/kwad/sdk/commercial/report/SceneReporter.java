/*
 * Reports scene-level ad request events through EventReporter. Four methods share report, which
 * tags every event with the scene's ad style at sample rate 0.001. They differ only in the event
 * type and in which of ad count, message, extra and position id they set. reportSceneFailure
 * bypasses report, uses a raw position id instead of a scene and has its own category and tags.
 * Each public method catches any Throwable and passes it to reportSdkCaughtException.
 */
package com.kwad.sdk.commercial.report;

import com.strings.decode.StringDecoder;
import com.kwad.sdk.commercial.EventBuilder;
import com.kwad.sdk.commercial.EventParams;
import com.kwad.sdk.commercial.EventReporter;
import com.kwad.sdk.commercial.location.CommercialEvent;
import com.kwad.sdk.internal.api.SceneImpl;
import com.kwad.sdk.service.ServiceProvider;

import app.text.decrypt.StringDecrypt;

public final class SceneReporter {

	/**
	 * The scene must be non-null. A null scene already throws while the caller builds the event,
	 * and the caller's catch block absorbs that.
	 */
	private static void report(SceneImpl scene, CommercialEvent event) {
		EventReporter.report(EventBuilder.create().setCategory(StringDecrypt.decrypt2(new byte[]{}, 235)).setSampleRate(0.001D)
				.setAdParam(EventParams.fromAdStyle(scene.getAdStyle()))
				.setTags(StringDecrypt.decrypt2(new byte[]{}, 163), StringDecoder.decodeBytes(new byte[]{}, 67))
				.setEvent(event));
	}

	public static void reportScene(SceneImpl scene) {
		try {
			report(scene, SceneEvent.create().setType(StringDecrypt.decrypt2(new byte[]{}, 37))
					.setAdNum(scene.getAdNum()).setPosId(scene.getPosId()));
		} catch (Throwable t) {
			ServiceProvider.reportSdkCaughtException(t);
		}
	}

	public static void reportSceneExtra(SceneImpl scene, String extraMsg) {
		try {
			report(scene, SceneEvent.create().setType(StringDecrypt.decrypt2(new byte[]{}, 19))
					.setAdNum(scene.getAdNum()).setMsg(extraMsg).setPosId(scene.getPosId()));
		} catch (Throwable t) {
			ServiceProvider.reportSdkCaughtException(t);
		}
	}

	public static void reportSceneError(SceneImpl scene, String errorMsg, String payload) {
		try {
			report(scene, SceneEvent.create().setType(StringDecrypt.decrypt2(new byte[]{}, 130))
					.setAdNum(scene.getAdNum()).setMsg(errorMsg).setExtra(payload).setPosId(scene.getPosId()));
		} catch (Throwable t) {
			ServiceProvider.reportSdkCaughtException(t);
		}
	}

	public static void reportSceneCount(SceneImpl scene, int resultCount) {
		try {
			// The event's ad count is the given resultCount, not scene.getAdNum(), and no position
			// id is set.
			report(scene, SceneEvent.create().setType(StringDecrypt.decrypt2(new byte[]{}, 10)).setAdNum(resultCount));
		} catch (Throwable t) {
			ServiceProvider.reportSdkCaughtException(t);
		}
	}

	public static void reportSceneFailure(int posId, int errorCode, String errorMsg, String payload) {
		try {
			// Sample rate 1 here is a thousand times the 0.001 used by the other methods.
			// errorCode is converted by EventParams.toErrorCode before it is set, and the payload
			// becomes the message.
			EventReporter.report(EventBuilder.create().setCategory(StringDecoder.decodeBytes(new byte[]{}, 54)).setSampleRate(1D)
					.setAdParam(EventParams.fromAdStyle(posId))
					.setTags(StringDecrypt.decrypt2(new byte[]{}, 142), StringDecrypt.decrypt2(new byte[]{}, 26))
					.setEvent(SceneEvent.create().setType(StringDecoder.decodeBytes(new byte[]{}, 217))
							.setMsg(payload).setErrorCode(EventParams.toErrorCode(errorCode)).setErrorMsg(errorMsg)));
		} catch (Throwable t) {
			ServiceProvider.reportSdkCaughtException(t);
		}
	}

}
