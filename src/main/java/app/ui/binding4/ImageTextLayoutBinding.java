/*
 * Abstract data binding base for layout og7 that exposes an image view and two text views as
 * fields. Static factories inflate the layout or bind an existing view. Every overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.og7. Overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent().
 */
package app.ui.binding4;

import android.mhlife.bigver.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTextLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView captionView;

  @NonNull
  public final TextView subtitleView;

  /**
   * Subclasses pass in views already located in the inflated tree; the constructor only stores
   * them and forwards _localFieldCount to ViewDataBinding.
   */
  public ImageTextLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageView, TextView captionView, TextView subtitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.captionView = captionView;
    this.subtitleView = subtitleView;
  }

  @NonNull
  public static ImageTextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ImageTextLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of layout og7, whose binding is a subclass of this type.
    return (ImageTextLayoutBinding)bind(component, view, R.layout.og7);
  }

  @Deprecated
  @NonNull
  public static ImageTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root is detached and the
    // caller must add it to a hierarchy.
    return (ImageTextLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.og7, null, false, component);
  }

  public static ImageTextLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ImageTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated root is added to root before the binding is
    // returned.
    return (ImageTextLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.og7, root, attachToRoot, component);
  }

  @NonNull
  public static ImageTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
