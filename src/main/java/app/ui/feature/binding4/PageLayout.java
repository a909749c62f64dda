package app.ui.feature.binding4;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.ui.binding4.ToolbarHeaderBinding;
import com.airbnb.lottie.LottieAnimationView;

/** The binding of the looping animation step's layout t5n: the title bar, the animation and the list's container. */
public abstract class PageLayout extends ViewDataBinding {
    @NonNull
    public final ToolbarHeaderBinding toolbarInclude;
    @NonNull
    public final LottieAnimationView animationView;
    @NonNull
    public final FrameLayout fragmentContainer;

    protected PageLayout(Object bindingComponent, View root, int localFieldCount, ToolbarHeaderBinding toolbarInclude,
                         LottieAnimationView animationView, FrameLayout fragmentContainer) {
        super(bindingComponent, root, localFieldCount);
        this.toolbarInclude = toolbarInclude;
        this.animationView = animationView;
        this.fragmentContainer = fragmentContainer;
    }
}
