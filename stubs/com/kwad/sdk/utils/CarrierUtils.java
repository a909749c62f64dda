package com.kwad.sdk.utils;

import android.content.Context;
import android.telephony.TelephonyManager;

/** Stand-in for the ad SDK's carrier helper (outside code). */
public final class CarrierUtils {
    private CarrierUtils() {
    }

    /** The SIM's operator code (country and network code), or 0 when unknown. */
    public static int getOperatorType(Context context) {
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String operator = telephony == null ? null : telephony.getSimOperator();
        try {
            return operator == null || operator.isEmpty() ? 0 : Integer.parseInt(operator);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
