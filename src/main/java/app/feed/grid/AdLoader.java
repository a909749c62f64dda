package app.feed.grid;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import ad.cache.ReportEvent;
import app.adapter.BaseItemAdapter;
import com.bytedance.sdk.dp.DPWidgetGridParams;
import grid.adapter.ItemDelegate;

import java.util.ArrayList;
import java.util.List;

/**
 * The grid feed's list adapter: video cards ({@link GridVideoHolder}) and ad cards ({@link GridAdHolder}) in one list.
 */
public class AdLoader extends BaseItemAdapter {

    /** The grid's card actions: a long press on a video card opens the dislike menu at the card's anchor. */
    public abstract static class Companion {
        public abstract void onDislike(View dislike, int position);

        public void onLongClick(View anchor, int position) {
            onDislike(anchor, position);
        }
    }

    public GridVideoHolder videoHolder;
    public GridAdHolder adHolder;
    public DPWidgetGridParams gridParams;
    public String sceneKey;

    public AdLoader(Context context, Companion listener, DPWidgetGridParams gridParams, RecyclerView recyclerView,
                    ReportEvent reportEvent, String sceneKey) {
        super(context);
        videoHolder.setRecyclerView(recyclerView);
        videoHolder.setLongClickListener(listener);
        adHolder.bind(recyclerView, reportEvent);
        updateParams(gridParams, sceneKey, reportEvent);
    }

    @Override
    public List<ItemDelegate> buildTypeList() {
        List<ItemDelegate> list = new ArrayList<>();
        if (videoHolder == null) {
            videoHolder = new GridVideoHolder();
        }
        if (adHolder == null) {
            adHolder = new GridAdHolder();
        }
        list.add(videoHolder);
        list.add(adHolder);
        return list;
    }

    /** The grid's settings, scene key and ad report model changed: the cards bind with the new ones. */
    public void updateParams(DPWidgetGridParams gridParams, String sceneKey, ReportEvent reportEvent) {
        this.gridParams = gridParams;
        this.sceneKey = sceneKey;
        adHolder.reportEvent = reportEvent;
        videoHolder.bindParams(gridParams, sceneKey);
    }
}
