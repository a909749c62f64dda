/*
 * Base ViewPager adapter that pools page holders by view type and tracks where each live page sits
 * in the item list. instantiateItem takes a pooled holder or creates and inflates one, binds it,
 * adds its view and records it in activeHolders; destroyItem takes it out and returns it to the
 * pool. Item edits adjust the live holders' position, moved and invalid flags. getItemPosition
 * turns those flags into the answers ViewPager uses to keep, move or rebuild pages. Subclasses
 * supply view types, holders and binding.
 */
package app.pager.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Pager adapter that keeps view holders and reuses them per view type.
 */
public abstract class AdContext<VH extends AdContext.ViewHolder> extends PagerAdapter {

    /**
     * Holders whose views are in the container, in instantiation order; the edit methods walk this
     * list to update positions.
     */
    public final ArrayList<ViewHolder> activeHolders = new ArrayList<>();
    /**
     * Pool of detached holders keyed by the view type read when they were destroyed.
     */
    public final SparseArray<ArrayList<VH>> recycledHolders = new SparseArray<>();
    /**
     * Copy-on-write list, so each mutation copies the backing array and loops run on a snapshot.
     */
    public final List<Object> items = new CopyOnWriteArrayList<>();
    public final Context context;
    public final LayoutInflater inflater;
    /**
     * Holder last passed to setPrimaryItem; null until the pager reports one.
     */
    public VH primaryItem;

    public AdContext(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    public abstract VH onCreateViewHolder(ViewGroup container, int viewType, int position);

    /**
     * Stamps position and viewType on every new holder so recycling can file it under the right
     * type.
     */
    public final VH createViewHolder(ViewGroup container, int viewType, int position) {
        VH holder = onCreateViewHolder(container, viewType, position);
        holder.position = position;
        holder.viewType = viewType;
        return holder;
    }

    public abstract int getItemViewType(int position);

    public void clearItems() {
        items.clear();
        notifyDataSetChanged();
    }

    public List<Object> getItems() {
        return items;
    }

    /**
     * When the list was empty a full refresh runs; otherwise holders before the old size keep
     * their place and stay valid. Example: with 5 items, appending 3 calls shiftPositions(5, 3),
     * which leaves holders 0 to 4 untouched. Null or empty input does nothing.
     */
    public void appendItems(List<Object> infos) {
        if (null == infos || infos.isEmpty()) {
            return;
        }
        boolean isEmpty = items.isEmpty();
        int position = items.size();
        items.addAll(infos);
        if (isEmpty) {
            notifyDataSetChanged();
        } else {
            shiftPositions(position, infos.size());
        }
    }

    /**
     * Returns null for an out-of-range position instead of throwing.
     */
    public Object getItem(int position) {
        if (!items.isEmpty() && position >= 0 && position < items.size()) {
            return items.get(position);
        }
        return null;
    }

    /**
     * Clears the holder tag on every child view, then calls onRecycled on each active holder; an
     * error on one child is ignored per child, while an error in a holder ends the holder loop.
     */
    public void releaseViews(ViewGroup container) {
        if (null != container) {
            for (int i = 0, n = container.getChildCount(); i < n; i++) {
                try {
                    View view = container.getChildAt(i);
                    if (null != view) {
                        view.setTag(null);
                    }
                } catch (Throwable ignore) {
                }
            }
        }
        try {
            if (!activeHolders.isEmpty()) {
                for (ViewHolder holder : activeHolders) {
                    if (null != holder) {
                        holder.onRecycled();
                    }
                }
            }
        } catch (Throwable ignore) {
        }
    }

    public final void notifyItemRemovedAt(int position) {
        markRemovedRange(position, 1);
    }

    /**
     * Replaces all items; null just empties the list. The notifyDataSetChanged override
     * invalidates every live page.
     */
    public void setItems(List<Object> infos) {
        items.clear();
        if (null != infos) {
            items.addAll(infos);
        }
        notifyDataSetChanged();
    }

    /**
     * Out-of-range positions return null and change nothing.
     */
    public Object removeItem(int position) {
        if (position >= 0 && position < items.size()) {
            Object removeItem = items.remove(position);
            notifyItemRemovedAt(position);
            return removeItem;
        }
        return null;
    }

    /**
     * Calls super.notifyDataSetChanged directly, bypassing the override that marks every holder
     * invalid, so shifted pages are moved rather than rebuilt. Example: position 3 with count 2
     * moves a holder at 4 to 6 and leaves one at 2 unchanged.
     */
    public final void shiftPositions(int position, int count) {
        if (count <= 0 || activeHolders.isEmpty()) {
            return;
        }
        VH holder;
        for (ViewHolder viewHolder : activeHolders) {
            holder = (VH) viewHolder;
            if (null == holder) {
                continue;
            }
            if (holder.position >= position) {
                holder.position += count;
                holder.moved = true;
            }
        }
        super.notifyDataSetChanged();
    }

    /**
     * Holders inside [position, position + count) become invalid and get rebuilt; later ones move
     * back by count. Example: position 2 with count 1 invalidates the holder at 2, moves the
     * holder at 3 to 2 and leaves 1 alone.
     */
    public final void markRemovedRange(int position, int count) {
        if (count <= 0 || activeHolders.isEmpty()) {
            return;
        }
        VH holder;
        int last = position + count;
        for (ViewHolder viewHolder : activeHolders) {
            holder = (VH) viewHolder;
            if (null == holder) {
                continue;
            }
            if (holder.position >= position && holder.position < last) {
                holder.invalid = true;
            } else if (holder.position >= last) {
                holder.position -= count;
                holder.moved = true;
            }
        }
        super.notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Pooled holders come from the end of their type's list; only new holders get
        // createItemView and onInitView, while every holder is bound.
        int viewType = getItemViewType(position);
        VH holder;

        boolean reuse = true;
        ArrayList<VH> list = recycledHolders.get(viewType);
        if (null != list && !list.isEmpty()) {
            holder = list.remove(list.size() - 1);
        } else {
            reuse = false;
            holder = createViewHolder(container, viewType, position);
            Object o = holder.createItemView();
            // createItemView may return a ready view or a layout resource id, which is inflated
            // without attaching it to the container.
            if (o instanceof View) {
                holder.itemView = (View) o;
            } else {
                holder.itemView = inflater.inflate((int) o, container, false);
            }
            holder.onInitView(items.get(position), position, holder.itemView);
        }
        // The tag links the view back to its holder; recycleViewHolder clears it.
        holder.itemView.setTag(holder);

        bindViewHolder(holder, position, reuse);
        // A pooled view may still have a parent, and ViewGroup.addView throws
        // IllegalStateException for a view that already has one.
        if (holder.itemView.getParent() != null) {
            ((ViewGroup) holder.itemView.getParent()).removeView(holder.itemView);
        }
        container.addView(holder.itemView);
        activeHolders.add(holder);
        return holder;
    }

    /**
     * Resetting the flags makes getItemPosition report the page as unchanged until the next edit;
     * the holder's own bind runs before the adapter's.
     */
    public final void bindViewHolder(VH holder, int position, boolean reuse) {
        holder.position = position;
        holder.invalid = false;
        holder.moved = false;
        holder.onBindItem(reuse, items.get(position), position, holder.itemView);
        onBindViewHolder(holder, items.get(position), position, reuse);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        if (object instanceof ViewHolder) {
            ViewHolder<?> holder = (ViewHolder<?>) object;
            container.removeView(holder.itemView);
            activeHolders.remove(holder);
            recycleViewHolder((VH) holder);
        }
    }

    /**
     * The view type is read before it is reset because it picks the pool list; the holder is then
     * marked unbound with -1. SparseArray.get with a default yields a fresh list for a new type,
     * and put stores it.
     */
    public final void recycleViewHolder(final VH holder) {
        int viewType = holder.viewType;
        holder.viewType = -1;
        holder.position = -1;
        holder.invalid = false;
        holder.moved = false;
        if (null != holder.itemView) {
            holder.itemView.setTag(null);
        }
        ArrayList<VH> list = recycledHolders.get(viewType, new ArrayList<>());
        list.add(holder);
        recycledHolders.put(viewType, list);
        holder.onRecycled();
        onViewRecycled(holder);
    }

    public void onViewRecycled(VH holder) {
    }

    public abstract void onBindViewHolder(VH holder, Object object, int position, boolean reuse);

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // A page matches only its own holder's item view.
        return object instanceof ViewHolder && view == ((ViewHolder<?>) object).itemView;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Non-holders and invalid holders are dropped, moved holders report their new index, and
        // all others stay where they are.
        if (!(object instanceof ViewHolder)) {
            return POSITION_NONE;
        }
        ViewHolder<?> holder = (ViewHolder<?>) object;
        if (holder.invalid) {
            return POSITION_NONE;
        }
        return holder.moved ? holder.position : POSITION_UNCHANGED;
    }

