/*
 * Abstract binding for layout z28 that exposes three views as final fields: a done image, a label
 * text and a loading progress bar, all set once by the subclass constructor. Static inflate and
 * bind methods get instances from DataBindingUtil.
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

/** Binding of layout z28 (data-binding base class). */
public abstract class TextStatusBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView done;

    @NonNull
    public final android.widget.TextView label;

    @NonNull
    public final android.widget.ProgressBar loading;

    /**
     * Each view is stored as passed; the NonNull fields rely on the caller supplying non-null
     * views.
     */
    protected TextStatusBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView done, android.widget.TextView label, android.widget.ProgressBar loading) {
        super(_bindingComponent, _root, _localFieldCount);
        this.done = done;
        this.label = label;
        this.loading = loading;
    }

    @NonNull
    public static TextStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.z28, root, attachToRoot);
    }

    @NonNull
    public static TextStatusBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment: the caller must add the returned root view to a hierarchy
        // itself.
        return DataBindingUtil.inflate(inflater, R.layout.z28, null, false);
    }

    public static TextStatusBinding bind(@NonNull View view) {
        return ((TextStatusBinding) DataBindingUtil.bind(view));
    }
}
