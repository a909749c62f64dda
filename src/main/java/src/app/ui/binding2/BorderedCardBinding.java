/*
 * Gives typed access to the ten views of layout R.layout.yb7. These are a root FrameLayout, two
 * ConstraintLayout panels and a container, two ScalableTextView slots, an icon and a background
 * image, an inner frame and a RunningBorderView. The class holds no bindable variables, only final
 * view references set once by a subclass constructor. Every factory method ends in
 * ViewDataBinding.bind for an existing view or inflateInternal for fresh inflation. Overloads that
 * omit the component use DataBindingUtil.getDefaultComponent().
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
import androidx.appcompat.widget.RunningBorderView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cydania.widget.ScalableTextView;

public abstract class BorderedCardBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout rootFrame;

  @NonNull
  public final ImageView background;

  @NonNull
  public final ConstraintLayout topPanel;

  @NonNull
  public final ConstraintLayout bottomPanel;

  @NonNull
  public final ScalableTextView leftSlot;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final ScalableTextView rightSlot;

  @NonNull
  public final RunningBorderView borderView;

  @NonNull
  public final ConstraintLayout container;

  /**
   * The arguments arrive in the order of the fields and are assigned one to one. _localFieldCount
   * goes to the base class unchanged.
   */
  public BorderedCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout rootFrame, ImageView background, ConstraintLayout topPanel,
      ConstraintLayout bottomPanel, ScalableTextView leftSlot, ImageView icon, FrameLayout frame,
      ScalableTextView rightSlot, RunningBorderView borderView, ConstraintLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootFrame = rootFrame;
    this.background = background;
    this.topPanel = topPanel;
    this.bottomPanel = bottomPanel;
    this.leftSlot = leftSlot;
    this.icon = icon;
    this.frame = frame;
    this.rightSlot = rightSlot;
    this.borderView = borderView;
    this.container = container;
  }

  @NonNull
  public static BorderedCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflation happens without a parent, so the root view comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BorderedCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an R.layout.yb7 layout, because the generic result is cast to
    // this class.
    return (BorderedCardBinding)bind(component, view, R.layout.yb7);
  }

  @Deprecated
  @NonNull
  public static BorderedCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (BorderedCardBinding)inflateInternal(inflater, R.layout.yb7, null, false, component);
  }

  public static BorderedCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BorderedCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view is added to root. With false, root, if not null, only
    // provides layout params.
    return (BorderedCardBinding)inflateInternal(inflater, R.layout.yb7, root, attachToRoot, component);
  }

  @NonNull
  public static BorderedCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever was last set through DataBindingUtil.setDefaultComponent,
    // and null if nothing was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