    /**
     * Marks every live holder invalid so ViewPager destroys and recreates each page on a full
     * refresh; the edit methods call the super version instead to keep valid pages.
     */
    @Override
    public final void notifyDataSetChanged() {
        VH holder;
        for (ViewHolder viewHolder : activeHolders) {
            holder = (VH) viewHolder;
            if (null == holder) {
                continue;
            }
            holder.invalid = true;
        }
        super.notifyDataSetChanged();
    }

    public static abstract class ViewHolder<DT> {

        /**
         * -1 marks a holder that is not bound, as set by recycleViewHolder.
         */
        public int viewType = -1;
        public int position = -1;
        public boolean invalid = false;
        public boolean moved = false;
        public View itemView;

        public final int getPosition() {
            return position;
        }

        /**
         * Returns either a View or an Integer layout id, the two forms instantiateItem accepts.
         */
        public abstract Object createItemView();

        public abstract void onInitView(DT data, int position, @NonNull View itemView);

        public abstract void onBindItem(boolean reuse, DT data, int position, @NonNull View itemView);

        public abstract void onRecycled();
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        if (!(object instanceof ViewHolder)) {
            return;
        }
        // The hook fires only when the primary page changes; last is null the first time.
        VH item = this.primaryItem;
        if (item == object) {
            return;
        }
        this.primaryItem = (VH) object;
        onPrimaryItemChanged(item, this.primaryItem);
    }

    public void onPrimaryItemChanged(VH last, VH current) {
    }

    @Override
    public void startUpdate(@NonNull ViewGroup container) {
    }

    @Override
    public void finishUpdate(@NonNull ViewGroup container) {
    }

    /**
     * The View-based overloads cast the view and forward to the ViewGroup versions; being final,
     * only the ViewGroup forms can be overridden.
     */
    @Override
    public final void startUpdate(@NonNull View view) {
        startUpdate((ViewGroup) view);
    }

    @Override
    public final void finishUpdate(@NonNull View view) {
        finishUpdate((ViewGroup) view);
    }

    @Override
    public final void setPrimaryItem(@NonNull View view, int position, @NonNull Object object) {
        setPrimaryItem((ViewGroup) view, position, object);
    }

    @Override
    public final void destroyItem(@NonNull View view, int position, @NonNull Object object) {
        destroyItem((ViewGroup) view, position, object);
    }

    @NonNull
    @Override
    public final Object instantiateItem(@NonNull View view, int position) {
        return instantiateItem((ViewGroup) view, position);
    }
}
