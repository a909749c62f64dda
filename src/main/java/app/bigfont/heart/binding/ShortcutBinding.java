/*
 * Exposes the two text views of one layout as final, non-null fields, assigned once when a
 * subclass constructs the binding.
 */
package app.bigfont.heart.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Binding of layout qie (its views by id); app.binding.layout2.databinding.AdTemplateView binds them. */
public abstract class ShortcutBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView firstButton;
    @NonNull
    public final android.widget.TextView secondButton;

    protected ShortcutBinding(Object bindingComponent, View root, int localFieldCount, android.widget.TextView firstButton, android.widget.TextView secondButton) {
        // ViewDataBinding stores the root and component; only the two views are kept here.
        super(bindingComponent, root, localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
    }
}
