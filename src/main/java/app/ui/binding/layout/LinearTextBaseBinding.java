/*
 * Abstract ViewDataBinding base that holds a LinearLayout and two TextViews as public final fields
 * for subclasses such as LinearTextBinding.
 */
package app.ui.binding.layout;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LinearTextBaseBinding extends ViewDataBinding {

    // views
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;

    /**
     * The two TextViews arrive as separate parameters, so a subclass must pass them in
     * subtitle-then-title order.
     */
    public LinearTextBaseBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout linearLayout, TextView subtitleText, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.linearLayout = linearLayout;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

}
