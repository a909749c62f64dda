/*
 * Binds a layout with one tagged TextView, handed to TitleItemViews, and no variables of its own.
 * The constructor maps two slots, passes slot 1 on, tags the root and marks the binding dirty,
 * which requests a rebind. executeBindings only resets the flag.
 */
package app.ui.databinding.bindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of layout yq3: its views are tagged binding_1 to binding_1. */
@SuppressWarnings("all")
public class Layout94Binding extends app.ui.binding4.TitleItemViews {
    private long mDirtyFlags = -1L;

    public Layout94Binding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots are needed because the highest tag is binding_1; slot 1 is read by the private
        // constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private Layout94Binding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast throws ClassCastException if the view tagged binding_1 is not a TextView.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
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
