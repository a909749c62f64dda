/*
 * Fills the view fields of ContentLayoutBinding from a layout with nine binding slots, then
 * behaves like a variable-free binding: it only tracks a dirty flag that construction sets and
 * executeBindings clears.
 */
package app.ui.banner.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of layout ypq: its views are tagged binding_1 to binding_8. */
@SuppressWarnings("all")
public class LayoutBinding4 extends app.ui.banner.binding.ContentLayoutBinding {

    /**
     * Starts at -1 so the binding counts as pending until the first pass.
     */
    private long mDirtyFlags = -1L;

    public LayoutBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots are mapped from the root; slots 1 to 8 go to the superclass in order, so each
        // cast has to match the view found in that slot or construction fails with a
        // ClassCastException.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, null));
    }

    private LayoutBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        , (android.widget.ImageButton) bindings[1]
        , (android.widget.Button) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.Button) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.FrameLayout) bindings[7]
        , (android.widget.TextView) bindings[8]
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables, so every id returns false.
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
