/*
 * Abstract binding for the jas layout that exposes its image view, title view and root
 * ConstraintLayout as public fields. The inflate and bind overloads without a component pass
 * DataBindingUtil's default component to the deprecated overloads. Those do the real work through
 * ViewDataBinding's inflateInternal and bind using R.layout.jas, and the binder mapper decides
 * which concrete subclass is built.
 */
package app.databinding.adtype.layout;

import android.mhlife.bigver.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class JasLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView titleView;

  /**
   * Hands the local field count to ViewDataBinding and keeps views a subclass has already located;
   * the arguments must arrive in this order.
   */
  public JasLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, ConstraintLayout rootLayout, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.rootLayout = rootLayout;
    this.titleView = titleView;
  }

  @NonNull
  public static JasLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static JasLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static JasLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // A null root with attachToRoot false, as in the overload below, inflates a detached view
    // tree.
    return ViewDataBinding.<JasLayoutBinding>inflateInternal(inflater, R.layout.jas, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static JasLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<JasLayoutBinding>inflateInternal(inflater, R.layout.jas, null, false, component);
  }

  public static JasLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static JasLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from R.layout.jas, because bind builds whatever
    // binding that layout id maps to.
    return (JasLayoutBinding) ViewDataBinding.bind(component, view, R.layout.jas);
  }
}
