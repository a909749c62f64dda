/*
 * Binds a list layout whose root is a ConstraintLayout and which has three children with ids.
 * mapBindings fills an array in which slot 0 is the root, and sViewsWithIds assigns each child id
 * its own slot. The second constructor then passes slots 3, 2 and 1 to FrameRecyclerBaseBinding as
 * the FrameLayout, RecyclerView and TextView. Dirty tracking uses a single flag bit, set by
 * invalidateAll and cleared by executeBindings. No variables are bound.
 */
package app.ui.binding.layout;

import android.mhlife.bigver.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class FragmentListBinding extends FrameRecyclerBaseBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Values are array slots, not view ids. For example, the view with id dvs lands in
        // bindings[1] and is passed as the TextView argument.
        sViewsWithIds.put(R.id.dvs, 1);
        sViewsWithIds.put(R.id.an2, 2);
        sViewsWithIds.put(R.id.p_u, 3);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * All bits start set, so hasPendingBindings is true from construction onward.
     */
    public long mDirtyFlags = -1L;


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    public FragmentListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the array size: slot 0 for the root plus one slot for each of the three ids in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public FragmentListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order must match the base constructor's parameter order. Pairing a slot with the
        // wrong cast throws ClassCastException here.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[3]
            , (RecyclerView) bindings[2]
            , (TextView) bindings[1]
            );
        // The cast assumes the layout's root is a ConstraintLayout and throws ClassCastException
        // otherwise.
        this.rootLayout = (ConstraintLayout) root;
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only bit 0x1 is enough to mark the whole binding dirty, because the
                // layout has no per-variable bits.
                mDirtyFlags = 0x1L;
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no field change ever triggers a rebind.
        return false;
    }



    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the entire binding step. After this, hasPendingBindings
            // returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }

}
