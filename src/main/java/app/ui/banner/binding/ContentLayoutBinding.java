/*
 * Declares the binding for layout ypq: eight non-null view references plus static factories that
 * inflate that layout or bind a view already inflated from it. The overloads without a component
 * fetch DataBindingUtil's default component and pass it on to the deprecated overloads that take
 * one. Those call ViewDataBinding's inflateInternal or bind with R.layout.ypq and cast the result.
 * The concrete subclass that fills the fields comes from whichever registered mapper handles that
 * layout.
 */
package app.ui.banner.binding;

import android.mhlife.bigver.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ContentLayoutBinding extends ViewDataBinding {

    @NonNull
    public final ImageButton backButton;
    @NonNull

    public final Button confirmButton;
    @NonNull

    public final TextView titleText;
    @NonNull

    public final Button cancelButton;
    @NonNull

    public final TextView subtitleText;
    @NonNull

    public final ImageView iconImage;
    @NonNull

    public final FrameLayout container;
    @NonNull

    public final TextView messageText;

    /**
     * Only stores the views it is given, in this parameter order, and does no lookup of its own;
     * _localFieldCount goes straight to ViewDataBinding.
     */
    public ContentLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton backButton, Button confirmButton, TextView titleText, Button cancelButton, TextView subtitleText, ImageView iconImage, FrameLayout container, TextView messageText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.confirmButton = confirmButton;
        this.titleText = titleText;
        this.cancelButton = cancelButton;
        this.subtitleText = subtitleText;
        this.iconImage = iconImage;
        this.container = container;
        this.messageText = messageText;
    }

    @NonNull
    public static ContentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ContentLayoutBinding bindView(@NonNull View view, @Nullable Object component) {
        // The cast throws ClassCastException if the mapper for ypq returns a binding of another
        // class.
        return (ContentLayoutBinding) bind(component, view, R.layout.ypq);
    }

    @Deprecated
    @NonNull
    public static ContentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and attachToRoot false, the inflated root comes back detached, so the
        // caller has to add it to a view tree.
        return (ContentLayoutBinding) inflateInternal(inflater, R.layout.ypq, null, false, component);
    }

    /**
     * Same as the two-argument bindView, with the default component.
     */
    public static ContentLayoutBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ContentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated view is added to root; when false, root only
        // supplies layout params.
        return (ContentLayoutBinding) inflateInternal(inflater, R.layout.ypq, root, attachToRoot, component);
    }

    @NonNull
    public static ContentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
