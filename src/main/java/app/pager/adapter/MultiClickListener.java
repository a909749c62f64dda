/*
 * Counts clicks and fires onMultiClick once a set number of clicks arrives within a time window;
 * by default 7 clicks within 3000 ms.
 */
package app.pager.adapter;

import android.os.SystemClock;
import android.view.View;

import com.strings.codec.StringDecoder;

import app.cache.util.DebugLog;
import app.text.decrypt.StringDecrypt;

import java.util.Arrays;

public abstract class MultiClickListener implements View.OnClickListener {

    public long[] clickTimes;

    /**
     * Sized lazily on first use from getRequiredClicks, so an override of that method must return
     * a fixed value.
     */
    public final long[] getClickTimes() {
        if (clickTimes == null) {
            clickTimes = new long[getRequiredClicks()];
        }
        return clickTimes;
    }

    public void onMultiClick() {
        DebugLog.log(StringDecrypt.decrypt2(new byte[]{}, 18), StringDecoder.decode(new byte[]{}, 143));
    }

    public long getIntervalMillis() {
        return 3000L;
    }

    @Override
    public void onClick(View v) {
        //记录最近几次点击时间，最早一次仍在间隔内即视为连续点击
        System.arraycopy(getClickTimes(), 1, getClickTimes(), 0, getClickTimes().length - 1);
        getClickTimes()[getClickTimes().length - 1] = SystemClock.uptimeMillis();
        // Slides the window left and stores the newest time last; with 7 slots, the oldest stored
        // click must be no older than 3000 ms.
        if (getClickTimes()[0] >= (SystemClock.uptimeMillis() - getIntervalMillis())) {
            try {
                // Zeroing all slots means the next trigger needs a complete fresh set of clicks.
                Arrays.fill(getClickTimes(), 0L);
            } catch (Throwable e) {
            }
            onMultiClick();
        }
    }

    public int getRequiredClicks() {
        return 7;
    }
}
