package app.binding.layout;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The views of layout g2d (the magnifier's permission page, BigFontZoomFragment2): the button that opens the zoom-mode
 * choice and the banner frame. Written from its caller; ButtonLayoutBinding is its binding.
 */
public abstract class ButtonFrameBinding extends ViewDataBinding {
    @NonNull
    public final View button;
    @NonNull
    public final FrameLayout frame;

    protected ButtonFrameBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
        button = root.findViewById(android.mhlife.bigver.R.id.ui_zoom_permission_button);
        frame = root.findViewById(android.mhlife.bigver.R.id.ui_zoom_permission_banner);
    }
}
