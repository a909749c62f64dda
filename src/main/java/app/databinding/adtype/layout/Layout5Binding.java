package app.databinding.adtype.layout;

import android.mhlife.bigver.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of layout h6_: its views are found by their ids. */
@SuppressWarnings("all")
public class Layout5Binding extends app.core.feature.main.databinding.BaseFragment {

    private long mDirtyFlags = -1L;

    public Layout5Binding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0, root.findViewById(R.id.ui_h6_logo_view), root.findViewById(R.id.ui_h6_title_text), root.findViewById(R.id.ui_h6_action_button), root.findViewById(R.id.ui_h6_mark_view), root.findViewById(R.id.ui_h6_media_container), root.findViewById(R.id.ui_h6_close_view));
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
