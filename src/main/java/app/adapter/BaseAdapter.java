/*
 * Adapts a list of arbitrary objects to RecyclerView by handing each item to an ItemDelegate held
 * in a DelegateManager. The manager picks the view type for an item, the delegate for that type
 * supplies the item key used to build the holder, and the manager binds items. Click and
 * long-click handlers are attached once per holder when it is created, and they look up the item
 * at click time. The Context constructor fills the manager from buildTypeList, while the no-arg
 * constructor leaves it empty and context unset, so delegates then come only from setTypeList.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.click.DebouncedClickListener;
import grid.adapter.DelegateManager;
import grid.adapter.GridViewHolder;
import grid.adapter.ItemDelegate;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseAdapter extends RecyclerView.Adapter  {
    /**
     * Used to build holders in createItemHolder; stays null after the no-arg constructor unless
     * assigned.
     */
    public Context context;
    public DelegateManager itemHelper;
    public List<Object> items = new ArrayList<>();

    /**
     * Static accessors that the anonymous click listeners below use to reach this adapter's
     * listener and item list.
     */
    public static OnItemActionListener listenerOf(BaseAdapter adapter) {
        return adapter.listener;
    }

    public static List itemsOf(BaseAdapter adapter) {
        return adapter.items;
    }

    public BaseAdapter() {
        this.itemHelper = new DelegateManager();
    }

    public BaseAdapter(Context context) {
        this.context = context;
        this.itemHelper = new DelegateManager();
        // Runs before subclass field initializers, so buildTypeList implementations must not rely
        // on fields of the subclass.
        this.itemHelper.addAll(buildTypeList());
    }

    public abstract List<ItemDelegate> buildTypeList();

    /**
     * Hook: returning true makes a long click count as consumed even when the listener returns
     * false or is absent.
     */
    public boolean shouldConsumeLongClick(View view, Object model, GridViewHolder holder, int position) {
        return false;
    }

    public OnItemActionListener listener;

    public interface OnItemActionListener {

        boolean onItemLongClick(View view, Object model, GridViewHolder holder, int position);

        void onItemClick(View view, Object model, GridViewHolder holder, int position);
    }

    /**
     * Returning false for a view type leaves holders of that type without click or long-click
     * handlers.
     */
    public boolean isItemEnabled(int viewType) {
        return true;
    }


    public void clearItems() {
        this.items.clear();
        notifyDataSetChanged();
    }

    @NonNull
    public List<Object> getItems() {
        return items;
    }


    /**
     * Called once per holder at creation, so the handlers must read the holder's current position
     * rather than capture one.
     */
    public void setupItemListeners(final ViewGroup container, final GridViewHolder holder, final int viewType) {

        if (!this.isItemEnabled(viewType)) {
            return;
        }
        if (holder == null) {
            return;
        }
        ItemDelegate itemDelegate = this.itemHelper.getDelegate(viewType);

        holder.getRootView().setOnClickListener(new DebouncedClickListener() {

            @Override
            public void onDebouncedClick(View v) {
                // The position can be -1 while the holder is detached or awaiting layout, or past
                // the end after items were removed; such clicks are ignored.
                int position = holder.getAdapterPosition();

                if (position >= BaseAdapter.itemsOf(BaseAdapter.this).size() || position < 0) {
                    return;
                }
                Object item = BaseAdapter.itemsOf(BaseAdapter.this).get(position);
                if (BaseAdapter.listenerOf(BaseAdapter.this) != null) {
                    BaseAdapter.listenerOf(BaseAdapter.this).onItemClick(v, item, holder, position);
                }
                // Order on click: external listener, then the afterItemClick hook, then the
                // delegate's onBound and the holder's own onBind with the same item.
                afterItemClick(v, item, holder, position);
                itemDelegate.onBound(holder, item, position);
                holder.onBind(position, item);
            }
        });

        holder.getRootView().setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                int position = holder.getAdapterPosition();

                if (position >= BaseAdapter.itemsOf(BaseAdapter.this).size() || position < 0) {
                    return false;
                }
                Object item = BaseAdapter.itemsOf(BaseAdapter.this).get(position);
                // Consumed when the listener exists and returns true, or when
                // shouldConsumeLongClick returns true; e.g. with no listener the first operand is
                // true, so consume equals shouldConsumeLongClick.
                boolean consume = !((BaseAdapter.listenerOf(BaseAdapter.this) != null
                        ? !BaseAdapter.listenerOf(BaseAdapter.this).onItemLongClick(v, item,
                        holder, position)
                        : true) &&
                        !BaseAdapter.this.shouldConsumeLongClick(
                                v, item, holder, position));

                consume = consume || itemDelegate.consumes(holder, item, position);

                // A tagged holder also consumes the long click even when nothing above did.
                if (consume || holder.isTagged(position, item)) {
                    return true;
                }
                return false;
            }
        });
    }

    public void setListener(OnItemActionListener listener) {
        this.listener = listener;
    }

    /**
     * After removal the following items are notified as changed so their bound positions refresh;
     * e.g. removing position 2 of 5 leaves 4 and notifies range (2, 2), while removing the last
     * one skips that step.
     */
    public void removeItem(int position) {
        this.items.remove(position);
        notifyItemRemoved(position);
        if (position != this.items.size()) {
            notifyItemRangeChanged(position, this.items.size() - position);
        }
    }


    public void addItems(List<Object> items) {
        // A null or empty list changes nothing and sends no notification.
        if (items != null) {
            if (items.size() != 0) {
                this.items.addAll(items);
                notifyItemRangeChanged(this.items.size() - items.size(), this.items.size());
            }
        }
    }

    public void afterItemClick(View v, Object model, GridViewHolder holder, int position) {
    }


    /**
     * The position must lie in 0..size, otherwise List.add throws IndexOutOfBoundsException.
     */
    public void addItem(int position, Object e) {
        this.items.add(position, e);
        notifyItemInserted(position);
    }


    @Override
    public int getItemCount() {
        return this.items.size();
    }


    @Override
    public int getItemViewType(int position) {
        // The delegate manager decides the type from both the item and its position.
        return this.itemHelper.findItemType(this.items.get(position), position);
    }


    public void setTypeList(List<ItemDelegate> list) {
        this.itemHelper.addAll(list);
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        GridViewHolder holder = (GridViewHolder) viewHolder;
        bindItem(holder, position);
    }

    public void bindItem(@NonNull GridViewHolder holder, int position) {
        Object item = this.items.get(position);
        // bindItem can be overridden to change binding while onBindViewHolder keeps the cast to
        // GridViewHolder.
        dispatchItemClick(holder, item);
    }

    public final void dispatchItemClick(GridViewHolder holder, Object item) {
        // Passes the holder's adapter position, not the position given to onBindViewHolder.
        this.itemHelper.dispatch(holder, item, holder.getAdapterPosition());
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return createItemHolder(viewGroup, viewType);
    }

    @NonNull
    public GridViewHolder createItemHolder(@NonNull ViewGroup container, int viewType) {
        // A view type of -1 is looked up as type 1.
        if (viewType == -1) {
            viewType = 1;
        }

        Object itemKey = this.itemHelper.getDelegate(viewType).getItemKey();
        GridViewHolder holder;
        // The item key is either a ready-made view or a layout resource id
        if (itemKey instanceof View) {
            holder = GridViewHolder.create(this.context, (View) itemKey);
        } else {
            // A non-View key is cast to Integer, so a delegate key of any other type throws
            // ClassCastException here.
            holder = GridViewHolder.inflate2(this.context, container, (Integer) itemKey);
        }
        // Handlers are attached here once, not on every bind.
        setupItemListeners(container, holder, viewType);
        return holder;
    }

}
