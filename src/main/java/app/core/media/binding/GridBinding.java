/*
 * Exposes two views of the bound layout, a TextView and a RecyclerView, as final fields that
 * subclasses set through the constructor.
 */
package app.core.media.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Binding of layout e8k (its views by id); app.media.scan.binding.AdUnit binds them. */
public abstract class GridBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView emptyText;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    protected GridBinding(Object bindingComponent, View root, int localFieldCount, android.widget.TextView emptyText, androidx.recyclerview.widget.RecyclerView recyclerView) {
        // The base constructor runs first, as Java requires, so the fields are filled only after
        // it returns.
        super(bindingComponent, root, localFieldCount);
        this.emptyText = emptyText;
        this.recyclerView = recyclerView;
    }
}
