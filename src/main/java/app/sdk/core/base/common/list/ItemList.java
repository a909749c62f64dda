/*
 * Keeps the mutable list of ItemDelegate objects behind a list view in one ArrayList owned by this
 * object, with append, insert, clear, remove and indexed lookup all acting on it.
 */
package app.sdk.core.base.common.list;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * item 列表。
 *
 */
public class ItemList {

    /**
     * 列表实际数据。可用于删除 item 的操作。
     */
    @NonNull
    public final List<ItemDelegate> items;

    /**
     * A null argument gives an empty list; otherwise the elements are copied, so later changes to
     * the caller's list are not seen here.
     */
    public ItemList(List<? extends ItemDelegate> items) {
        if (items == null) {
            this.items = new ArrayList<>();
        } else {
            this.items = new ArrayList<>(items);
        }
    }

    /**
     * 追加 item 到列表末尾。
     */
    public void appendItems(List<? extends ItemDelegate> items) {
        this.items.addAll(items);
    }

    /**
     * 在指定位置插入 item。
     *
     * @param index 插入 item 的位置。
     */
    public void insertItems(int index, List<? extends ItemDelegate> items) {
        // index must lie in 0..size(), or addAll throws IndexOutOfBoundsException.
        this.items.addAll(index, items);
    }

    /**
     * 清除全部 item。
     */
    public void clearItems() {
        this.items.clear();
    }

    public int size() {
        return items.size();
    }

    public ItemDelegate getItem(int position) {
        return items.get(position);
    }

    public void removeItem(int position) {
        items.remove(position);
    }

    /**
     * Returns the live backing list, not a copy, so edits through it change this ItemList.
     */
    public List<? extends ItemDelegate> getItems() {
        return items;
    }

}
