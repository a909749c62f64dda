/*
 * Maps integer view types to ItemDelegate instances for a grid adapter. findItemType picks a type
 * for a data item, and dispatch binds the item with a matching delegate. SparseArray keeps its
 * keys in ascending order, so findItemType checks from the highest type down while dispatch checks
 * from the lowest up.
 */
package grid.adapter;

import android.util.SparseArray;

import java.util.List;

public class DelegateManager {
    public SparseArray<ItemDelegate> delegates;// 维护一个 Map 对 ItemType 与 ItemDelegate 进行映射

    public DelegateManager() {
        delegates = new SparseArray();
    }

    public DelegateManager addAll(List<ItemDelegate> items) {
        if (null != items) {
            ItemDelegate item;
            // Types are assigned from 1 in list order, e.g. [A, B] registers A as 1 and B as 2.
            for (int type = 1, c = items.size(); type <= c; type++) {
                item = items.get(type - 1);
                addDelegate(type, item);
            }
        }
        return this;
    }

    public int findItemType(Object obj, int position) {
        ItemDelegate d;
        for (int i = delegates.size() - 1; i >= 0; i--) {
            d = delegates.valueAt(i);
            if (d.isForType(obj, position)) {
                return delegates.keyAt(i);
            }
        }
        // Returned when no delegate claims the item.
        return -1;
    }

    public DelegateManager addDelegate(int type, ItemDelegate delegate) {
        // A type that is already taken keeps its existing delegate, and the method returns null
        // instead of this.
        if (delegates.get(type) != null) {
            return null;
        }
        delegates.put(type, delegate);
        return this;
    }

    public ItemDelegate getDelegate(int viewType) {
        return delegates.get(viewType);
    }

    public void dispatch(GridViewHolder holder, Object item, int position) {
        ItemDelegate d;
        for (int i = 0, size = delegates.size(); i < size; i++) {
            d = delegates.valueAt(i);
            if (d.isForType(item, position)) {
                d.onBindViewHolder(holder, item, position);
                return;
            }
        }
    }
}
