/*
 * Binds three TextViews of a layout by id into CounterBinding. The table maps the count, label and
 * reset ids to slots 1, 2 and 3, mapBindings fills a four-slot array, and the private constructor
 * casts those slots in the same order. Nothing is rebound: invalidateAll and executeBindings are
 * empty and hasPendingBindings is false.
 */
package app.binding.layout2.databinding;

import android.mhlife.bigver.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.bigfont.heart.binding.CounterBinding;

/** Binds layout h2y to CounterBinding; it has no variables. */
public class AdUnit extends CounterBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.heart_result_count, 1);
        sViewsWithIds.put(R.id.heart_result_label, 2);
        sViewsWithIds.put(R.id.heart_result_reset, 3);
    }

    public AdUnit(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots cover indices 0 to 3; the cast order in the private constructor must follow
        // the table's slot numbers, or count and label would swap.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private AdUnit(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (android.widget.TextView) bindings[1],
                (android.widget.TextView) bindings[2],
                (android.widget.TextView) bindings[3]);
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
