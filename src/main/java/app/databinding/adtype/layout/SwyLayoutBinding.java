/*
 * Abstract binding for the swy layout that exposes a FrameLayout, a ProgressBar and the root
 * ConstraintLayout. Convenience inflate and bind overloads fill in DataBindingUtil's default
 * component and delegate to the deprecated overloads. Those call ViewDataBinding.inflateInternal
 * or ViewDataBinding.bind with R.layout.swy, so the mapper registered for that layout decides
 * which concrete binding is created.
 */
package app.databinding.adtype.layout;

import android.mhlife.bigver.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class SwyLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Subclasses pass the views in exactly this order after the local field count, which goes to
   * ViewDataBinding.
   */
  public SwyLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayout, ProgressBar progressBar, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.progressBar = progressBar;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static SwyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SwyLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SwyLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<SwyLayoutBinding>inflateInternal(inflater, R.layout.swy, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static SwyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SwyLayoutBinding>inflateInternal(inflater, R.layout.swy, null, false, component);
  }

  public static SwyLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SwyLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on a view inflated from R.layout.swy; any other layout yields a different binding
    // type and fails the cast.
    return (SwyLayoutBinding) ViewDataBinding.bind(component, view, R.layout.swy);
  }
}
