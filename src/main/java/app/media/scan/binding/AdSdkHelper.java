/*
 * Builds the binding for layout den, whose one mapped view is the grant text view. The root is
 * scanned once, the view found under scale_grant goes into slot 1 and is handed to the abstract
 * StoragePermissionBinding parent, and the binding is then tagged onto the root. It observes
 * nothing and has no variables, so no rebind is ever pending.
 */
package app.media.scan.binding;

import android.mhlife.bigver.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.bigfont.scale.databinding.StoragePermissionBinding;

/** Binds layout den to StoragePermissionBinding; it has no variables. */
public class AdSdkHelper extends StoragePermissionBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.scale_grant, 1);
    }

    public AdSdkHelper(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Length 2 is the smallest array that holds slot 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private AdSdkHelper(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (android.widget.TextView) bindings[1]);
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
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
    }
}
