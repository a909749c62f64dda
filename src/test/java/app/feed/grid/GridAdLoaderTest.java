package app.feed.grid;

import com.bytedance.sdk.dp.DPWidgetGridParams;
import com.bytedance.sdk.dp.IDPAdListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import ad.cache.ReportEvent;
import app.profile.model.AdPlaceholderItem;
import app.profile.model.FeedItem;
import app.sdk.init.AppContextHolder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The grid presenter's ad places: where the settings put an ad but the cache holds none for the grid's code id, no
 * ad card is inserted (the videos stay in order) and the host's ad listener hears that the fill failed.
 */
@RunWith(RobolectricTestRunner.class)
public class GridAdLoaderTest {
    @Test
    public void anAdPlaceWithoutACachedAdInsertsNothingAndReportsTheFillFailure() {
        AppContextHolder.appContext = RuntimeEnvironment.getApplication();
        final int[] fillFails = {0};
        DPWidgetGridParams params = new DPWidgetGridParams();
        params.mAdListener = new IDPAdListener() {
            @Override
            public void onDPAdFillFail(Map<String, Object> map) {
                fillFails[0]++;
            }
        };
        ReportEvent slot = ReportEvent.create("grid");
        slot.label = "grid-code";
        GridAdLoader loader = new GridAdLoader();
        loader.bindSlot(params, "scene");
        loader.setCacheEntry(slot);

        List<FeedItem> page = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            page.add(new FeedItem());
        }
        List<Object> items = loader.insertAds(page);

        assertEquals(3, items.size());
        for (Object item : items) {
            assertFalse(item instanceof AdPlaceholderItem);
        }
        assertTrue(fillFails[0] >= 1);
    }
}
