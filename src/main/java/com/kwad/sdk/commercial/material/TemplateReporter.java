/*
 * Checks ad material for missing fields and reports each problem through EventReporter at sample
 * rate 0.01. It also reports scene-level llsid events. checkTemplate runs a fixed series of checks
 * and calls reportTemplateEvent once for each failed check, so one template can produce several
 * events. Each event is a CommercialFieldEvent that holds a field name and the offending value.
 * The two scene methods skip a null scene and otherwise build a CommercialCodeEvent from the
 * scene's ad style, position id and the given llsid.
 */
package com.kwad.sdk.commercial.material;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.strings.decode.StringDecoder;
import com.kwad.sdk.commercial.EventBuilder;
import com.kwad.sdk.commercial.EventParams;
import com.kwad.sdk.commercial.EventReporter;
import com.kwad.sdk.core.response.helper.AdInfoHelper;
import com.kwad.sdk.core.response.helper.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.internal.api.SceneImpl;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.utils.ThrowableUtils;

import app.text.decrypt.StringDecrypt;

public final class TemplateReporter {

	/**
	 * A null scene is dropped without reporting. Any failure while building or sending the event
	 * is handed to reportSdkCaughtException.
	 */
	public static void reportSceneLlsid(@Nullable SceneImpl scene, long llsid, String errorExtra) {
		if (scene == null) {
			return;
		}
		try {
			EventReporter.report(EventBuilder.create().setCategory(StringDecoder.decodeBytes(new byte[]{}, 240)).setSampleRate(0.01D)
					.setAdParam(EventParams.fromAdStyle(scene.getAdStyle()))
					.setTags(StringDecoder.decodeBytes(new byte[]{}, 215), StringDecoder.decodeBytes(new byte[]{}, 96))
					.setEvent(CommercialCodeEvent.create().setMsg(errorExtra).setPosId(scene.posId).setLlsid(llsid)));
		} catch (Throwable t) {
			ServiceProvider.reportSdkCaughtException(t);
		}
	}

	public static void checkTemplate(@NonNull AdTemplate adTemplate) {
		try {
			// 检查物料数据完整性
			if (adTemplate.llsid == 0L) {
				// An llsid of 0 and an ad id of 0 are checked separately, so a template missing
				// both produces two events.
				reportTemplateEvent(adTemplate, StringDecrypt.decrypt2(new byte[]{}, 90), "");
			}
			if (AdTemplateHelper.getAdId(adTemplate) == 0L) {
				reportTemplateEvent(adTemplate, StringDecrypt.decrypt2(new byte[]{}, 12), "");
			}

			// Operation type 1 checks the action-bar button word and type 2 checks the install
			// word; other types skip this check. Any exception, such as one from an absent
			// adBaseInfo, stops the remaining checks and goes to the catch below.
			final AdInfo adInfo = AdTemplateHelper.getAdInfo(adTemplate);
			final int adOperationType = adInfo.adBaseInfo.adOperationType;
			if (adOperationType == 1) {
				String actionBarButtonNewWord = AdInfoHelper.getActionBarButtonWord(adInfo);
				if (ThrowableUtils.isInvalid(actionBarButtonNewWord)) {
					reportTemplateEvent(adTemplate, StringDecrypt.decrypt2(new byte[]{}, 75), actionBarButtonNewWord);
				}
			}
			else if (adOperationType == 2) {
				String actionBarInstallWford = AdInfoHelper.getActionBarInstallWord(adInfo);
				if (ThrowableUtils.isInvalid(actionBarInstallWford)) {
					reportTemplateEvent(adTemplate, StringDecrypt.decrypt2(new byte[]{}, 197), actionBarInstallWford);
				}
			}

			// 检查卡片类型
			final AdInfo.AdMaterialInfo.MaterialFeature materialFeature = AdInfoHelper.getMaterialFeature(adInfo);
			// featureType 1 and 2 both require a valid materialUrl but report it under different
			// field names. Type 3 checks the card impression report time and the picture URL
			// instead.
			int cardType = materialFeature.featureType;
			String materialUrl = materialFeature.materialUrl;
			if (cardType == 1) {
				if (ThrowableUtils.isInvalid(materialUrl)) {
					reportTemplateEvent(adTemplate, StringDecoder.decodeBytes(new byte[]{}, 114), materialUrl);
				}
			}
			else if (cardType == 2) {
				if (ThrowableUtils.isInvalid(materialUrl)) {
					reportTemplateEvent(adTemplate, StringDecrypt.decrypt2(new byte[]{}, 232), materialUrl);
				}
			}
			else if (cardType == 3) {
				long cardImpressionReportTime = AdInfoHelper.getCardImpressionReportTime(adInfo);
				String cardPicUrl = AdInfoHelper.getCardPicUrl(adInfo);
				// Returning here means a type 3 card with report time 0 never has its picture URL
				// checked, so it gives one event instead of two.
				if (cardImpressionReportTime == 0) {
					reportTemplateEvent(adTemplate, StringDecrypt.decrypt2(new byte[]{}, 228), "");
					return;
				}

				if (TextUtils.isEmpty(cardPicUrl)) {
					reportTemplateEvent(adTemplate, StringDecoder.decodeBytes(new byte[]{}, 45), cardPicUrl);
				}
			}
		} catch (Throwable t) {
			ServiceProvider.reportSdkCaughtException(t);
		}
	}

	/**
	 * This method has no try/catch, so a failure here reaches the caller, except when it is called
	 * from inside checkTemplate's try block.
	 */
	public static void reportTemplateEvent(AdTemplate adTemplate, String errorMessage, String payload) {
		EventReporter.report(EventBuilder.create().setCategory(StringDecoder.decodeBytes(new byte[]{}, 188)).setSampleRate(0.01D)
				.setAdParam(EventParams.fromTemplate(adTemplate))
				.setTags(StringDecoder.decodeBytes(new byte[]{}, 181), StringDecrypt.decrypt2(new byte[]{}, 167))
				.setEvent(CommercialFieldEvent.create().setField(errorMessage).setValue(payload).bindTemplate(adTemplate)));
	}

	public static void reportTemplateMessage(AdTemplate adTemplate, String payload) {
		// Reuses the field-event path with a fixed field name and the caller's payload as the
		// value; exceptions also reach the caller.
		reportTemplateEvent(adTemplate, StringDecoder.decodeBytes(new byte[]{}, 234), payload);
	}

	public static void reportSceneLlsidError(@Nullable SceneImpl scene, long llsid, String errorMessage, String extra) {
		if (scene == null) {
			return;
		}
		try {
			// Same shape as reportSceneLlsid, but it also sets the extra text and the fixed error
			// code 100013.
			EventReporter.report(EventBuilder.create().setCategory(StringDecrypt.decrypt2(new byte[]{}, 96)).setSampleRate(0.01D)
					.setAdParam(EventParams.fromAdStyle(scene.getAdStyle()))
					.setTags(StringDecoder.decodeBytes(new byte[]{}, 87), StringDecrypt.decrypt2(new byte[]{}, 236))
					.setEvent(CommercialCodeEvent.create().setMsg(errorMessage).setExtra(extra).setErrorCode(100013).setPosId(scene.posId).setLlsid(llsid)));
		} catch (Throwable t) {
			ServiceProvider.reportSdkCaughtException(t);
		}
	}

}
