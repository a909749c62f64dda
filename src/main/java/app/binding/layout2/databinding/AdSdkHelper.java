/*
 * Binds a layout whose views are found by id. The static table gives each id a slot from 1 to 5,
 * mapBindings fills a six-slot array, and the private constructor casts slots 1 to 5 into
 * CountdownBinding's fields: a FrameLayout, a HeartProgressView and three TextViews. There is no
 * rebinding: invalidateAll and executeBindings do nothing, and hasPendingBindings reports false.
 */
package app.binding.layout2.databinding;

import android.mhlife.bigver.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.ui.heart.databinding.CountdownBinding;

/** Binds layout v7h to CountdownBinding; it has no variables. */
public class AdSdkHelper extends CountdownBinding {
    /**
     * Each slot number here must match its cast position in the private constructor and stay below
     * the array size 6; slot 0 gets no id.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.heart_surface_container, 1);
        sViewsWithIds.put(R.id.heart_progress, 2);
        sViewsWithIds.put(R.id.heart_status_text, 3);
        sViewsWithIds.put(R.id.heart_count_text, 4);
        sViewsWithIds.put(R.id.heart_hint_text, 5);
    }

    public AdSdkHelper(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private AdSdkHelper(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (android.widget.FrameLayout) bindings[1],
                (app.bigfont.heart.widget.HeartProgressView) bindings[2],
                (android.widget.TextView) bindings[3],
                (android.widget.TextView) bindings[4],
                (android.widget.TextView) bindings[5]);
        // Tagging the root ties it to this binding, so a later lookup on the same root can find
        // this binding.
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
