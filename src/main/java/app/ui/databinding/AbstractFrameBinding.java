/*
 * Base binding for layouts with a FrameLayout child. It passes the binding component, root view
 * and observed-field count to ViewDataBinding and keeps the FrameLayout as container.
 */
package app.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractFrameBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.FrameLayout container;
    
    public AbstractFrameBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.FrameLayout container
        ) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
    }
}
