/*
 * Collects four tagged views with mapBindings and passes them to the base class. With no variables
 * declared, a rebind only clears the dirty flag, so this class sets no view content.
 */
package app.ui.binding4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of layout pbm: its views are tagged binding_1 to binding_4. */
@SuppressWarnings("all")
public class LayoutBinding29 extends app.ui.binding4.ItemDetailBinding {

    private long mDirtyFlags = -1L;

    public LayoutBinding29(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for five slots: index 0 plus the four tagged entries read below. A smaller count
        // would make the reads of indices 1 to 4 throw ArrayIndexOutOfBoundsException.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }

    private LayoutBinding29(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the view type the base constructor takes. A null slot passes null,
        // and a view of another class throws ClassCastException.
        super(bindingComponent, root, 0
        , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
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
