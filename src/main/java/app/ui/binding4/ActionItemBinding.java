/*
 * Base binding for the bkt layout that holds its button, caption, image and title views; the
 * static methods inflate or bind through DataBindingUtil, which builds the concrete subclass that
 * the data-binding mapper knows for that layout.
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

/** Binding of layout bkt (data-binding base class). */
public abstract class ActionItemBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.Button button;

    @NonNull
    public final android.widget.TextView caption;

    @NonNull
    public final android.widget.ImageView image;

    @NonNull
    public final android.widget.TextView title;

    /**
     * The subclass supplies the local field count and the four views; they are stored once and
     * never reassigned.
     */
    protected ActionItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Button button, android.widget.TextView caption, android.widget.ImageView image, android.widget.TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.caption = caption;
        this.image = image;
        this.title = title;
    }

    @NonNull
    public static ActionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The result is cast from whatever binding DataBindingUtil builds for bkt, so the mapper
        // must give an ActionItemBinding subclass for that layout.
        return DataBindingUtil.inflate(inflater, R.layout.bkt, root, attachToRoot);
    }

    @NonNull
    public static ActionItemBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.bkt, null, false);
    }

    public static ActionItemBinding bind(@NonNull View view) {
        return ((ActionItemBinding) DataBindingUtil.bind(view));
    }
}
