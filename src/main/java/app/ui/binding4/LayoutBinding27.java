/*
 * Looks up four views in the root by their header_ ids and hands them to the base constructor. No
 * variables are declared, so a rebind only clears the dirty flag and leaves the views as they were
 * inflated.
 */
package app.ui.binding4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of layout mly: the header bar's views by their ids. */
@SuppressWarnings("all")
public class LayoutBinding27 extends app.module.common.databinding.pageSizeKb {

    private long mDirtyFlags = -1L;

    public LayoutBinding27(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private LayoutBinding27(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // findViewById searches only the root's subtree and yields null when an id is absent. A
        // found view of a different class makes the cast throw ClassCastException during
        // construction.
        super(bindingComponent, root, 0,
            root.findViewById(android.mhlife.bigver.R.id.header_background),
            (android.widget.ImageView) root.findViewById(android.mhlife.bigver.R.id.header_left_icon),
            (android.widget.ImageView) root.findViewById(android.mhlife.bigver.R.id.header_right_icon),
            (android.widget.TextView) root.findViewById(android.mhlife.bigver.R.id.header_title));
        setRootTag(root);
        // Runs after the views are passed up, marking the binding dirty and requesting the first
        // rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
