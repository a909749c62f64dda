/*
 * Loads native ads in one of two ways: through a request built from a KsScene, or by parsing a
 * JSON response that was already fetched. Both paths wrap each non-null AdTemplate in a
 * NativeAdImpl and give the list to the caller's NativeAdListener. Results and errors are posted
 * through bt.runOnUiThread, except a JSON parse failure, which reaches the listener directly. The
 * scene-based path also tags each template with its scene, reports the scene and the result count,
 * and passes the wrapped list to KsAdLoadManager.M().b before the listener sees it.
 */
package com.kwad.components.ad.visibility;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.text.decode.StringDecoder;
import com.kwad.components.ad.KsAdLoadManager;
import com.kwad.components.core.n.a.b.a;
import com.kwad.components.core.request.model.ImpInfo;
import com.kwad.components.core.s.m;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsNativeAd;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.core.d.c;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.internal.api.SceneImpl;
import com.kwad.sdk.utils.bd;
import com.kwad.sdk.utils.bt;

import app.text.decrypt.StringDecrypt;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class NativeAdLoader {

    public static void loadNativeAd(KsScene scene, @NonNull final KsLoadManager.NativeAdListener listener) {
		SceneImpl sceneImpl = SceneImpl.covert(scene);
        com.kwad.sdk.commercial.report.SceneReporter.reportScene(sceneImpl);
        final String key = StringDecoder.decodeBytes(new byte[]{}, 167);
		boolean isBackUrl = m.si().a(sceneImpl, key);
		// The ad style is fixed to 10000 on the scene before the request is assembled, so the
		// ImpInfo created next is built from a scene that already carries it.
		sceneImpl.setAdStyle(10000);
		KsAdLoadManager.M().a(new com.kwad.components.core.request.model.a.a().e(new ImpInfo(sceneImpl)).aK(isBackUrl).a(new com.kwad.components.core.request.d() {
			@Override
			public final void onError(final int code, final String message) {
				bt.runOnUiThread(new bd() {
					@Override
					public final void doTask() {
						final String TAG = StringDecoder.decodeBytes(new byte[]{}, 209);
						c.d(TAG, StringDecrypt.decrypt2(new byte[]{}, 74) + String.format(StringDecrypt.decrypt2(new byte[]{}, 48), code, message));
						listener.onError(code, message);
					}
				});
			}
			@Override
			public final void b(@NonNull AdResultData adResultData) {
				// The count reported below is the size of the raw list, null entries included,
				// while the wrapped list skips nulls. For three templates with one null, 3 is
				// reported and two ads are delivered. An empty response still reaches
				// onNativeAdLoad with an empty list.
				final List<KsNativeAd> adTemplateList = new ArrayList<>();
				List<AdTemplate> adTemplateArray = adResultData.getAdTemplateList();
				
				com.kwad.sdk.commercial.report.SceneReporter.reportSceneCount(sceneImpl, adTemplateArray.size());

				for (AdTemplate adTemplate: adTemplateArray) {
					if (adTemplate == null) continue;
					// Setting mAdScene ties each template to this request's scene; the JSON
					// overload does not do this.
					adTemplate.mAdScene = sceneImpl;
					NativeAdImpl adBaseView = new NativeAdImpl(adTemplate);
					adTemplateList.add(adBaseView);
				}

				// The posted task captures the list, so it must not be changed after this point;
				// KsAdLoadManager.M().b receives it before the listener does.
				bt.runOnUiThread(new bd() {
					@Override
					public final void doTask () {
						KsAdLoadManager.M().b(adTemplateList);
						listener.onNativeAdLoad(adTemplateList);
					}
				});
				// A second pass calls e.eb on each non-null template after the delivery task has
				// been posted. Any exception here is swallowed, so it cannot reach the caller.
				try {
					List<AdTemplate> adTemplateArrayListKs = adResultData.getAdTemplateList();
					for (AdTemplate adTemplate: adTemplateArrayListKs) {
						if (adTemplate == null) continue;
						com.kwad.sdk.core.response.b.e.eb(adTemplate);
						try {
							if (com.kwad.sdk.components.d.f(a.class) != null) {
								com.kwad.sdk.components.d.f(a.class);
							}
						} catch (Exception e) {

						}
					}
				} catch (Exception e) {

				}
			}
		}).rA());
	}
	
	public static void loadNativeAd(String json, @NonNull final KsLoadManager.NativeAdListener listener) {
		// When both checks hold, the method returns without calling the listener at all, so the
		// caller gets neither a load nor an error callback.
		if (m.si().a(null, StringDecoder.decodeBytes(new byte[]{}, 25)) && m.si().sj() == 1) return;
		// A null or empty json string fails with the azA code and message.
		if (TextUtils.isEmpty(json)) {
			bt.runOnUiThread(new bd() {
				@Override
				public final void doTask() {
					final String TAG = StringDecoder.decodeBytes(new byte[]{}, 82);
					c.e(TAG, StringDecoder.decodeBytes(new byte[]{}, 251));
					listener.onError(com.kwad.sdk.core.network.e.azA.errorCode, com.kwad.sdk.core.network.e.azA.msg);
				}
			});
			return;
		}
		try {
			JSONObject jSONObject = new JSONObject(json);
			final AdResultData adResultData = new AdResultData();
			adResultData.parseJson(jSONObject);
			// Any result other than 1 is passed through as the error code, together with the
			// parsed errorMsg.
			if (adResultData.result != 1) {
				bt.runOnUiThread(new bd() {
					@Override
					public final void doTask() {
						final String TAG = StringDecoder.decodeBytes(new byte[]{}, 24);
						c.e(TAG, StringDecrypt.decrypt2(new byte[]{}, 186) + String.format(StringDecoder.decodeBytes(new byte[]{}, 92), adResultData.result, adResultData.errorMsg));
						listener.onError(adResultData.result, adResultData.errorMsg);
					}
				});
				return;
			} else if (!adResultData.isAdResultDataEmpty()) {
				// Reached only when result is 1 and the data holds ads. Templates are wrapped
				// without scene assignment or count reporting.
				final List<KsNativeAd> adTemplateList = new ArrayList<>();
				for (AdTemplate adTemplate: adResultData.getAdTemplateList()) {
					if (adTemplate == null) continue;
					NativeAdImpl adBaseView = new NativeAdImpl(adTemplate);
					adTemplateList.add(adBaseView);
				}
				bt.runOnUiThread(new bd() {
					@Override
					public final void doTask() {
						listener.onNativeAdLoad(adTemplateList);
					}
				});
			} else {
				// Result 1 with no ads maps to the azA code, using testErrorMsg as the message
				// when it is non-empty and azA.msg otherwise.
				bt.runOnUiThread(new bd() {
					@Override
					public final void doTask() {
						listener.onError(com.kwad.sdk.core.network.e.azA.errorCode, TextUtils.isEmpty(adResultData.testErrorMsg) ? com.kwad.sdk.core.network.e.azA.msg : adResultData.testErrorMsg);
					}
				});
			}
		} catch (JSONException e) {
			// Malformed JSON is reported with the azz code. Unlike every other path in this
			// method, the listener is called on the current thread rather than through
			// bt.runOnUiThread.
			c.printStackTrace(e);
			listener.onError(com.kwad.sdk.core.network.e.azz.errorCode, com.kwad.sdk.core.network.e.azz.msg);
		}
	}
}
