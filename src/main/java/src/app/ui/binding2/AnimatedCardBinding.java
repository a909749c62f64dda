/*
 * Holds typed, final references to the views of layout R.layout.k45, plus the ClockViewModel the
 * layout reads. Every static factory ends in one of two ViewDataBinding calls: bind, which wraps a
 * view that is already inflated, or inflateInternal, which inflates the layout. Overloads without
 * a component argument fill in DataBindingUtil.getDefaultComponent(). The class is abstract, so a
 * concrete subclass calls the constructor and implements setModel. That subclass decides how a new
 * model reaches the views, while getModel only reads the field.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.clock.viewmodel.ClockViewModel;

import com.airbnb.lottie.LottieAnimationView;
import com.controls.view.ControlsPanel;

public abstract class AnimatedCardBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout rootFrame;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final ControlsPanel controlsPanel;

  @NonNull
  public final View divider;

  /**
   * Null until a model is supplied. Writing it through setModel runs the subclass logic for a new
   * value; assigning the field directly skips that logic.
   */
  @Bindable
  public ClockViewModel model;

  /**
   * Each view reference is stored once and never changes. _localFieldCount is passed to
   * ViewDataBinding unchanged, where it sizes the tracking of observed local fields.
   */
  public AnimatedCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout rootFrame, TextView titleText, LottieAnimationView animationView, Barrier barrier,
      TextView subtitleText, TextView detailText, TextView statusText, ImageView thumbnail,
      ControlsPanel controlsPanel, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootFrame = rootFrame;
    this.titleText = titleText;
    this.animationView = animationView;
    this.barrier = barrier;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
    this.statusText = statusText;
    this.thumbnail = thumbnail;
    this.controlsPanel = controlsPanel;
    this.divider = divider;
  }

  @NonNull
  public static AnimatedCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload with a null parent, so the returned root is detached
    // and gets no layout params from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AnimatedCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an R.layout.k45 layout. The generic binding returned by
    // ViewDataBinding.bind is then cast to this type.
    return (AnimatedCardBinding)bind(component, view, R.layout.k45);
  }

  @Deprecated
  @NonNull
  public static AnimatedCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (AnimatedCardBinding)inflateInternal(inflater, R.layout.k45, null, false, component);
  }

  public static AnimatedCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AnimatedCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root. When it is false, root, if
    // given, only supplies layout params for the new view.
    return (AnimatedCardBinding)inflateInternal(inflater, R.layout.k45, root, attachToRoot, component);
  }

  @NonNull
  public static AnimatedCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The nullable annotation allows clearing the model by passing null.
   */
  public abstract void setModel(@Nullable ClockViewModel model);

  @Nullable
  public ClockViewModel getModel() {
    return model;
  }
}
