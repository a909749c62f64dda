/*
 * Binding for a layout whose root is a ConstraintLayout holding one FrameLayout with id R.id.jie.
 * The one-argument constructor has ViewDataBinding.mapBindings gather views into a two-slot array,
 * where viewIds places the R.id.jie view at index 1. The other constructor casts the entries into
 * fields. It has no variables or observed fields, so a rebind only clears dirtyFlags.
 */
package app.ui.databinding;

import android.mhlife.bigver.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ConstraintFrameBinding extends AbstractFrameBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final android.util.SparseIntArray viewIds;
    static {
        includedLayouts = null;
        viewIds = new android.util.SparseIntArray();
        viewIds.put(R.id.jie, 1);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * It starts at -1, meaning all bits are set. invalidateAll sets it to 0x1 during construction,
     * and executeBindings resets it to 0.
     */
    public long dirtyFlags = -1L;
    public ConstraintFrameBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includedLayouts, viewIds));
    }
    public ConstraintFrameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) root;
        // The root's tag is cleared after mapBindings has used it, and setRootTag then attaches
        // this binding to the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every read and write of dirtyFlags in this class holds this binding's monitor.
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // It stores nothing and returns true for every variableId.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, clearing the flags is the whole rebind.
            // hasPendingBindings then reports false until invalidateAll runs again.
            this.dirtyFlags = 0;
        }
    }
}
