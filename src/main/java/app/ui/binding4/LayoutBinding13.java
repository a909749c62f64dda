/*
 * Binds layout qzr to the RecordItemBinding fields and tracks a StateRecord. The constructor casts
 * the ImageView at tag 1 and the TextView at tag 2 into the superclass, setRecord stores the
 * record and marks bit 0x2 before requesting a rebind, and executeBindings resets all bits to zero
 * in one step.
 */
package app.ui.binding4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of layout qzr: its views are tagged binding_1 to binding_2. */
@SuppressWarnings("all")
public class LayoutBinding13 extends app.ui.recycler.binding.RecordItemBinding {
    private long mDirtyFlags = -1L;

    public LayoutBinding13(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots cover tags 1 and 2; slot 0 is not read here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private LayoutBinding13(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x3 marks the layout bit 0x1 and the record bit 0x2 together.
            mDirtyFlags = 0x3L;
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
    public void setRecord(@Nullable app.download.model2.StateRecord record) {
        this.mRecord = record;
        synchronized(this) {
            // The OR leaves bit 0x1 set if invalidateAll has not been served yet, so both reasons
            // stay recorded until executeBindings runs.
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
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
