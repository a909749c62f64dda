/*
 * Binds a tab layout whose icon and label are looked up by id rather than through binding slots.
 * Apart from those two views it holds only a dirty flag, which the constructor sets and
 * executeBindings clears.
 */
package app.databinding2.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import android.widget.ImageView;
import android.widget.TextView;

/** Binding of layout snw, a tab of the main screen's tab bar: its icon and label. */
@SuppressWarnings("all")
public class PageLayoutBinding extends androidx.databinding.ViewDataBinding {

    private long mDirtyFlags = -1L;
    /**
     * This is null if root has no view with the id icon, and the assignment throws
     * ClassCastException if that view is not an ImageView.
     */
    public final ImageView icon;
    /**
     * This is null if root has no view with the id label, and the assignment throws
     * ClassCastException if that view is not a TextView.
     */
    public final TextView label;

    public PageLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private PageLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        // Both views are found in the constructor because the fields are final, and findViewById
        // searches root and all of its descendants.
        icon = root.findViewById(android.mhlife.bigver.R.id.icon);
        label = root.findViewById(android.mhlife.bigver.R.id.label);
        setRootTag(root);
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
