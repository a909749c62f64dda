package com.kwad.components.core.request.model.a;

import com.kwad.components.core.request.d;
import com.kwad.components.core.request.model.ImpInfo;

/** Stand-in for the ad SDK's ad request (outside code): the slot asked for and who hears the answer, built in place. */
public class a {
    public ImpInfo impInfo;
    public boolean backUrl;
    public d listener;

    public a e(ImpInfo impInfo) {
        this.impInfo = impInfo;
        return this;
    }

    public a aK(boolean backUrl) {
        this.backUrl = backUrl;
        return this;
    }

    public a a(d listener) {
        this.listener = listener;
        return this;
    }

    /** The finished request. */
    public a rA() {
        return this;
    }
}
