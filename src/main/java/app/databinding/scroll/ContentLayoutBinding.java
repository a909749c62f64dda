/*
 * Binds a ConstraintLayout-rooted layout, which AppDataBinderMapper builds for local index 1, by
 * locating five child views by id and passing them to ScrollLayoutBase. It has no variables or
 * observed fields, so its only state is dirtyFlags: invalidateAll sets it to 1 and schedules a
 * rebind, and executeBindings clears it to 0.
 */
package app.databinding.scroll;

import android.mhlife.bigver.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ContentLayoutBinding extends ScrollLayoutBase {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.hy7, 1);
        viewIdMap.put(R.id.ctf, 2);
        viewIdMap.put(R.id.f0g, 3);
        viewIdMap.put(R.id.k64, 4);
        viewIdMap.put(R.id.uwz, 5);
    }

    @NonNull
    public final ConstraintLayout rootLayout;

    // dirty flag
    public  long dirtyFlags = -1;

    public ContentLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 6 covers slots 0 to 5, and a view id absent from the tree leaves its slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, viewIdMap));
    }
    public ContentLayoutBinding(DataBindingComponent bindingComponent, View root,
                                 Object[] bindings) {
        super(bindingComponent, root, 0
                ,(TextView) bindings[3]
                ,(LinearLayout) bindings[1]
                ,(TextView) bindings[5]
                ,(ImageView) bindings[4]
                ,(TextView) bindings[2]
                );
        // This throws ClassCastException unless the root is a ConstraintLayout; the tag is cleared
        // only after mapBindings has read it, and setRootTag then ties the root to this binding.
        this.rootLayout = (ConstraintLayout) root;
        this.rootLayout.setTag(null);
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
