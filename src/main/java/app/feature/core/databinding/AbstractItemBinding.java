/*
 * Base data-binding class for the R.layout.faa item layout that holds typed references to its
 * views, which a concrete subclass passes in, and offers static inflate helpers. Both helpers go
 * through ViewDataBinding.inflateInternal, which builds the concrete subclass for the layout.
 * Callers receive it typed as this base class and reach the views through its final fields.
 */
package app.feature.core.databinding;

import android.mhlife.bigver.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView actionText;
  
  @NonNull
  public final ImageView closeImage;
  
  @NonNull
  public final TextView subtitleText;
  
  @NonNull
  public final TextView titleText;
  
  @NonNull
  public final ImageView iconImage;
  
  /**
   * Forwards the component, root view and listener count to ViewDataBinding, then stores the view
   * references. Callers must pass the views in exactly this order, since each one lands in a fixed
   * field.
   */
  public AbstractItemBinding(Object paramObject, View paramView, int paramInt, TextView paramTextView1, ImageView paramImageView1, TextView paramTextView2, TextView paramTextView3, ImageView paramImageView2, TextView paramTextView4) {
    super(paramObject, paramView, paramInt);
    this.actionText = paramTextView1;
    this.closeImage = paramImageView1;
    this.subtitleText = paramTextView2;
    this.titleText = paramTextView3;
    this.iconImage = paramImageView2;
  }
  
  /**
   * Inflates the layout with an explicit DataBindingComponent, which may be null; the boolean
   * decides whether the new root is attached to the given parent.
   */
  @Deprecated
  @NonNull
  public static AbstractItemBinding inflateWithComponent(@NonNull LayoutInflater paramLayoutInflater, @Nullable ViewGroup paramViewGroup, boolean paramBoolean, @Nullable Object paramObject) {
    return (AbstractItemBinding)ViewDataBinding.inflateInternal(paramLayoutInflater, R.layout.faa, paramViewGroup, paramBoolean, paramObject);
  }
  
  /**
   * Same as inflateWithComponent, but uses the app-wide default component from DataBindingUtil.
   */
  @NonNull
  public static AbstractItemBinding inflate(@NonNull LayoutInflater paramLayoutInflater, @Nullable ViewGroup paramViewGroup, boolean paramBoolean) {
    return inflateWithComponent(paramLayoutInflater, paramViewGroup, paramBoolean, DataBindingUtil.getDefaultComponent());
  }
}
