/*
 * Exposes the toolbar, animation view and frame container of one layout as final fields, each set
 * once in the constructor that a subclass calls.
 */
package app.bigfont.heart.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Binding of layout aib (its views by id); app.binding.layout2.databinding.AdLoader binds them. */
public abstract class HeartDetailBinding extends ViewDataBinding {
    @NonNull
    public final com.ui.toolbar.ToolbarView toolbar;
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView animationView;
    @NonNull
    public final android.widget.FrameLayout container;

    protected HeartDetailBinding(Object bindingComponent, View root, int localFieldCount, com.ui.toolbar.ToolbarView toolbar, com.airbnb.lottie.LottieAnimationView animationView, android.widget.FrameLayout container) {
        // Passing the component, root and field count up lets ViewDataBinding manage the root view
        // and its observed fields.
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        this.animationView = animationView;
        this.container = container;
    }
}
