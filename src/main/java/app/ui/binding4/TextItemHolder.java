/*
 * Abstract binding for layout c2b that holds its single TextView as a final field, assigned by
 * subclasses through the constructor, and obtains instances from DataBindingUtil by inflating the
 * layout or binding an existing view.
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

/** Binding of layout c2b (data-binding base class). */
public abstract class TextItemHolder extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView textView;

    protected TextItemHolder(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }

    @NonNull
    public static TextItemHolder inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated view is added to root; otherwise root only supplies
        // layout parameters.
        return DataBindingUtil.inflate(inflater, R.layout.c2b, root, attachToRoot);
    }

    @NonNull
    public static TextItemHolder inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.c2b, null, false);
    }

    public static TextItemHolder bind(@NonNull View view) {
        // The cast fails if the view belongs to a binding of another layout.
        return ((TextItemHolder) DataBindingUtil.bind(view));
    }
}
