package app.videocard.view;

import android.os.SystemClock;

import androidx.fragment.app.FragmentActivity;

import com.bytedance.sdk.dp.DPWidgetVideoCardParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import app.profile.model.EmptyRecord;
import app.profile.model.FeedItem;
import app.profile.model.Placeholder;
import app.sdk.core.content.common.event.PlayItemEvent;
import app.sdk.init.AppContextHolder;
import app.trace.dispatch.TraceDispatcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The video card (job 7): the card that the card loader hands to the host shows its videos between a leading spacer
 * and the trailing "more" item, and follows the player: when the player plays one of its videos, the card moves to it.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoCardTest {
    @Test
    public void theCardListsItsVideosAndFollowsThePlayer() {
        AppContextHolder.appContext = RuntimeEnvironment.getApplication();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DPWidgetVideoCardParams params = new DPWidgetVideoCardParams();
        params.mActivity = activity;
        FeedItem first = new FeedItem();
        first.setTitle("first");
        FeedItem second = new FeedItem();
        second.setTitle("second");
        List<FeedItem> cards = new ArrayList<>();
        cards.add(first);
        cards.add(second);
        AdLoader element = new AdLoader(cards, new ArrayList<Object>(cards), params, 0, null, "");

        VideoCardView card = (VideoCardView) element.getView();
        activity.setContentView(card);
        ShadowLooper.idleMainLooper();

        assertEquals(4, card.adapter.getItemCount());
        assertTrue(card.adapter.getItems().get(0) instanceof Placeholder);
        assertTrue(card.adapter.getItems().get(3) instanceof EmptyRecord);

        TraceDispatcher.getInstance().post(new PlayItemEvent(first)); // handed on through the dispatcher's thread
        for (int i = 0; i < 100 && card.scrollPosition != 1; i++) {
            SystemClock.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(1, card.scrollPosition); // the first video, after the leading spacer
    }
}
