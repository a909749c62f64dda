/*
 * Binds a layout with no tagged views to a TransferRule item held by SimpleItemViews. The dirty
 * flag uses two bits: invalidateAll sets both (0x3), while setItem stores the item, sets bit 0x2
 * and requests a rebind. executeBindings clears all bits at once.
 */
package app.ui.databinding.bindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of layout knb: its views are tagged binding_1 to binding_0. */
@SuppressWarnings("all")
public class Layout92Binding extends app.ui.binding4.SimpleItemViews {
    private long mDirtyFlags = -1L;

    public Layout92Binding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private Layout92Binding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x3L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public void setItem(@Nullable app.download.model2.TransferRule item) {
        // The item is stored before the bit is raised, so the item is already in place when the
        // rebind is requested. Example: flags of 0 become 0x2, and hasPendingBindings returns true
        // until executeBindings sets them back to 0.
        this.mItem = item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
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
