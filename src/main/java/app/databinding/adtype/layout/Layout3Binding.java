package app.databinding.adtype.layout;

import android.mhlife.bigver.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of layout u4t: its views are found by their ids. */
@SuppressWarnings("all")
public class Layout3Binding extends app.core.feature.main.databinding.AdContext {

    private long mDirtyFlags = -1L;

    public Layout3Binding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0, root.findViewById(R.id.ui_u4t_logo_view), root.findViewById(R.id.ui_u4t_title_text), root.findViewById(R.id.ui_u4t_action_button), root.findViewById(R.id.ui_u4t_mark_view), root.findViewById(R.id.ui_u4t_media_container), root.findViewById(R.id.ui_u4t_close_view));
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
