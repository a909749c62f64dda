/*
 * Typed binding for the lj8 layout, with two text views, two image views and a ConstraintLayout as
 * fields, plus a bindable RouteSnapshot model. The inflate and bind overloads all resolve to
 * inflateInternal or the base bind helper with R.layout.lj8. When no component is passed,
 * DataBindingUtil.getDefaultComponent() is filled in. The model is read through getModel and
 * written through the abstract setModel, which a concrete subclass implements.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.download.model2.RouteSnapshot;

/**
 * Binding class for the R.layout.lj8 layout.
 *
 * @see androidx.databinding.ViewDataBinding
 */
public abstract class ItemRouteBinding extends ViewDataBinding {

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final ImageView arrowView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @Bindable
  public RouteSnapshot mModel;

  /**
   * Stores the views located after inflation. They are final, so they stay fixed while the model
   * can change.
   */
  public ItemRouteBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleView,
      TextView subtitleView, ImageView iconView, ImageView arrowView, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.iconView = iconView;
    this.arrowView = arrowView;
    this.rootLayout = rootLayout;
  }

  @Deprecated
  @NonNull
  public static ItemRouteBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // itself.
    return ViewDataBinding.<ItemRouteBinding>inflateInternal(inflater, R.layout.lj8, null, false, component);
  }

  @Deprecated
  public static ItemRouteBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base helper's result for the lj8 layout id to this binding type.
    return (ItemRouteBinding)bind(component, view, R.layout.lj8);
  }

  @Deprecated
  @NonNull
  public static ItemRouteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root. Otherwise root only
    // supplies layout parameters.
    return ViewDataBinding.<ItemRouteBinding>inflateInternal(inflater, R.layout.lj8, root, attachToRoot, component);
  }

  public static ItemRouteBinding bind(@NonNull View view) {
    return ItemRouteBinding.bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRouteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ItemRouteBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRouteBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload with the default component, which leaves the view
    // unattached.
    return ItemRouteBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  public RouteSnapshot getModel() {
    // Returns the stored model directly, which is null if none was set or null was passed.
    return mModel;
  }

  /**
   * Sets the model bound to the layout.
   *
   * @param model The data object to be bound to the layout.
   */
  public abstract void setModel(@Nullable RouteSnapshot model);
}
