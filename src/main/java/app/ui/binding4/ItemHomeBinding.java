/*
 * Typed binding for the fid layout, holding a Lottie animation view, a title, an included header
 * binding and a FrameLayout container. All inflate and bind overloads resolve to inflateInternal
 * or the base bind helper with R.layout.fid. When no component is given,
 * DataBindingUtil.getDefaultComponent() is used. The class is abstract, so the returned objects
 * are concrete subclasses.
 */
package app.ui.binding4;

import android.mhlife.bigver.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import app.main.common.databinding.ItemHeaderBinding;

/**
 * Data binding class for the R.layout.fid layout.
 */
public abstract class ItemHomeBinding extends ViewDataBinding {

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final TextView titleView;

  /**
   * Holds the binding of an included layout rather than a plain view, so the header's own children
   * are reached through this object.
   */
  @NonNull
  public final ItemHeaderBinding tabView;

  @NonNull
  public final FrameLayout container;

  /**
   * Keeps the views and the nested binding handed in after inflation. They are final and cannot be
   * swapped later.
   */
  public ItemHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, LottieAnimationView animationView,
      TextView titleView, ItemHeaderBinding tabView, FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.titleView = titleView;
    this.tabView = tabView;
    this.container = container;
  }

  @NonNull
  public static ItemHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return ItemHomeBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the base helper producing a binding for the fid layout id passed here.
    return (ItemHomeBinding)bind(component, view, R.layout.fid);
  }

  @Deprecated
  @NonNull
  public static ItemHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller adds the returned root to its
    // hierarchy.
    return ViewDataBinding.<ItemHomeBinding>inflateInternal(inflater, R.layout.fid, null, false, component);
  }

  public static ItemHomeBinding bind(@NonNull View view) {
    return ItemHomeBinding.bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ItemHomeBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout is added to root. Otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<ItemHomeBinding>inflateInternal(inflater, R.layout.fid, root, attachToRoot, component);
  }
}
