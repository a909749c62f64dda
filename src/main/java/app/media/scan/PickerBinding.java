/*
 * Builds the binding for layout wng. One scan of the inflated root collects the tagged views into
 * an array by slot. The back button, title and container are cast out of slots 1 to 3, handed to
 * the abstract parent, and the binding is tagged onto the root. It has no variables or observed
 * fields, so every rebinding hook is empty or returns false.
 */
package app.media.scan;

import android.mhlife.bigver.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.media.scan.binding.PickerBinding;

/** Binds layout wng to PickerBinding; it has no variables. */
public class PickerBinding extends PickerBinding {
    /**
     * Maps each view id to its slot in the array that mapBindings fills; the casts read slots 1 to
     * 3 only.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.picker_back, 1);
        sViewsWithIds.put(R.id.picker_title, 2);
        sViewsWithIds.put(R.id.picker_container, 3);
    }

    public PickerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The length 4 must exceed the highest slot, 3; a smaller length would make bindings[3]
        // throw.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private PickerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (android.widget.TextView) bindings[1],
                (android.widget.TextView) bindings[2],
                (android.widget.FrameLayout) bindings[3]);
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
