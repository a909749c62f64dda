package app.feed.core.news.ui.view;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.bytedance.sdk.dp.DPWidgetNewsParams;
import com.bytedance.sdk.dp.IDPNewsListener;
import com.bytedance.sdk.dp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.sdk.init.AppContextHolder;

import static org.junit.Assert.assertEquals;

/**
 * The news list (job 4): the one-tab news widget, shown in a host screen as the widget factory hands it, asks for its
 * first page when its tab is shown; with no network (the connectivity service's name is a hidden
 * string) it shows its error view instead of a list.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsOneTabTest {
    @Test
    public void shownWithoutNetworkItShowsTheErrorView() {
        AppContextHolder.appContext = RuntimeEnvironment.getApplication(); // as the content SDK's start does (this test's app)
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DPWidgetNewsParams params = DPWidgetNewsParams.obtain();
        params.mListener = new IDPNewsListener() { }; // the host's listener, as the app's news page sets one
        AdTemplateView widget = new AdTemplateView(params);
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, widget.getFragment()).commitNow();
        widget.getFragment().setUserVisibleHint(true); // the host's tab pager shows its page
        ShadowLooper.idleMainLooper();
        View error = widget.getFragment().getView().findViewById(R.id.ttdp_news_error_view);
        assertEquals(View.VISIBLE, error.getVisibility());
    }
}
