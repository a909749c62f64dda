/*
 * Abstract ViewDataBinding base that keeps the FrameLayout and RecyclerView of a list layout as
 * public final fields. Subclasses such as FragmentListBinding pass those views in from their
 * mapped bindings array.
 */
package app.ui.binding.layout;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FrameRecyclerBaseBinding extends ViewDataBinding {

    // views
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Hands the binding component, root and local field count to ViewDataBinding first, then
     * stores the views in the order they were passed.
     */
    public FrameRecyclerBaseBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout frameLayout, RecyclerView recyclerView, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.frameLayout = frameLayout;
        this.recyclerView = recyclerView;
    }

}
