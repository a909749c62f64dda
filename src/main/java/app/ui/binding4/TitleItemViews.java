/*
 * Abstract binding for layout yq3 that exposes its one label TextView as a final field, and
 * creates instances through DataBindingUtil either by inflating the layout or by binding a view
 * already inflated from it.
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

/** Binding of layout yq3 (data-binding base class). */
public abstract class TitleItemViews extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView label;

    protected TitleItemViews(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.label = label;
    }

    @NonNull
    public static TitleItemViews inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the new view is added to root or only takes layout
        // parameters from it.
        return DataBindingUtil.inflate(inflater, R.layout.yq3, root, attachToRoot);
    }

    @NonNull
    public static TitleItemViews inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.yq3, null, false);
    }

    public static TitleItemViews bind(@NonNull View view) {
        return ((TitleItemViews) DataBindingUtil.bind(view));
    }
}
