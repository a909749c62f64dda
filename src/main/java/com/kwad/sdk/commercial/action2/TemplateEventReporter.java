/*
 * Sends ad-template action events through EventReporter, each bound to the template it concerns.
 * Five public methods send action types 1 to 5, and one failure method sends type 6. All of them
 * pass the event to reportTemplate, which attaches the template, chooses the sample rate and
 * submits the built event. Each public method catches any Throwable and passes it to
 * ServiceProvider.reportSdkCaughtException, so a reporting error never reaches the caller.
 */
package com.kwad.sdk.commercial.action2;

import com.kwad.sdk.commercial.EventBuilder;
import com.kwad.sdk.commercial.EventParams;
import com.kwad.sdk.commercial.EventReporter;
import com.kwad.sdk.commercial.location.CommercialEvent;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;

import app.text.decrypt.StringDecrypt;

public final class TemplateEventReporter {

	/**
	 * Action events 1 to 5 all come through here, so they always use the lower sample rate of
	 * 0.01.
	 */
	private static void report(AdTemplate adTemplate, CommercialEvent event) {
		reportTemplate(adTemplate, false, event);
	}

	public static void reportTemplateFailure(AdTemplate adTemplate, String errorMsg, String payload) {
		try {
			// Failure events carry action type 6 and the fixed error code 100007, with errorMsg as
			// the message and payload as the error message. Only this call passes true, which
			// selects the higher sample rate.
			reportTemplate(adTemplate, true, TemplateActionEvent.create().setActionType(6).setMsg(errorMsg)
					.setErrorCode(100007).setErrorMsg(payload));
		} catch (Throwable t) {
			ServiceProvider.reportSdkCaughtException(t);
		}
	}

	public static void reportTemplateAction1(AdTemplate adTemplate, String payload) {
		try {
			report(adTemplate, TemplateActionEvent.create().setActionType(1).setMsg(payload));
		} catch (Throwable t) {
			ServiceProvider.reportSdkCaughtException(t);
		}
	}

	public static void reportTemplateAction2(AdTemplate adTemplate, String payload) {
		try {
			report(adTemplate, TemplateActionEvent.create().setActionType(2).setMsg(payload));
		} catch (Throwable t) {
			ServiceProvider.reportSdkCaughtException(t);
		}
	}

	public static void reportTemplateAction3(AdTemplate adTemplate, String payload) {
		try {
			report(adTemplate, TemplateActionEvent.create().setActionType(3).setMsg(payload));
		} catch (Throwable t) {
			ServiceProvider.reportSdkCaughtException(t);
		}
	}

	public static void reportTemplateAction4(AdTemplate adTemplate, String payload) {
		try {
			report(adTemplate, TemplateActionEvent.create().setActionType(4).setMsg(payload));
		} catch (Throwable t) {
			ServiceProvider.reportSdkCaughtException(t);
		}
	}

	public static void reportTemplateAction5(AdTemplate adTemplate, String payload) {
		try {
			report(adTemplate, TemplateActionEvent.create().setActionType(5).setMsg(payload));
		} catch (Throwable t) {
			ServiceProvider.reportSdkCaughtException(t);
		}
	}

	private static void reportTemplate(AdTemplate adTemplate, boolean isHighSample, CommercialEvent event) {
		// The template is set on the event before the builder reads it, so the event and the ad
		// parameters describe the same template.
		event.setAdTemplate(adTemplate);
		// Example: a failure report gets sample rate 0.1 and an action report gets 0.01, a tenth
		// of that. Category and tags are the same for both.
		EventReporter.report(EventBuilder.create().setCategory(StringDecrypt.decrypt2(new byte[]{}, 66)).setSampleRate(isHighSample ? 0.1D : 0.01D)
				.setAdParam(EventParams.fromTemplate(adTemplate))
				.setTags(StringDecrypt.decrypt2(new byte[]{}, 49), StringDecrypt.decrypt2(new byte[]{}, 172)).setEvent(event));
	}

}
