/*
 * Gives typed access to the four views of layout R.layout.z3u: an ImageView, a FrameLayout, a
 * TextView and an AppIconView. There are no bindable variables. Every factory resolves to
 * ViewDataBinding.bind for an existing view or inflateInternal for a new one. Omitted components
 * are replaced by DataBindingUtil.getDefaultComponent().
 */
package app.ui.binding2;

import android.mhlife.bigver.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.main.view.AppIconView;

public abstract class ImageTextBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final TextView label;

  @NonNull
  public final AppIconView badge;

  /**
   * A subclass passes the views found in the layout. Each is stored once, and _localFieldCount is
   * forwarded to the base class.
   */
  public ImageTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, FrameLayout frame, TextView label, AppIconView badge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.frame = frame;
    this.label = label;
    this.badge = badge;
  }

  @NonNull
  public static ImageTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ImageTextBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of R.layout.z3u, because the generic binding is cast to this
    // class.
    return (ImageTextBinding)bind(component, view, R.layout.z3u);
  }

  @Deprecated
  @NonNull
  public static ImageTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false leave the returned root detached.
    return (ImageTextBinding)inflateInternal(inflater, R.layout.z3u, null, false, component);
  }

  public static ImageTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ImageTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (ImageTextBinding)inflateInternal(inflater, R.layout.z3u, root, attachToRoot, component);
  }

  @NonNull
  public static ImageTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Reaches inflateInternal with the default component, the given root and the attach flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
