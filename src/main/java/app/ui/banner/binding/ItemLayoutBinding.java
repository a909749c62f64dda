/*
 * Declares the binding for layout lwg: five non-null view references plus static factories that
 * inflate that layout or bind a view already inflated from it. The component-free overloads fetch
 * DataBindingUtil's default component and pass it to the deprecated overloads. Those call
 * inflateInternal or bind with R.layout.lwg and cast the result to this type.
 */
package app.ui.banner.binding;

import android.mhlife.bigver.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ItemLayoutBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleText;
    @NonNull

    public final ImageButton actionButton;
    @NonNull

    public final ImageView iconImage;
    @NonNull

    public final TextView descriptionText;
    @NonNull

    public final FrameLayout container;

    /**
     * Stores the given views in parameter order without looking anything up; _localFieldCount goes
     * to ViewDataBinding unchanged.
     */
    public ItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText, ImageButton actionButton, ImageView iconImage, TextView descriptionText, FrameLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.actionButton = actionButton;
        this.iconImage = iconImage;
        this.descriptionText = descriptionText;
        this.container = container;
    }

    @NonNull
    public static ItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemLayoutBinding bindView(@NonNull View view, @Nullable Object component) {
        // The cast throws ClassCastException if the mapper for lwg returns a binding of another
        // class.
        return (ItemLayoutBinding) bind(component, view, R.layout.lwg);
    }

    @Deprecated
    @NonNull
    public static ItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and attachToRoot false, the inflated root is returned detached.
        return (ItemLayoutBinding) inflateInternal(inflater, R.layout.lwg, null, false, component);
    }

    /**
     * Same as the two-argument bindView, with the default component.
     */
    public static ItemLayoutBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated view is added to root; when false, root only
        // supplies layout params.
        return (ItemLayoutBinding) inflateInternal(inflater, R.layout.lwg, root, attachToRoot, component);
    }

    @NonNull
    public static ItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
