/*
 * Base type for one kind of grid item: isForType claims data items and onBindViewHolder fills the
 * holder, while consumes returns false and onBound does nothing by default.
 */
package grid.adapter;

public abstract class ItemDelegate {
    public abstract Object getItemKey();

    public abstract boolean isForType(Object obj, int position);

    public abstract void onBindViewHolder(GridViewHolder holder, Object obj, int position);

    public boolean consumes(GridViewHolder holder, Object obj, int position) {
        return false;
    }

    public void onBound(GridViewHolder holder, Object obj, int position) {
    }
}
