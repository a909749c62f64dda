/*
 * Builds the binding for layout e8k. One scan of the root puts the empty-state text view in slot 1
 * and the list in slot 2, and the private constructor casts them by those slots for the abstract
 * GridBinding parent. With no variables and no observed fields, setVariable reports every variable
 * as unknown and nothing is ever pending.
 */
package app.media.scan.binding;

import android.mhlife.bigver.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.core.media.binding.GridBinding;

/** Binds layout e8k to GridBinding; it has no variables. */
public class AdUnit extends GridBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.grid_empty, 1);
        sViewsWithIds.put(R.id.grid_list, 2);
    }

    public AdUnit(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Length 3 holds slots 0 to 2; a new id in the map needs a larger length and a matching
        // cast.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private AdUnit(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (android.widget.TextView) bindings[1],
                (androidx.recyclerview.widget.RecyclerView) bindings[2]);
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
