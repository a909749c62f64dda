package app.ui.binding4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

/** The binding of the first animation step's layout taz: the title bar and the animation. */
public abstract class LayoutBinding extends ViewDataBinding {
    @NonNull
    public final ToolbarHeaderBinding toolbarInclude;
    @NonNull
    public final LottieAnimationView animationView;

    protected LayoutBinding(Object bindingComponent, View root, int localFieldCount,
                            ToolbarHeaderBinding toolbarInclude, LottieAnimationView animationView) {
        super(bindingComponent, root, localFieldCount);
        this.toolbarInclude = toolbarInclude;
        this.animationView = animationView;
    }
}
