/*
 * Base binding for layout p7a that exposes an icon and a label; its static methods create the
 * concrete binding through DataBindingUtil, either inflated or bound to an existing view.
 */
package app.ui.binding4;

import android.mhlife.bigver.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Binding of layout p7a (data-binding base class). */
public abstract class ImageStatusBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView icon;

    @NonNull
    public final android.widget.TextView label;

    protected ImageStatusBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView icon, android.widget.TextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.label = label;
    }

    @NonNull
    public static ImageStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true the layout is added to root, and DataBindingUtil still returns
        // the binding of the added layout rather than of root.
        return DataBindingUtil.inflate(inflater, R.layout.p7a, root, attachToRoot);
    }

    @NonNull
    public static ImageStatusBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the view is returned unattached.
        return DataBindingUtil.inflate(inflater, R.layout.p7a, null, false);
    }

    public static ImageStatusBinding bind(@NonNull View view) {
        return ((ImageStatusBinding) DataBindingUtil.bind(view));
    }
}
