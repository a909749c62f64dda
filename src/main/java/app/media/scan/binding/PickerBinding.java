/*
 * Holds the back button, title and container of layout wng as final fields. The subclass that
 * finds them in the inflated root sets them once, and code that uses the binding reads the views
 * through these fields.
 */
package app.media.scan.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Binding of layout wng (its views by id); app.media.scan.PickerBinding binds them. */
public abstract class PickerBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView buttonBack;
    @NonNull
    public final android.widget.TextView textTitle;
    @NonNull
    public final android.widget.FrameLayout container;

    protected PickerBinding(Object bindingComponent, View root, int localFieldCount, android.widget.TextView buttonBack, android.widget.TextView textTitle, android.widget.FrameLayout container) {
        super(bindingComponent, root, localFieldCount);
        this.buttonBack = buttonBack;
        this.textTitle = textTitle;
        this.container = container;
    }
}
