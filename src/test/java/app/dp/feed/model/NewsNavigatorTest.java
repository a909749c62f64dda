package app.dp.feed.model;

import android.content.Intent;

import com.bytedance.sdk.dp.DPWidgetNewsParams;
import com.bytedance.sdk.dp.IDPNativeData;
import com.bytedance.sdk.dp.act.DPDrawPlayActivity;
import com.bytedance.sdk.dp.act.DPNewsDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.profile.model.FeedItem;
import app.sdk.init.AppContextHolder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The native-data API (job 7): the news load goes through the SDK's native loader, whose request finds no network
 * (the connectivity service's name is a hidden string) and says so to the listener; a loaded news item opens the
 * news detail page for a plain article and the draw player for a short video (type 49).
 */
@RunWith(RobolectricTestRunner.class)
public class NewsNavigatorTest {
    @Test
    public void newsLoadReportsTheFailedRequest() {
        final List<Integer> errors = new ArrayList<>();
        IDPNativeData.DPNativeDataListener listener = new IDPNativeData.DPNativeDataListener() {
            @Override public void onDPNativeDataLoad(List<IDPNativeData> list) { errors.add(0); }
            @Override public void onDPError(int code, String msg) { errors.add(code); }
        };
        NewsNavigator.create().loadNews(DPWidgetNewsParams.obtain(), listener);
        NewsNavigator.create().loadNews(null, listener);
        List<Integer> expected = new ArrayList<>();
        expected.add(-4);
        assertEquals(expected, errors);
        assertNull(NewsNavigator.create().buildFeedItem(7L, "too short"));
    }

    @Test
    public void newsItemOpensItsDetailPage() {
        AppContextHolder.appContext = RuntimeEnvironment.getApplication(); // as the content SDK's start does (this test's app)
        FeedItem article = new FeedItem();
        article.setType(0);
        new AdContext(article, "news", DPWidgetNewsParams.obtain()).enterDetail();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DPNewsDetailActivity.class.getName(), intent.getComponent().getClassName());

        FeedItem video = new FeedItem();
        video.setType(49);
        new AdContext(video, "news", null).enterDetail();
        intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DPDrawPlayActivity.class.getName(), intent.getComponent().getClassName());
    }
}
