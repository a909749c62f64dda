/*
 * Holds five views of a layout as final fields, so callers reach them without lookups. A subclass
 * resolves the views and passes them in; the constructor hands the local observable-field count to
 * ViewDataBinding and stores each view.
 */
package app.ui.heart.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Binding of layout v7h (its views by id); app.binding.layout2.databinding.AdSdkHelper binds them. */
public abstract class CountdownBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout surfaceContainer;
    @NonNull
    public final app.bigfont.heart.widget.HeartProgressView progressView;
    @NonNull
    public final android.widget.TextView statusText;
    @NonNull
    public final android.widget.TextView countText;
    @NonNull
    public final android.widget.TextView hintText;

    /**
     * The three TextView parameters share a type, so passing them in the wrong order still
     * compiles and silently swaps statusText, countText and hintText.
     */
    protected CountdownBinding(Object bindingComponent, View root, int localFieldCount, android.widget.FrameLayout surfaceContainer, app.bigfont.heart.widget.HeartProgressView progressView, android.widget.TextView statusText, android.widget.TextView countText, android.widget.TextView hintText) {
        super(bindingComponent, root, localFieldCount);
        this.surfaceContainer = surfaceContainer;
        this.progressView = progressView;
        this.statusText = statusText;
        this.countText = countText;
        this.hintText = hintText;
    }
}
