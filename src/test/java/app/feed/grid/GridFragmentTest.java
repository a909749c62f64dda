package app.feed.grid;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.bytedance.sdk.dp.DPWidgetGridParams;
import com.bytedance.sdk.dp.IDPDrawListener;
import com.bytedance.sdk.dp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Map;

import app.sdk.init.AppContextHolder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The grid feed (job 6): shown in a host screen, the grid asks its presenter for the first page (the host's listener
 * hears the request start); the request cannot reach the content server here, so the empty grid shows its error view.
 */
@RunWith(RobolectricTestRunner.class)
public class GridFragmentTest {
    @Test
    public void shownItRequestsItsFirstPageAndShowsTheErrorViewWhenItFails() {
        AppContextHolder.appContext = RuntimeEnvironment.getApplication();
        final int[] starts = {0};
        DPWidgetGridParams params = new DPWidgetGridParams();
        params.mListener = new IDPDrawListener() {
            @Override
            public void onDPRequestStart(Map<String, Object> map) {
                starts[0]++;
            }
        };
        GridFragment grid = new GridFragment();
        grid.setGridParams(params);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, grid.getFragment()).commitNow();
        ShadowLooper.idleMainLooper();
        assertTrue(starts[0] >= 1);
        View error = grid.getFragment().getView().findViewById(R.id.ttdp_grid_error_view);
        assertEquals(View.VISIBLE, error.getVisibility());
    }
}
