/*
 * Abstract data-binding base for a layout with an ad container and a proceed button; a subclass
 * hands the views found in the layout to the constructor, which keeps them in final public fields.
 */
package app.main.bigfont.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Binding of layout acd (its views by id); app.binding.layout2.databinding.ItemAdapter binds them. */
public abstract class HeartFragmentBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout adContainer;
    @NonNull
    public final android.widget.TextView proceedButton;

    protected HeartFragmentBinding(Object bindingComponent, View root, int localFieldCount, android.widget.FrameLayout adContainer, android.widget.TextView proceedButton) {
        super(bindingComponent, root, localFieldCount);
        this.adContainer = adContainer;
        this.proceedButton = proceedButton;
    }
}
