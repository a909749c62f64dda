// Stand-in for the vivo OAID reader of the AppLog SDK (com.bytedance.dr.VivoIdentifier), which asks a vendor
// system service that this device does not have: it answers no id.
package com.bytedance.dr;

import android.content.Context;

import analytics.event.dispatch.IdProvider;

public class VivoIdentifier {
    public void preloadOaid(Context context) {
    }

    public IdProvider.IdResult getOaid(Context context) {
        IdProvider.IdResult result = new IdProvider.IdResult();
        result.oaid = null;
        result.supported = Boolean.FALSE;
        return result;
    }
}
