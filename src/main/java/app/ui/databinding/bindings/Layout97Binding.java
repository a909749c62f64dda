/*
 * Binds a layout with two text views and an image view, passed in tag order to ItemStatusBinding,
 * plus a Boolean selected value. The constructor maps four slots, passes slots 1 to 3 on, tags the
 * root and raises the dirty flag. setSelected stores the value in the inherited field, and
 * executeBindings only clears the flag.
 */
package app.ui.databinding.bindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of layout yar: its views are tagged binding_1 to binding_3. */
@SuppressWarnings("all")
public class Layout97Binding extends app.ui.binding4.ItemStatusBinding {

    /**
     * A nonzero value means a rebind is pending; reads and writes happen only inside
     * synchronized(this).
     */
    private long mDirtyFlags = -1L;

    public Layout97Binding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private Layout97Binding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast throws ClassCastException if the view under that tag has another type.
        super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[3]
            );
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setSelected(@Nullable Boolean selected) {
        // A null value is accepted and stored as is.
        this.selected = selected;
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
