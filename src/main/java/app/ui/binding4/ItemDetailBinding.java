/*
 * Typed binding for the pbm layout that exposes its avatar image and three text views as final
 * fields. Every inflate and bind overload ends in either ViewDataBinding.inflateInternal or the
 * base bind helper with R.layout.pbm. Overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent(). The class is abstract, so whatever those helpers return
 * is an instance of a concrete subclass.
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

import com.google.android.material.imageview.ShapeableImageView;

/**
 * Binding class for the R.layout.pbm layout.
 */
public abstract class ItemDetailBinding extends ViewDataBinding {

  @NonNull
  public final ShapeableImageView avatarView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView detailView;

  @NonNull
  public final TextView timeView;

  /**
   * Stores views already located in the inflated hierarchy. The fields are final, so they stay
   * fixed for the life of the binding.
   */
  public ItemDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView avatarView, TextView nameView, TextView detailView, TextView timeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarView = avatarView;
    this.nameView = nameView;
    this.detailView = detailView;
    this.timeView = timeView;
  }

  @NonNull
  public static ItemDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload, which inflates with no parent and without attaching.
    return ItemDetailBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base helper's result, obtained for the pbm layout id, to this binding type.
    return (ItemDetailBinding)bind(component, view, R.layout.pbm);
  }

  @Deprecated
  @NonNull
  public static ItemDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemDetailBinding>inflateInternal(inflater, R.layout.pbm, null, false, component);
  }

  public static ItemDetailBinding bind(@NonNull View view) {
    return ItemDetailBinding.bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Following LayoutInflater, root only lends layout parameters unless attachToRoot is true, in
    // which case the inflated view is also added to it.
    return ViewDataBinding.<ItemDetailBinding>inflateInternal(inflater, R.layout.pbm, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ItemDetailBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
