package com.kwad.sdk.commercial.action2;

import com.kwad.sdk.commercial.location.CommercialEvent;

/** Stand-in for the ad SDK's TemplateActionEvent (outside code): a template action event that the app's reporter fills. */
public class TemplateActionEvent extends CommercialEvent {
    public int actionType;
    public String msg;

    public static TemplateActionEvent create() {
        return new TemplateActionEvent();
    }

    public TemplateActionEvent setActionType(int actionType) {
        this.actionType = actionType;
        return this;
    }

    public TemplateActionEvent setMsg(String msg) {
        this.msg = msg;
        return this;
    }

    public TemplateActionEvent setErrorCode(int errorCode) {
        this.errorCode = errorCode;
        return this;
    }

    public TemplateActionEvent setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
        return this;
    }
}
