package app.binding.layout2.databinding;

import android.mhlife.bigver.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.bigfont.heart.binding.HeartDetailBinding;

/** Binds layout aib to HeartDetailBinding; it has no variables. */
public class AdLoader extends HeartDetailBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.heart_detail_toolbar, 1);
        sViewsWithIds.put(R.id.heart_detail_animation, 2);
        sViewsWithIds.put(R.id.heart_detail_container, 3);
    }

    public AdLoader(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private AdLoader(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (com.ui.toolbar.ToolbarView) bindings[1],
                (com.airbnb.lottie.LottieAnimationView) bindings[2],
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
