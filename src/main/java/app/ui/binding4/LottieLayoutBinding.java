/*
 * Abstract data binding base for layout q54. It holds a nested ItemHeaderBinding for an included
 * layout, a Lottie animation view and two text views. Static factories inflate the layout or bind
 * an existing root. Every overload routes to ViewDataBinding.inflateInternal or bind with
 * R.layout.q54, using the default component when none is passed.
 */
package app.ui.binding4;

import android.mhlife.bigver.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import app.ads.session.ItemHeaderBinding;

public abstract class LottieLayoutBinding extends ViewDataBinding {
  /**
   * includedLayout is a binding object of its own, so the included layout's views are reached
   * through its fields rather than directly from this class.
   */
  @NonNull
  public final ItemHeaderBinding includedLayout;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView descriptionView;

  /**
   * titleView and descriptionView share a type, so their order here must match the subclass call.
   */
  public LottieLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ItemHeaderBinding includedLayout, LottieAnimationView lottieView,
      TextView titleView, TextView descriptionView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includedLayout = includedLayout;
    this.lottieView = lottieView;
    this.titleView = titleView;
    this.descriptionView = descriptionView;
  }

  @NonNull
  public static LottieLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LottieLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of layout q54, whose binding subclasses this type.
    return (LottieLayoutBinding)bind(component, view, R.layout.q54);
  }

  @Deprecated
  @NonNull
  public static LottieLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller must add the returned root to
    // a hierarchy.
    return (LottieLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.q54, null, false, component);
  }

  public static LottieLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LottieLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The inflated root is added to root only when attachToRoot is true.
    return (LottieLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.q54, root, attachToRoot, component);
  }

  @NonNull
  public static LottieLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
