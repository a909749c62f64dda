/*
 * Holds the main layout's fragment container and toolbar as final fields. A concrete subclass
 * fills them once from the inflated root through the protected constructor, passing the container
 * first and then the toolbar.
 */
package app.page.main.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout m1l (com.app.ui2.MainActivity): a toolbar over the fragment container. */
public abstract class ActivityMainBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final Toolbar toolbar;

    protected ActivityMainBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
            int localFieldCount, FrameLayout container, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.toolbar = toolbar;
    }
}
