package app.list.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The binding of the result list's layout zwi (what the data-binding compiler generates for it): the list, the view
 * shown when it is empty and the container (pxw) of the page shown in its place. The registry creates its
 * implementation, {@code app.ui.databinding.bindings.Layout57Binding}.
 */
public abstract class FragmentListBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recycler;
    @NonNull
    public final TextView emptyView;
    @NonNull
    public final FrameLayout detailContainer;

    protected FragmentListBinding(Object bindingComponent, View root, int localFieldCount,
                                  RecyclerView recycler, TextView emptyView, FrameLayout detailContainer) {
        super(bindingComponent, root, localFieldCount);
        this.recycler = recycler;
        this.emptyView = emptyView;
        this.detailContainer = detailContainer;
    }
}
