package app.ads.session;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

/** The binding of the included header (a toolbar over its root) that the lottie step layouts hold. */
public abstract class ItemHeaderBinding extends ViewDataBinding {
    @NonNull
    public final View rootLayout;
    @NonNull
    public final Toolbar toolbar;

    protected ItemHeaderBinding(Object bindingComponent, View root, int localFieldCount, View rootLayout, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.toolbar = toolbar;
    }
}
