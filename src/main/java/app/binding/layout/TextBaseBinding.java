/*
 * Abstract data-binding base holding two TextViews of its layout as public final fields;
 * subclasses find them and pass them to the constructor, which only stores them.
 */
package app.binding.layout;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** The views of layout fh7 (the zoom-mode choice): its two text rows. */
public abstract class TextBaseBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView descriptionView;

    protected TextBaseBinding(Object bindingComponent, View root, int localFieldCount, TextView titleView, TextView descriptionView) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.descriptionView = descriptionView;
    }
}
