/*
 * Binds a layout to a RouteSnapshot model, handing four tagged views and the root view itself to
 * ItemRouteBinding. The constructor maps six slots, passes slots 1 to 4 and the root on, tags the
 * root and raises the dirty flag. setModel stores the model in the inherited mModel field, and
 * executeBindings clears the dirty flag.
 */
package app.ui.databinding.bindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import app.download.model2.RouteSnapshot;

/** Binding of layout lj8: its views are tagged binding_1 to binding_5. */
@SuppressWarnings("all")
public class Layout90Binding extends app.ui.binding4.ItemRouteBinding {

    private long mDirtyFlags = -1L;

    public Layout90Binding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, null));
    }

    private Layout90Binding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root is passed on as a ConstraintLayout, so the layout's top view must be one, or
        // this cast throws ClassCastException; the two text views and two image views come from
        // slots 1 to 4 in order.
        super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) root
            );
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setModel(@Nullable RouteSnapshot model) {
        // A null model is accepted and stored as is.
        this.mModel = model;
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
