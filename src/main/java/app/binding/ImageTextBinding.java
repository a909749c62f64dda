/*
 * Binding for a layout with an image, a text view and an InsetAwareView under a ConstraintLayout
 * root, and no variables. The static block assigns three view ids to array slots, the public
 * constructor has mapBindings fill a four-slot array, and the array constructor passes the slots
 * to BaseImageTextBinding. invalidateAll sets mDirtyFlags and requests a rebind, and
 * executeBindings clears it.
 */
package app.binding;

import android.mhlife.bigver.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obrotix.InsetAwareView;

public class ImageTextBinding extends BaseImageTextBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    public ImageTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    static {
        // Ids fill slots 1 to 3; slot 0 is read as the ConstraintLayout root in the array
        // constructor, which is why mapBindings is asked for 4 entries.
        sViewsWithIds.put(R.id.yy4, 1);
        sViewsWithIds.put(R.id.bdj, 2);
        sViewsWithIds.put(R.id.vko, 3);
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
            return;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localIndex, Object object, int fieldId) {
        return false;
    }

    public ImageTextBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // Slots are read in reverse of the parameter order: the view with id R.id.vko lands in
        // objects[3] and becomes image, and R.id.bdj in objects[2] becomes text.
        super(bindingComponent, root, 0,
                (AppCompatImageView) objects[3],
                (TextView) objects[2],
                (InsetAwareView) objects[1],
                (ConstraintLayout) objects[0]);
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
