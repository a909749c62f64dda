/*
 * Creates a pendant view from RedPackageSDK for an ad position and returns it as a plain View that
 * PendantTipController can later search for tips. The AdUnit passed to the constructor is not
 * stored.
 */
package sdk.impl;

import android.content.Context;
import android.view.View;

import com.bytedance.pangrowthsdk.luckycat.api.RedPackageSDK;
import com.bytedance.pangrowthsdk.luckycat.api.pendant.IRedPackagePendantView;
import com.bytedance.pangrowthsdk.luckycat.api.pendant.IRedPackagePendantWindowFocusListener;

public class PendantViewFactory {

    public PendantViewFactory(AdUnit adUnit) {

    }

    public View createPendantView(Context context, int adPosition) {
        // The position is passed as its decimal string, so 3 becomes "3".
        IRedPackagePendantView redPackagePendantView = RedPackageSDK.createPendantView(context, String.valueOf(adPosition));
        redPackagePendantView.setWindowFocusChangedListener(new IRedPackagePendantWindowFocusListener() {
        });
        // The cast requires the SDK's pendant object to be a View; otherwise a ClassCastException
        // is thrown here.
        return (View) redPackagePendantView;
    }
}
