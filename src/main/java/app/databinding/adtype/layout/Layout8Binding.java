/*
 * Binds a layout through SwyLayoutBinding. mapBindings collects four tagged slots, and the views
 * in slots 1 and 2 go to the superclass together with the root. The dirty flag is set on
 * construction and cleared by executeBindings.
 */
package app.databinding.adtype.layout;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of layout swy: its views are tagged binding_1 to binding_3. */
@SuppressWarnings("all")
public class Layout8Binding extends app.databinding.adtype.layout.SwyLayoutBinding {

    /**
     * Set to 1 by invalidateAll in the constructor and back to 0 by executeBindings, so
     * hasPendingBindings reports true only in between.
     */
    private long mDirtyFlags = -1L;

    public Layout8Binding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private Layout8Binding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast throws ClassCastException if the view in that slot is of another type. The
        // arguments must keep the superclass constructor's order, and 0 is the count of observed
        // fields.
        super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[1]
        , (android.widget.ProgressBar) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) root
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
