/*
 * Exposes the three views of layout R.layout.cl4 as final fields: a root FrameLayout, an ImageView
 * and an inner FrameLayout. The binding declares no variables. Its factories either wrap an
 * existing view through ViewDataBinding.bind or inflate the layout through inflateInternal.
 * Overloads without a component pass DataBindingUtil.getDefaultComponent().
 */
package app.ui.binding2;

import android.mhlife.bigver.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class BannerBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout rootFrame;

  @NonNull
  public final ImageView image;

  @NonNull
  public final FrameLayout contentFrame;

  /**
   * Only a subclass can call this, because the class is abstract. Each view is stored once, in
   * parameter order.
   */
  public BannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout rootFrame, ImageView image, FrameLayout contentFrame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootFrame = rootFrame;
    this.image = image;
    this.contentFrame = contentFrame;
  }

  @NonNull
  public static BannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BannerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from R.layout.cl4.
    return (BannerBinding)bind(component, view, R.layout.cl4);
  }

  @Deprecated
  @NonNull
  public static BannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false returns an unattached root, which the caller must add
    // to a hierarchy itself.
    return (BannerBinding)inflateInternal(inflater, R.layout.cl4, null, false, component);
  }

  public static BannerBinding bind(@NonNull View view) {
    // The same as bind(view, null) only while no default component has been set through
    // DataBindingUtil.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (BannerBinding)inflateInternal(inflater, R.layout.cl4, root, attachToRoot, component);
  }

  @NonNull
  public static BannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
