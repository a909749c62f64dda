/*
 * Builds the binding for layout id. The inflated root is scanned once, and the views tagged with
 * the four ids land in slots 1 to 4 of an array. Those are cast to a pager, a seek bar and two
 * text views and passed to the abstract AdapterFactory parent. Nothing is observed or bound by
 * variable, so the rebinding hooks do nothing.
 */
package app.media.scan.binding;

import android.mhlife.bigver.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.bigfont.scale.databinding.AdapterFactory;

/** Binds layout id to AdapterFactory; it has no variables. */
public class AdFragment extends AdapterFactory {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.scale_pager, 1);
        sViewsWithIds.put(R.id.scale_seek, 2);
        sViewsWithIds.put(R.id.scale_delete, 3);
        sViewsWithIds.put(R.id.scale_back, 4);
    }

    public AdFragment(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Length 5 covers the highest slot, 4. The casts in the private constructor read slots 1
        // to 4 by position, so the id map and the casts must change together.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private AdFragment(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (androidx.viewpager2.widget.ViewPager2) bindings[1],
                (android.widget.SeekBar) bindings[2],
                (android.widget.TextView) bindings[3],
                (android.widget.TextView) bindings[4]);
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
