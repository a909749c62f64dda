/*
 * Exposes the three text views of one layout as final fields, filled once by the constructor that
 * a subclass calls with views found in the root.
 */
package app.bigfont.heart.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Binding of layout h2y (its views by id); app.binding.layout2.databinding.AdUnit binds them. */
public abstract class CounterBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView countText;
    @NonNull
    public final android.widget.TextView label;
    @NonNull
    public final android.widget.TextView resetButton;

    protected CounterBinding(Object bindingComponent, View root, int localFieldCount, android.widget.TextView countText, android.widget.TextView label, android.widget.TextView resetButton) {
        // The superclass keeps the binding component, the root and the count of observed fields.
        super(bindingComponent, root, localFieldCount);
        this.countText = countText;
        this.label = label;
        this.resetButton = resetButton;
    }
}
