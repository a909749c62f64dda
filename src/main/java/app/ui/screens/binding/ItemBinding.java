/*
 * Base binding for a row holding a container, an icon and a title, with no bindable variables.
 * Subclasses pass the resolved views to the constructor. The inflate and bind helpers delegate to
 * DataBindingUtil for layout r93 and cast the result.
 */
package app.ui.screens.binding;

import android.mhlife.bigver.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Binding of layout r93 (data-binding base class). */
public abstract class ItemBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout container;

    @NonNull
    public final android.widget.ImageView icon;

    @NonNull
    public final android.widget.TextView title;

    protected ItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout container, android.widget.ImageView icon, android.widget.TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.icon = icon;
        this.title = title;
    }

    @NonNull
    public static ItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot takes effect only when root is non-null, and root also supplies the layout
        // params of the inflated view.
        return DataBindingUtil.inflate(inflater, R.layout.r93, root, attachToRoot);
    }

    @NonNull
    public static ItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the layout params from the XML root are dropped and the view is returned
        // unattached.
        return DataBindingUtil.inflate(inflater, R.layout.r93, null, false);
    }

    public static ItemBinding bind(@NonNull View view) {
        return ((ItemBinding) DataBindingUtil.bind(view));
    }
}
