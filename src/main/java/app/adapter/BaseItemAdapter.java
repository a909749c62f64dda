package app.adapter;

import android.content.Context;

/** The delegate-list adapter (BaseAdapter) under the name that the share sheet, feed grid and news views extend. */
public abstract class BaseItemAdapter extends BaseAdapter {
    public BaseItemAdapter() {
    }

    public BaseItemAdapter(Context context) {
        super(context);
    }
}
