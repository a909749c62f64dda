/*
 * Default IDPElement whose accessors return 0 or null and whose action methods do nothing, so
 * subclasses override only the data they have.
 */
package app.content.feed.core.ResultSink.NewsBasePackage;

import com.bytedance.sdk.dp.IDPElement;
import com.bytedance.sdk.dp.IDPNativeData;

import java.util.List;

public abstract class BaseFeedItem implements IDPElement {

    @Override
    public long getPublishTime() {
        return 0;
    }

    @Override
    public String getUserName() {
        return null;
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public int getCommentCount() {
        return 0;
    }

    @Override
    public List<IDPNativeData> getApiDatas() {
        // Returns null rather than an empty list; callers must check before iterating.
        return null;
    }

    @Override
    public void showInnerPush() {

    }

    @Override
    public void refresh() {

    }

    @Override
    public void reportShow() {

    }
}
