/*
 * Typed binding for the yar layout, exposing a label, an icon and a count view together with a
 * bindable nullable Boolean named selected. Every inflate and bind overload ends in
 * inflateInternal or the base bind helper with R.layout.yar. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(). getSelected reads the field, and the abstract setSelected
 * is left to a concrete subclass.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding class for the R.layout.yar layout.
 */
public abstract class ItemStatusBinding extends ViewDataBinding {

  /**
   * A boxed Boolean, so it can hold null as well as true or false. It starts null.
   */
  @Bindable
  public Boolean selected;

  @NonNull
  public final TextView labelView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView countView;

  /**
   * Stores the three views found after inflation. The selected value is not set here and stays
   * null until setSelected runs.
   */
  public ItemStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView labelView, ImageView iconView, TextView countView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelView = labelView;
    this.iconView = iconView;
    this.countView = countView;
  }

  @Deprecated
  @NonNull
  public static ItemStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so adding the root to a hierarchy is up to
    // the caller.
    return ViewDataBinding.<ItemStatusBinding>inflateInternal(inflater, R.layout.yar, null, false, component);
  }

  @Deprecated
  public static ItemStatusBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the base helper returns the binding it produced for the yar layout id.
    return (ItemStatusBinding)bind(component, view, R.layout.yar);
  }

  @Deprecated
  @NonNull
  public static ItemStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout is added to root. Otherwise root only lends
    // layout parameters.
    return ViewDataBinding.<ItemStatusBinding>inflateInternal(inflater, R.layout.yar, root, attachToRoot, component);
  }

  public static ItemStatusBinding bind(@NonNull View view) {
    return ItemStatusBinding.bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ItemStatusBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return ItemStatusBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  public Boolean getSelected() {
    // Returns the field as is. Callers must handle null before unboxing it.
    return selected;
  }

  public abstract void setSelected(@Nullable Boolean selected);
}
