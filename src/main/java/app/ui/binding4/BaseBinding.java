/*
 * Base class for the yt6 layout binding that stores its two text views, the ConstraintLayout
 * container and a Lottie animation view; unlike the sibling bases it has no inflate or bind
 * helpers, so instances come only from subclasses.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

/** Binding of layout yt6 (data-binding base class). */
public abstract class BaseBinding extends ViewDataBinding {
    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final TextView titleView;

    /**
     * All four views are stored once and never reassigned.
     */
    protected BaseBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView subtitleView,
            ConstraintLayout container, LottieAnimationView animationView, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.subtitleView = subtitleView;
        this.container = container;
        this.animationView = animationView;
        this.titleView = titleView;
    }
}
