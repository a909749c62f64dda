package app.ui.banner.binding;

import android.mhlife.bigver.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of layout gu5: its views are found by their ids. */
@SuppressWarnings("all")
public class LayoutBinding6 extends app.ui.banner.binding.AdHost {

    private long mDirtyFlags = -1L;

    public LayoutBinding6(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0, root.findViewById(R.id.ui_gu5_animation_view), root.findViewById(R.id.ui_gu5_close_view), root.findViewById(R.id.ui_gu5_media_container), root.findViewById(R.id.ui_gu5_title_view), root.findViewById(R.id.ui_gu5_desc_view), root.findViewById(R.id.ui_gu5_icon_view), root.findViewById(R.id.ui_gu5_logo_view));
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
