/*
 * Backs a RecyclerView with two parallel lists: the items, and one delegate per item made by the
 * factory. An index in one list always matches the same index in the other. A delegate's view type
 * is a layout resource that onCreateViewHolder inflates, and binding hands the delegate to the
 * holder. Taps and long presses look up the item by the holder's current position and pass it to
 * the listener.
 */
package app.feed.core.sdk.news.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.sdk.core.base.common.list.ItemDelegate;
import app.sdk.core.base.common.list.ItemFactory;
import app.sdk.core.base.common.list.ItemViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * The content lists' adapter: it keeps the data items, asks its factory for each item's delegate, inflates the
 * delegate's layout (its view type) and lets the delegate bind it; taps on an item go to the click listener.
 */
public class LiveCardAdapter extends RecyclerView.Adapter<ItemViewHolder> {
    private final ItemFactory factory;
    private final List<Object> data = new ArrayList<>();
    /**
     * Same length and order as data; every mutation below changes both lists together.
     */
    private final List<ItemDelegate> delegates = new ArrayList<>();
    private OnItemClickListener clickListener;

    public LiveCardAdapter(ItemFactory factory) {
        this.factory = factory;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        clickListener = listener;
    }

    /**
     * Returns the live backing list, not a copy. Editing it directly would leave delegates out of
     * step.
     */
    public List<Object> getItems() {
        return data;
    }

    public List<Object> getData() {
        return data;
    }

    public void setData(List<?> items) {
        data.clear();
        delegates.clear();
        addData(items);
    }

    public void addData(List<?> items) {
        // Null or empty input still refreshes the whole list, so setData with nothing also clears
        // what is on screen.
        if (items == null || items.isEmpty()) {
            notifyDataSetChanged();
            return;
        }
        int start = data.size();
        // Items the factory gives no delegate for are dropped. Adding four items to three, with
        // one unsupported, gives start 3 and notifyItemRangeInserted(3, 3).
        for (Object item : items) {
            ItemDelegate delegate = factory.create(item);
            if (delegate != null) {
                data.add(item);
                delegates.add(delegate);
            }
        }
        notifyItemRangeInserted(start, data.size() - start);
    }

    public void clearData() {
        data.clear();
        delegates.clear();
        notifyDataSetChanged();
    }

    public int indexOf(Object item) {
        return data.indexOf(item);
    }

    public void removeItem(Object item) {
        // equals-based lookup, so only the first equal item is removed, and an unknown item
        // changes nothing.
        int index = data.indexOf(item);
        if (index >= 0) {
            data.remove(index);
            delegates.remove(index);
            notifyItemRemoved(index);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The type is the delegate's layout resource id, because onCreateViewHolder inflates it
        // directly.
        return delegates.get(position).getViewType();
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ItemViewHolder holder, int position) {
        final ItemDelegate delegate = delegates.get(position);
        delegate.onAttachView(holder.itemView);
        holder.bind(delegate, position, null);
        holder.itemView.setOnClickListener(v -> {
            // The position is read at tap time, not captured at bind, because later inserts or
            // removals shift it. NO_POSITION (-1), which applies while the holder is being
            // removed, is ignored.
            int at = holder.getBindingAdapterPosition();
            if (clickListener != null && at >= 0) clickListener.onItemClick(v, data.get(at), holder, at);
        });
        holder.itemView.setOnLongClickListener(v -> {
            int at = holder.getBindingAdapterPosition();
            // Returns false, leaving the long press unconsumed, when there is no listener or no
            // position.
            return clickListener != null && at >= 0 && clickListener.onItemLongClick(v, data.get(at), holder, at);
        });
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull ItemViewHolder holder) {
        holder.dispatchDetached();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /** Taps on the list's items. */
    public interface OnItemClickListener {
        void onItemClick(View view, Object data, ItemViewHolder holder, int position);

        boolean onItemLongClick(View view, Object data, ItemViewHolder holder, int position);
    }
}
