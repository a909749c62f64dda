/*
 * Abstract binding for layout mwy that exposes its icon image view and title text view as final
 * fields, set once by a subclass through the constructor. The static inflate and bind methods
 * obtain instances from DataBindingUtil.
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

/** Binding of layout mwy (data-binding base class). */
public abstract class RangeBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView icon;

    @NonNull
    public final android.widget.TextView title;

    protected RangeBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView icon, android.widget.TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.title = title;
    }

    @NonNull
    public static RangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil inflates R.layout.mwy under root; with attachToRoot false, root only
        // supplies layout parameters.
        return DataBindingUtil.inflate(inflater, R.layout.mwy, root, attachToRoot);
    }

    @NonNull
    public static RangeBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.mwy, null, false);
    }

    public static RangeBinding bind(@NonNull View view) {
        // If the view came from a different layout, DataBindingUtil returns another binding type
        // and this cast fails.
        return ((RangeBinding) DataBindingUtil.bind(view));
    }
}
