/*
 * Concrete binding that maps the layout's tagged views into a three-slot array and passes slots 1
 * and 2 to TextBaseBinding as the title and description views. With no variables, it keeps only a
 * dirty flag. The constructor sets it and requests a rebind, and executeBindings clears it without
 * touching the views.
 */
package app.binding.layout;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of layout fh7: its text rows are tagged binding_1 and binding_2. */
@SuppressWarnings("all")
public class TextPanelBinding extends TextBaseBinding {

    private long mDirtyFlags = -1L;

    public TextPanelBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots so that indices 1 and 2 exist; the casts in the private constructor throw
        // ClassCastException if those tagged views are not TextViews.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private TextPanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[1], (android.widget.TextView) bindings[2]);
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
