/*
 * Abstract base for bindings of a ConstraintLayout content layout; its constructor takes the
 * mapped child views and forwards the binding component, root view and local field count to
 * ViewDataBinding.
 */
package app.databinding.scroll;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ScrollLayoutBase extends ViewDataBinding {

    public ScrollLayoutBase(Object _bindingComponent, View _root, int _localFieldCount,
                               TextView textView1, LinearLayout linearLayout, TextView textView,
                               ImageView imageView,
                               TextView textView3) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
