/*
 * Binds layout rav to the IconItemViews fields and tracks an item of type NetworkRoute. The
 * constructor casts tagged views 1 to 5 into the superclass, setItem stores the item and marks bit
 * 0x2 before requesting a rebind, and executeBindings clears every flag at once.
 */
package app.ui.binding4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of layout rav: its views are tagged binding_1 to binding_5. */
@SuppressWarnings("all")
public class LayoutBinding12 extends app.ui.binding4.IconItemViews {
    private long mDirtyFlags = -1L;

    public LayoutBinding12(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, null));
    }

    private LayoutBinding12(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Entries 5, 4 and 3 are passed in that order, so the superclass parameter position, not
        // the tag number, decides which TextView field each view fills.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x3 sets both bit 0x1 for the whole layout and bit 0x2 for the item.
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
    public void setItem(@Nullable app.download.model2.NetworkRoute item) {
        this.mItem = item;
        synchronized(this) {
            // OR keeps any other pending bit, so calling setItem before the rebind runs adds to
            // the dirty state instead of replacing it.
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
