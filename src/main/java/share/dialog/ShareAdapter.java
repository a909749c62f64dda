/*
 * Adapter whose type list holds a single ShareItem delegate, which buildTypeList creates on first
 * call and reuses on later calls.
 */
package share.dialog;

import android.content.Context;

import app.adapter.BaseItemAdapter;
import grid.adapter.ItemDelegate;

import java.util.ArrayList;
import java.util.List;

public class ShareAdapter extends BaseItemAdapter {
    public ShareItem shareItem;
    public ShareAdapter(Context context, ItemClickListener listener) {
        super(context);
        // The listener is attached only if shareItem already exists when this constructor body
        // runs; otherwise it is not set here.
        if (this.shareItem != null) {
            this.shareItem.setListener(listener);
        }
    }

    @Override
    public List<ItemDelegate> buildTypeList() {
        List<ItemDelegate> list = new ArrayList<>();
        if (shareItem == null) {
            shareItem = new ShareItem();
        }
        list.add(shareItem);
        return list;
    }

    public interface ItemClickListener {
        void onItemClick(String channel);
    }
}
