/*
 * Concrete binding for a layout with no bound variables. It collects seven child views by id into
 * a bindings array and passes them to FontScaleLayoutBinding. A single dirty flag, guarded by the
 * instance lock, tracks whether a rebind is pending: invalidateAll sets it and schedules a rebind,
 * and executeBindings only clears it.
 */
package app.databinding.adtype.layout;

import android.mhlife.bigver.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.RunningBorderView;
import androidx.appcompat.widget.fontscale.FontScaleMarkView;
import app.view.FontScaleTextView2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public class FontScaleBinding extends FontScaleLayoutBinding {

    @Nullable
    private static final IncludedLayouts INCLUDED_LAYOUTS = null;

    @Nullable
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.tlg, 1);
        VIEW_IDS.put(R.id.gpv, 2);
        VIEW_IDS.put(R.id.zst, 3);
        VIEW_IDS.put(R.id.a3e, 4);
        VIEW_IDS.put(R.id.zot, 5);
        VIEW_IDS.put(R.id.nbw, 6);
        VIEW_IDS.put(R.id.agy, 7);
    }

    public FontScaleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, INCLUDED_LAYOUTS, VIEW_IDS));
    }
    private FontScaleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order must match the superclass parameters. For example, bindings[3] is the
        // view with id zst and bindings[7] is the ImageButton with id agy.
        super(bindingComponent, root, 0
            , (FontScaleTextView2) bindings[3]
            , (FontScaleTextView2) bindings[5]
            , (RunningBorderView) bindings[2]
            , (ImageButton) bindings[7]
            , (FrameLayout) bindings[1]
            , (ImageView) bindings[6]
            , (FontScaleMarkView) bindings[4]
            , (ConstraintLayout) root
            );
        // Clears the root layout's tag after mapping, lets setRootTag store this binding on the
        // root view, then schedules the first rebind.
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
        // Returns true from construction until executeBindings zeroes the flag, because the field
        // starts as all ones and invalidateAll sets it to 1.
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
