package app.main.common.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** The binding of the included tab header that the home item layouts hold. */
public abstract class ItemHeaderBinding extends ViewDataBinding {
    protected ItemHeaderBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
