/*
 * Picks the host that offline components use for an API url. One decrypted key maps to the default
 * host from ApiHosts, and any other url maps to a decoded prefix joined with the host IdcManager
 * selects.
 */
package com.kwad.components.core.offline.env;

import com.strings.runtime.StringDecoder;
import com.kwad.components.offline.api.core.network.IIdc;
import com.kwad.sdk.core.network.idc.IdcManager;
import com.kwad.sdk.ApiHosts;

import app.text.decrypt.StringDecrypt;

public final class OfflineIdc implements IIdc {

    @Override
    public final String hostForAPI(String url) {
        // Because equals is called on url, a null url throws NullPointerException before any
        // lookup.
        if (url.equals(StringDecrypt.decrypt(new byte[]{}, 217))) {
            return ApiHosts.getDefaultHost();
        }
        return new StringBuilder(StringDecoder.decodeBytes(new byte[]{}, 55))
                .append(IdcManager.getInstance().getHost(url, null)).toString();
    }
}
