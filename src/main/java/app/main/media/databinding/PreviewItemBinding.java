package app.main.media.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/** The binding of a photo grid cell (layout a53): the photo's image view. */
public abstract class PreviewItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;

    protected PreviewItemBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount,
                                 ImageView imageView) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
    }
}
