/*
 * Abstract binding base for a scrolling layout that keeps its FrameLayout container and
 * RecyclerView as final public fields, after handing the binding component, root and field count
 * to ViewDataBinding.
 */
package app.databinding.scroll;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerScrollBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout container;

    @NonNull
    public final RecyclerView recyclerView;
    /**
     * Both fields are final, so this constructor is the only place they can be set.
     */
    public RecyclerScrollBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    FrameLayout container, RecyclerView recyclerView, TextView textView,
                                    AppCompatImageView imageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.recyclerView = recyclerView;
    }
}
