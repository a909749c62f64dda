package app.sdk.core.base.common.list;

import android.view.View;

import java.util.List;

/**
 * item 对应的类型。
 *
 */
public abstract class ItemDelegate<T> {

    /**
     * 对应的具体的数据实体类。
     */
    public T data;

    public ItemDelegate(T data) {
        this.data = data;
    }

    /**
     * 判断当前 item 对应的数据是否和给定数据相同。
     *
     * @param other 其它的 ItemDelegate。
     */
    public boolean isSameItem(ItemDelegate<T> other) {
        return getClass() == other.getClass() && data == other.data;
    }

    /**
     * 该 item 是否是相同的类型。
     */
    public boolean isSameType(ItemDelegate<T> other) {
        return getClass() == other.getClass() && getViewType() == other.getViewType();
    }

    /**
     * 对应的 item 在数据列表中的位置发生变化时，会调用该方法。
     *
     * @param position 当前位置。
     */
    public void onPositionChanged(ItemViewHolder holder, int position) {
    }

    /**
     * 返回 item 对应的 view type 值。
     */
    public abstract int getViewType();

    /**
     * 绑定 item view 的具体方法。
     */
    public abstract void bindView(ItemViewHolder holder);

    /**
     * bind payloads，用于局部刷新。默认直接调用 bindView。
     */
    public void bindPayloads(ItemViewHolder holder,
            List<Object> payloads) {
        bindView(holder);
    }

    /**
     * view 被移除屏幕的回调。
     */
    public void onViewDetached(ItemViewHolder holder) {
    }

    /**
     * 是否需要重新绑定对应的 view。
     */
    public boolean shouldRecycle(ItemViewHolder holder, int newPosition) {
        return false;
    }

    /**
     * 传入 item view 的回调。
     */
    public void onAttachView(View itemView) {

    }

}
