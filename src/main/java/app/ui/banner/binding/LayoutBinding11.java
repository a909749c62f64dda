package app.ui.banner.binding;

import android.mhlife.bigver.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of layout a43: its views are found by their ids. */
@SuppressWarnings("all")
public class LayoutBinding11 extends app.ui.banner.binding.diskCacheLimit {

    private long mDirtyFlags = -1L;

    public LayoutBinding11(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0, root.findViewById(R.id.ui_a43_close_view), root.findViewById(R.id.ui_a43_action_button_view), root.findViewById(R.id.ui_a43_title_view), root.findViewById(R.id.ui_a43_desc_view), root.findViewById(R.id.ui_a43_logo_view), root.findViewById(R.id.ui_a43_media_container));
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
