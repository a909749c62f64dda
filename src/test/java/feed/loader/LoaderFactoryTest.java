package feed.loader;

import com.bytedance.sdk.dp.DPWidgetUniversalParams;
import com.bytedance.sdk.dp.IDPDrawListener;
import com.bytedance.sdk.dp.IDPElement;
import com.bytedance.sdk.dp.IDPWidgetFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * The universal video widget's load (job 7): LoaderFactory's widget asks its FeedLoader, whose request goes through
 * AppServiceFacade; the connectivity service's name is a hidden string, so the request finds no network and the
 * failure reaches both the host's callback and the draw listener, and a second load may start again.
 */
@RunWith(RobolectricTestRunner.class)
public class LoaderFactoryTest {
    @Test
    public void aFailedRequestReachesTheCallbackAndTheListener() {
        final List<String> events = new ArrayList<>();
        DPWidgetUniversalParams params = new DPWidgetUniversalParams();
        params.mListener = new IDPDrawListener() {
            @Override public void onDPRequestStart(Map<String, Object> map) { events.add("start"); }
            @Override public void onDPRequestFail(int code, String msg, Map<String, Object> map) { events.add("fail " + code); }
        };
        final IDPElement[] loaded = new IDPElement[1];
        IDPWidgetFactory.Callback callback = new IDPWidgetFactory.Callback() {
            @Override public void onSuccess(IDPElement element) { loaded[0] = element; }
            @Override public void onError(int code, String msg) { events.add("error " + code); }
        };
        LoaderFactory.create().loadFeed(params, callback);
        LoaderFactory.create().loadFeed(params, callback);
        assertNull(loaded[0]);
        List<String> once = new ArrayList<>();
        once.add("start");
        once.add("error -4");
        once.add("fail -4");
        List<String> twice = new ArrayList<>(once);
        twice.addAll(once);
        assertEquals(twice, events);
    }
}
