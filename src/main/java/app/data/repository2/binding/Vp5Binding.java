/*
 * Holds typed references to the views of the vp5 data-binding layout and creates bindings for it.
 * The non-deprecated inflate and bind overloads read DataBindingUtil's default component and pass
 * it to the deprecated overloads that take a component. Those overloads call ViewDataBinding's
 * inflateInternal or bind with R.layout.vp5. The class is abstract, so it is instantiated through
 * a subclass that passes each view to the constructor.
 */
package app.data.repository2.binding;

import android.mhlife.bigver.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

public abstract class Vp5Binding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView closeImage;

  /**
   * As ConstraintLayout Groups, contentGroup, emptyGroup and loadingGroup each switch the
   * visibility of all the views they reference.
   */
  @NonNull
  public final Group contentGroup;

  @NonNull
  public final View divider;

  @NonNull
  public final Button retryButton;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final Group emptyGroup;

  @NonNull
  public final Group loadingGroup;

  @NonNull
  public final Button clearButton;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final RecyclerView thumbnailList;

  /**
   * Only stores the supplied views, and the first three arguments go unchanged to ViewDataBinding;
   * every view argument must be non-null to match the field annotations.
   */
  public Vp5Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, LottieAnimationView animationView, Button primaryButton,
      Button secondaryButton, ImageView iconImage, ConstraintLayout contentLayout,
      RecyclerView recyclerView, TextView titleText, TextView subtitleText, ImageView backImage,
      ImageView closeImage, Group contentGroup, View divider, Button retryButton,
      ImageView emptyImage, TextView emptyText, Group emptyGroup, Group loadingGroup,
      Button clearButton, TextView countText, TextView footerText, RecyclerView thumbnailList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.animationView = animationView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.iconImage = iconImage;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.backImage = backImage;
    this.closeImage = closeImage;
    this.contentGroup = contentGroup;
    this.divider = divider;
    this.retryButton = retryButton;
    this.emptyImage = emptyImage;
    this.emptyText = emptyText;
    this.emptyGroup = emptyGroup;
    this.loadingGroup = loadingGroup;
    this.clearButton = clearButton;
    this.countText = countText;
    this.footerText = footerText;
    this.thumbnailList = thumbnailList;
  }

  @NonNull
  public static Vp5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Vp5Binding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the base type, hence the cast; the view is expected to be the
    // root of a vp5 layout.
    return (Vp5Binding)bind(component, view, R.layout.vp5);
  }

  @Deprecated
  @NonNull
  public static Vp5Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the root comes back detached and without parent
    // layout parameters, so the caller must add getRoot() to a container itself.
    return ViewDataBinding.<Vp5Binding>inflateInternal(inflater, R.layout.vp5, null, false, component);
  }

  /**
   * Like the other non-deprecated factories, this fills in the default component before
   * delegating.
   */
  public static Vp5Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static Vp5Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the new view is added to root; if false, root only supplies layout
    // parameters for it.
    return ViewDataBinding.<Vp5Binding>inflateInternal(inflater, R.layout.vp5, root, attachToRoot, component);
  }

  @NonNull
  public static Vp5Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
