/*
 * Binds the layout rooted at a NestedScrollView, which AppDataBinderMapper builds for local index
 * 2. It maps four child views by id into a five-slot array and passes the container, recycler
 * view, text and image views to RecyclerScrollBinding. It has no variables or observed fields, so
 * the binding cycle only moves dirtyFlags to 1 after invalidateAll and back to 0 after
 * executeBindings.
 */
package app.databinding.scroll;

import android.mhlife.bigver.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class ScrollLayoutBinding extends RecyclerScrollBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {

        // Slot numbers are the array indexes the constructor casts, so slot 3 becomes the
        // FrameLayout container and slot 4 the RecyclerView.
        viewIdMap.put(R.id.vt7, 1);
        viewIdMap.put(R.id.wae, 2);
        viewIdMap.put(R.id.s9z, 3);
        viewIdMap.put(R.id.che, 4);
    }

    @NonNull
    public final NestedScrollView rootScrollView;

    // dirty flag
    public  long dirtyFlags = -1;

    public ScrollLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 5 covers slots 0 to 4, and an id not found in the view tree leaves a null slot that
        // the casts pass through.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap));
    }
    public ScrollLayoutBinding(DataBindingComponent bindingComponent, View root,
                               Object[] bindings) {
        super(bindingComponent, root, 0
                ,(FrameLayout) bindings[3]
                ,(RecyclerView) bindings[4]
                ,(TextView) bindings[2]
                ,(AppCompatImageView) bindings[1]
                );
        // This throws ClassCastException unless the root is a NestedScrollView; its tag is cleared
        // after mapBindings has read it, and invalidateAll last schedules the first rebind.
        this.rootScrollView = (NestedScrollView) root;
        this.rootScrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;

        return  variableSet;
    }

}
