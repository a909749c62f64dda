/*
 * Binds a layout whose root is a LinearLayout holding two TextViews with ids. mapBindings fills a
 * three-slot array, and sViewsWithIds assigns the text views slots 1 and 2. The array constructor
 * passes the root itself as linearLayout, slot 2 as subtitleText and slot 1 as titleText. A single
 * dirty bit is set by invalidateAll and cleared by executeBindings. No variables or observed
 * fields exist.
 */
package app.ui.binding.layout;

import android.mhlife.bigver.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LinearTextBinding extends LinearTextBaseBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // With these slots, the view with id ctf becomes titleText through bindings[1], and f0g
        // becomes subtitleText through bindings[2].
        sViewsWithIds.put(R.id.ctf, 1);
        sViewsWithIds.put(R.id.f0g, 2);
    }

    /**
     * All bits start set, so the binding reads as pending until executeBindings first runs.
     */
    public long mDirtyFlags = -1L;


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    public LinearTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root at index 0 plus the two text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public LinearTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root doubles as linearLayout. The cast fails with ClassCastException if the layout's
        // root is not a LinearLayout.
        super(bindingComponent, root, 0
            , (LinearLayout) root
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        // linearLayout is the root view, so this clears the root's layout tag before setRootTag
        // records this binding there.
        this.linearLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings, which here only clears the flag set just above.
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
        // Returning false means no field change ever marks the binding dirty.
        return false;
    }



    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags under the shared lock keeps hasPendingBindings consistent with
            // this call.
            mDirtyFlags = 0;
        }
    }

}
