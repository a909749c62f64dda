/*
 * Exposes eight views of the bound layout as final fields: two FontScaleTextView2 texts, a
 * RunningBorderView, an ImageButton, a FrameLayout container, an ImageView, a FontScaleMarkView
 * and the root ConstraintLayout. Subclasses pass all of them to the constructor, which hands the
 * binding component, root and local field count to ViewDataBinding before storing each view.
 */
package app.databinding.adtype.layout;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.RunningBorderView;
import androidx.appcompat.widget.fontscale.FontScaleMarkView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.view.FontScaleTextView2;

/** Binding of layout r2b (data-binding base class). */
public abstract class FontScaleLayoutBinding extends ViewDataBinding {
    @NonNull
    public final FontScaleTextView2 currentText;

    @NonNull
    public final FontScaleTextView2 exampleText;

    @NonNull
    public final RunningBorderView frameBorder;

    @NonNull
    public final ImageButton increaseButton;

    @NonNull
    public final FrameLayout layoutContainer;

    @NonNull
    public final ImageView markIcon;

    @NonNull
    public final FontScaleMarkView markView;

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * The parameters follow the fields' declared order, so each argument lands in the field of the
     * same name. The two FontScaleTextView2 arguments share a type, so swapping them would still
     * compile and bind each to the other's field.
     */
    protected FontScaleLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FontScaleTextView2 currentText, FontScaleTextView2 exampleText, RunningBorderView frameBorder,
            ImageButton increaseButton, FrameLayout layoutContainer, ImageView markIcon, FontScaleMarkView markView,
            ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.currentText = currentText;
        this.exampleText = exampleText;
        this.frameBorder = frameBorder;
        this.increaseButton = increaseButton;
        this.layoutContainer = layoutContainer;
        this.markIcon = markIcon;
        this.markView = markView;
        this.rootLayout = rootLayout;
    }
}
