/*
 * Gives typed access to the six views of layout rwe and creates or attaches that binding through
 * DataBindingUtil. The two inflate methods build the views from R.layout.rwe, while bind wraps a
 * view that already exists. A concrete subclass supplies the views through the protected
 * constructor, which stores each one in a final field after the base class is set up.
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

/** Binding of layout rwe (data-binding base class). */
public abstract class ItemBinding extends ViewDataBinding {
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView animationView;

    @NonNull
    public final android.widget.LinearLayout container;

    @NonNull
    public final android.widget.TextView countLabel;

    @NonNull
    public final android.widget.ImageView icon;

    @NonNull
    public final android.widget.TextView subtitle;

    @NonNull
    public final android.widget.TextView title;

    protected ItemBinding(Object _bindingComponent, View _root, int _localFieldCount, com.airbnb.lottie.LottieAnimationView animationView, android.widget.LinearLayout container, android.widget.TextView countLabel, android.widget.ImageView icon, android.widget.TextView subtitle, android.widget.TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.animationView = animationView;
        this.container = container;
        this.countLabel = countLabel;
        this.icon = icon;
        this.subtitle = subtitle;
        this.title = title;
    }

    @NonNull
    public static ItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.rwe, root, attachToRoot);
    }

    @NonNull
    public static ItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null root and no attaching, the returned views have no parent until the caller
        // adds them.
        return DataBindingUtil.inflate(inflater, R.layout.rwe, null, false);
    }

    public static ItemBinding bind(@NonNull View view) {
        // The cast throws ClassCastException if the binding found for the view is not an
        // ItemBinding.
        return ((ItemBinding) DataBindingUtil.bind(view));
    }
}
