/* Stand-in for the GDT (com.qq.e) ad SDK, which is not rebuilt: only the members that the app calls. */
package com.qq.e.ads.nativ;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.pi.IBidding;
import com.qq.e.standin.PlaceholderBid;

import standin.ad.PlaceholderAd;

/** A template ad's view: render() puts the placeholder in it; exposure once on the screen, a click on a tap. */
public class NativeExpressADView extends FrameLayout implements IBidding {
    private final NativeExpressAD ad;
    private final PlaceholderBid bid = new PlaceholderBid();
    private boolean rendered;

    public NativeExpressADView(Context context, NativeExpressAD ad) {
        super(context);
        this.ad = ad;
        bid.loaded = true;
        PlaceholderAd.onFirstAttach(this, () -> ad.listener().onADExposure(this));
    }

    public AdData getBoundData() {
        return bid;
    }

    public void setMediaListener(NativeExpressMediaListener listener) {
    }

    public void render() {
        if (rendered) return;
        rendered = true;
        addView(PlaceholderAd.view(getContext(), () -> ad.listener().onADClicked(this)),
                new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        PlaceholderAd.post(() -> ad.listener().onRenderSuccess(this));
    }

    @Override
    public int getECPM() {
        return bid.getECPM();
    }

    @Override
    public void sendWinNotification(int price) {
        bid.sendWinNotification(price);
    }

    @Override
    public void sendLossNotification(int price, int reason, String adnId) {
        bid.sendLossNotification(price, reason, adnId);
    }

    public boolean isValid() {
        return bid.isValid();
    }

    public void destroy() {
        bid.destroy();
        removeAllViews();
    }
}
