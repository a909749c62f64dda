/*
 * Binds a layout's ad container and proceed button by id into HeartFragmentBinding. The table maps
 * them to slots 1 and 2, mapBindings fills a three-slot array, and the constructor casts slot 1 to
 * FrameLayout and slot 2 to TextView. All rebinding methods are empty or return false, so the
 * fields are fixed at construction.
 */
package app.binding.layout2.databinding;

import android.mhlife.bigver.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.main.bigfont.databinding.HeartFragmentBinding;

/** Binds layout acd to HeartFragmentBinding; it has no variables. */
public class ItemAdapter extends HeartFragmentBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.heart_ad_container, 1);
        sViewsWithIds.put(R.id.heart_proceed_button, 2);
    }

    public ItemAdapter(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ItemAdapter(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is cast to TextView even though its id names a button; the view in the layout
        // must be a TextView or a subclass of it for this cast to succeed.
        super(bindingComponent, root, 0,
                (android.widget.FrameLayout) bindings[1],
                (android.widget.TextView) bindings[2]);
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
