/*
 * Abstract binding that keeps an image view, a text view and a ConstraintLayout root as final
 * public fields. The constructor sets each field once, after passing the first three arguments to
 * ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.obrotix.InsetAwareView;

public abstract  class BaseImageTextBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView image;
    @NonNull
    public final TextView text;
    @NonNull
    public final ConstraintLayout root;

    public BaseImageTextBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView image, TextView text, InsetAwareView insetAwareView, ConstraintLayout root) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.text = text;
        this.root = root;
    }
}
