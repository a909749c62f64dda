/*
 * Hosts a live item inside a feed list cell. onInitView must run first: it finds the frame that
 * onBindItem later fills with a view built by a lazily created AdStyleGroup. Lifecycle callbacks
 * start and pause that group. They also stamp the time on resume or start, and on pause or stop
 * turn the elapsed time into a reported event. onRecycled releases the group and empties the
 * frame, so the next bind starts fresh.
 */
package app.draw.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.base.codec.StringDecoder;
import com.bytedance.sdk.dp.DPWidgetDrawParams;
import com.bytedance.sdk.dp.R;

import analytics.params.EventParams;
import app.cache.util.DebugLog;
import app.profile.model.FeedItem;
import app.text.decrypt.StringDecrypt;

import java.util.Map;

public class HostActivity extends AppInfo<FeedItem> {
    public String clickCount;
    /**
     * Millisecond stamp set in onResume; zero means no open resume interval.
     */
    public long flushBatch = 0;
    /**
     * Millisecond stamp set in onStart; zero means no open start interval.
     */
    public long flushRetries = 0;
    public AdUnit.BindingViewHolder batchSize;
    public String dataIndex;
    public FeedItem index;
    /**
     * Type given to the constructor; 100 makes onBindItem use fixed view arguments instead of ones
     * chosen from the item.
     */
    public int platformName = 0;
    public AdStyleGroup AdFragment;
    public FrameLayout appVersionKey;
    public Map<String, Object> position;

    public HostActivity(int type, AdUnit.BindingViewHolder itemEventListener, DPWidgetDrawParams params, int index, String clickCount, String key, Map<String, Object> silentPosition) {
        this.platformName = type;
        this.batchSize = itemEventListener;
        this.clickCount = clickCount;
        this.dataIndex = key;
        this.position = silentPosition;
    }

    @Override
    @SuppressLint("RestrictedApi")
    public void onBindItem(boolean fromWrapPayload, FeedItem item, int position, @NonNull View itemView) {
        index = item;
        // Creates the group only when none exists, so repeated binds reuse it until onRecycled
        // clears it.
        ensureAdFragment(itemView.getContext(), index);
        if (AdFragment != null) {
            final View adView;
            if (platformName == 100) {
                DebugLog.log(StringDecoder.decodeBytes(new byte[]{}, 3), StringDecoder.decodeBytes(new byte[]{}, 133));
                adView = AdFragment.buildView(StringDecrypt.decrypt2(new byte[]{}, 70), StringDecoder.decodeBytes(new byte[]{}, 30));
            } else {
                String adType = StringDecoder.decodeBytes(new byte[]{}, 247);
                // The default type stays unless the item's ad type equals this value; the subtype
                // below follows the same rule.
                if (StringDecrypt.decrypt2(new byte[]{}, 127).equals(index.getAdType())) {
                    adType = StringDecrypt.decrypt2(new byte[]{}, 141);
                }
                String subType = StringDecoder.decodeBytes(new byte[]{}, 242);
                if (StringDecrypt.decrypt2(new byte[]{}, 74).equals(index.getSubType())) {
                    subType = StringDecoder.decodeBytes(new byte[]{}, 176);
                }
                DebugLog.log(StringDecoder.decodeBytes(new byte[]{}, 25), StringDecrypt.decrypt2(new byte[]{}, 51) + adType + StringDecoder.decodeBytes(new byte[]{}, 63) + subType);
                adView = AdFragment.buildView(adType, subType);
            }
            // appVersionKey is assigned in onInitView, so a bind before init would fail here with
            // a NullPointerException.
            if (adView != null) {
                appVersionKey.addView(adView);
                AdFragment.show();
            }
        }
    }
    public final void ensureAdFragment(Context context, FeedItem item) {
        if (AdFragment == null) {
            AdFragment = AdStyleGroup.create(context, item);
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        if (AdFragment != null) {
            AdFragment.start();
            if (batchSize != null) {
                // The listener is told only when a group exists, and it receives the item from the
                // latest bind or init.
                batchSize.onItemResumed(index);
            }
        }
        // Checked before the start stamp in onPause and onStop, so a resume interval takes
        // priority.
        flushBatch = System.currentTimeMillis();
        DebugLog.log(StringDecrypt.decrypt2(new byte[]{}, 25), StringDecoder.decodeBytes(new byte[]{}, 185));
    }
    @Override
    public void onStart() {
        super.onStart();
        if (AdFragment != null) {
            AdFragment.start();
        }
        flushRetries = System.currentTimeMillis();
        DebugLog.log(StringDecrypt.decrypt2(new byte[]{}, 93), StringDecrypt.decrypt2(new byte[]{}, 140));
    }
    @Override
    public void onInitView(FeedItem item, int position, @NonNull View itemView) {
        index = item;
        // Caches the container that onBindItem adds views to and onRecycled empties.
        appVersionKey = itemView.findViewById(R.id.ttdp_draw_item_live_frame);
    }
    @Override
    public void onRecycled() {
        if (AdFragment != null) {
            AdFragment.release();
            // Clearing the reference lets ensureAdFragment build a new group for the next bound
            // item.
            AdFragment = null;
        }
        if (appVersionKey != null) {
            appVersionKey.removeAllViews();
        }
    }
    @Override
    public Object createItemView() {
        return R.layout.ttdp_item_draw_video_live;
    }

    // Only durations of at least 10 ms are reported.
    public final void reportDuration(long duration) {
        if (duration >= 10) {
            EventParams eventParams = EventParams.create(dataIndex, StringDecoder.decodeBytes(new byte[]{}, 138), clickCount, position);
            // The duration is sent as decimal text, so 1500 becomes "1500".
            eventParams.putString(StringDecrypt.decrypt2(new byte[]{}, 190), String.valueOf(duration));
            eventParams.putString(StringDecrypt.decrypt2(new byte[]{}, 162), platformName == 100 ? StringDecrypt.decrypt2(new byte[]{}, 143) : StringDecrypt.decrypt2(new byte[]{}, 143));
            // Relies on index having been set by onInitView or onBindItem, or this throws a
            // NullPointerException.
            eventParams.putString(StringDecoder.decodeBytes(new byte[]{}, 167), index.getLogId());
            eventParams.send();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (AdFragment != null) {
            AdFragment.pause();
        }
        // Only one interval is reported per call. With start at 1000, resume at 1200 and pause at
        // 1700, 500 is reported and only the resume stamp is cleared. The start stamp stays for a
        // later call.
        if (flushBatch != 0) {
            long duration = System.currentTimeMillis() - flushBatch;
            reportDuration(duration);
            flushBatch = 0;
        } else if (flushRetries != 0) {
            long duration = System.currentTimeMillis() - flushRetries;
            reportDuration(duration);
            flushRetries = 0;
        }
        DebugLog.log(StringDecoder.decodeBytes(new byte[]{}, 1), StringDecrypt.decrypt2(new byte[]{}, 200));
    }

    @Override
    public void onStop() {
        super.onStop();
        if (AdFragment != null) {
            AdFragment.pause();
        }
        // Same rule as onPause; a stamp that onPause already reported and zeroed is not reported
        // again here.
        if (flushBatch != 0) {
            long duration = System.currentTimeMillis() - flushBatch;
            reportDuration(duration);
            flushBatch = 0;
        } else if (flushRetries != 0) {
            long duration = System.currentTimeMillis() - flushRetries;
            reportDuration(duration);
            flushRetries = 0;
        }
        DebugLog.log(StringDecrypt.decrypt2(new byte[]{}, 103), StringDecoder.decodeBytes(new byte[]{}, 68));
    }
}
