/*
 * A class that cannot be instantiated and holds a single view-id resource constant.
 */
package app.core.binding;

import android.mhlife.bigver.R;

public final class ItemIds {

    public static final int ITEM_ID = R.id.global_adapter;


    private ItemIds() {
    }
}
