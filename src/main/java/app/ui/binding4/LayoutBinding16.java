/*
 * Binds layout r93 to the ItemBinding in app.ui.screens.binding, not the one in this package. The
 * constructor casts the LinearLayout at tag 1, the ImageView at tag 2 and the TextView at tag 3
 * into that superclass, then invalidateAll sets bit 0x1 and requests a rebind; executeBindings
 * clears the flag without updating any view.
 */
package app.ui.binding4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of layout r93: its views are tagged binding_1 to binding_3. */
@SuppressWarnings("all")
public class LayoutBinding16 extends app.ui.screens.binding.ItemBinding {
    private long mDirtyFlags = -1L;

    public LayoutBinding16(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots cover tags 1 to 3; slot 0 is not read.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private LayoutBinding16(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A tagged view of another type makes its cast throw ClassCastException during
        // construction.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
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
