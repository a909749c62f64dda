/*
 * Concrete binding for a title bar layout that has no variables. It locates three text views by id
 * and passes them with the root ConstraintLayout to BaseBinding. Rebinding follows one dirty flag
 * under the instance lock: invalidateAll sets it to 1 and requests a rebind, and executeBindings
 * sets it back to 0.
 */
package app.databinding.adtype.layout;

import android.mhlife.bigver.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.view.FontScaleTextView2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public class TitleBarBinding extends BaseBinding {

    @Nullable
    private static final IncludedLayouts INCLUDED_LAYOUTS = null;

    @Nullable
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.fnn, 1);
        VIEW_IDS.put(R.id.kwd, 2);
        VIEW_IDS.put(R.id.f5w, 3);
    }

    public TitleBarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, INCLUDED_LAYOUTS, VIEW_IDS));
    }
    private TitleBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are passed in reverse: bindings[3] (f5w) comes first and bindings[1] (fnn)
        // last, matching BaseBinding's parameter order.
        super(bindingComponent, root, 0
            , (FontScaleTextView2) bindings[3]
            , (FontScaleTextView2) bindings[2]
            , (FontScaleTextView2) bindings[1]
            , (ConstraintLayout) root
            );
        // After clearing the root layout's tag, the binding is stored on root and marked dirty so
        // that a rebind is queued.
        this.rootLayout.setTag(null);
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
        // Stays true until executeBindings runs, because both the initial value and invalidateAll
        // leave the flag nonzero.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
