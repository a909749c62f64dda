package app.ui.binding4;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The binding of the step list's layout uow (what the data-binding compiler generates for it): its title, subtitle
 * and the list of steps; the registry's {@code Layout79Binding} is its implementation.
 */
public abstract class FragmentListBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final RecyclerView recyclerView;

    protected FragmentListBinding(Object bindingComponent, View root, int localFieldCount, TextView titleView,
                                  TextView subtitleView, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.recyclerView = recyclerView;
    }
}
