// Part of the AppLog stand-in (see AppLog): the started service's settings, under the SDK's member names.
package com.bytedance.applog;

import app.codec.ByteTransform;

public final class InitConfig {
    /** Reads a device fact for the SDK. */
    public interface SensitiveInfoProvider {
        String iLILL1Lill();
    }

    private ByteTransform encryptor;
    private SensitiveInfoProvider sensitiveInfoProvider;

    /** The encryptor of sent data; none is set, so the SDK's own is used. */
    public ByteTransform iiL11iillI1() {
        return encryptor;
    }

    /** The provider of device facts; none is set, so the SDK reads them itself. */
    public SensitiveInfoProvider Ili1IlIlLL() {
        return sensitiveInfoProvider;
    }
}
