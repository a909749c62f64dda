package app.draw.ui;

import android.os.Looper;
import android.text.TextUtils;
import android.widget.ProgressBar;

import app.content.feed.core.ResultSink.NewsBasePackage.BaseDetailFragment;
import app.cache.util.DebugLog;
import app.cache.util.SignedRequestHelper;
import app.cache.util.WeakHandler;
import app.profile.model.FeedItem;
import app.sdk.init.ViewExposureChecker;
import app.text.decrypt.StringDecrypt;
import com.b.x.StringDecoder;
import com.bytedance.sdk.dp.core.view.refresh.DPRefreshLayout2;

import java.util.List;

public class DrawFragment extends BaseDetailFragment implements WeakHandler.Callback2, AdSdkHelper {
    public ViewExposureChecker loadingView;
    public DPRefreshLayout2 refreshLayout;
    public List<FeedItem> items;
    public int currentPosition;

    public ProgressBar progressBar;
    public boolean firstLoadPending = false;
    public boolean isLoadingMore = false;
    public boolean hasError = false;
    public String awakeData;

    @Override
    public void setAwakeData(String awakeData) {
        super.setAwakeData(awakeData);
        if (TextUtils.isEmpty(awakeData)) {
            DebugLog.warn(StringDecrypt.decrypt2(new byte[]{}, 217), StringDecoder.decodeBytes(new byte[]{}, 47));
            return;
        }
        if (playerView() == null || playerView().isFinishing() || !isReady()) {
            // Not ready yet: keep the data for later
            DebugLog.warn(StringDecrypt.decrypt2(new byte[]{}, 33), StringDecoder.decodeBytes(new byte[]{}, 227));
            this.awakeData = awakeData;
            return;
        }
        if (Looper.getMainLooper() != Looper.myLooper()) {
            DebugLog.warn(StringDecoder.decodeBytes(new byte[]{}, 164), StringDecoder.decodeBytes(new byte[]{}, 141));
            return;
        }
        if (loadingView != null) {
            loadingView.setType(StringDecrypt.decrypt2(new byte[]{}, 249));
        }
        items = SignedRequestHelper.getInstance().parseItems(awakeData);
        if (items != null && !items.isEmpty() && !pageStart()) {
            firstLoadPending = false;
            isLoadingMore = false;
            hasError = false;
            pageSizeKb.removeCallbacksAndMessages(null);
            try {
                this.awakeData = null;
                onDataLoaded(0, true, false, items);
            } catch (Throwable e) {
                DebugLog.error(StringDecoder.decodeBytes(new byte[]{}, 37), StringDecrypt.decrypt2(new byte[]{}, 24), e);
            }
        }
    }

}
