/*
 * Binds a layout whose four mapped views are handed to the LottieLayoutBinding parent: an item
 * header binding, a Lottie animation view and two text views. It takes no variables, and the
 * rebind requested at construction only clears the dirty bit.
 */
package app.ui.databinding.bindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of layout q54: its views are tagged binding_1 to binding_4. */
@SuppressWarnings("all")
public class Layout78Binding extends app.ui.binding4.LottieLayoutBinding {

    private long mDirtyFlags = -1L;

    public Layout78Binding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots are mapped because the private constructor reads indexes 1 to 4; a view of
        // another type at any of them makes its cast fail with ClassCastException.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }

    private Layout78Binding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        , (app.ads.session.ItemHeaderBinding) bindings[1]
        , (com.airbnb.lottie.LottieAnimationView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
            );
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Set to 1 here during construction and reset to 0 by executeBindings, which binds
            // nothing into the four views.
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
        // Every variable id is refused with false.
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
