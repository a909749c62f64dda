/*
 * Holds the header bar's four views as final fields, which a concrete subclass fills once through
 * this constructor.
 */
package app.module.common.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout mly (the header bar of com.obrotix.HeaderView): its background, two icons and title. */
public abstract class pageSizeKb extends ViewDataBinding {
    @NonNull
    public final View headerBackground;
    @NonNull
    public final ImageView leftIcon;
    @NonNull
    public final ImageView rightIcon;
    @NonNull
    public final TextView title;

    /**
     * The views must arrive in the order background, left icon, right icon, title. The two icons
     * share the ImageView type, so swapping them would still compile.
     */
    protected pageSizeKb(@Nullable DataBindingComponent bindingComponent, @NonNull View root, int localFieldCount,
            View headerBackground, ImageView leftIcon, ImageView rightIcon, TextView title) {
        super(bindingComponent, root, localFieldCount);
        this.headerBackground = headerBackground;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.title = title;
    }
}
