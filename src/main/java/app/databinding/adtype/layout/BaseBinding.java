/*
 * Exposes the bound layout's root ConstraintLayout and three FontScaleTextView2 views, caption,
 * subtitle and title, as final fields set once in the constructor.
 */
package app.databinding.adtype.layout;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.view.FontScaleTextView2;

/** Binding of layout ko9 (data-binding base class). */
public abstract class BaseBinding extends ViewDataBinding {
    @NonNull
    public final FontScaleTextView2 caption;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final FontScaleTextView2 subtitle;

    @NonNull
    public final FontScaleTextView2 title;

    /**
     * The views arrive in the order caption, subtitle, title, rootLayout, which differs from the
     * fields' declared order, so callers must pass them in this order.
     */
    protected BaseBinding(Object _bindingComponent, View _root, int _localFieldCount, FontScaleTextView2 caption,
            FontScaleTextView2 subtitle, FontScaleTextView2 title, ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.caption = caption;
        this.subtitle = subtitle;
        this.title = title;
        this.rootLayout = rootLayout;
    }
}
