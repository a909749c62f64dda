/*
 * Exposes the eight views of layout R.layout.m61 as final fields. These include an ImageButton, a
 * FrameLayout, three TextViews, an AppIconView, a ShapeableImageView and a RecyclingImageView. The
 * binding has no data variables. Its static methods differ only in how much they supply
 * themselves: a missing component becomes DataBindingUtil.getDefaultComponent(), and a missing
 * parent becomes null with attachToRoot false. Each method ends in inflateInternal or
 * ViewDataBinding.bind.
 */
package app.ui.binding2;

import android.mhlife.bigver.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.splash.RecyclingImageView;
import com.main.view.AppIconView;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ImageButtonBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final AppIconView badge;

  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final RecyclingImageView actionPanel;

  @NonNull
  public final TextView footerText;

  /**
   * Each reference is assigned once, in parameter order. The three TextView parameters share a
   * type, so their positions decide which becomes title, subtitle or footer.
   */
  public ImageButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, ImageButton closeButton, FrameLayout contentFrame, TextView subtitleText,
      AppIconView badge, ShapeableImageView avatar, RecyclingImageView actionPanel,
      TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.closeButton = closeButton;
    this.contentFrame = contentFrame;
    this.subtitleText = subtitleText;
    this.badge = badge;
    this.avatar = avatar;
    this.actionPanel = actionPanel;
    this.footerText = footerText;
  }

  @NonNull
  public static ImageButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflation without a parent returns a detached root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ImageButtonBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of an R.layout.m61 layout.
    return (ImageButtonBinding)bind(component, view, R.layout.m61);
  }

  @Deprecated
  @NonNull
  public static ImageButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ImageButtonBinding)inflateInternal(inflater, R.layout.m61, null, false, component);
  }

  public static ImageButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ImageButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root. Otherwise root, if given, only
    // sets its layout params.
    return (ImageButtonBinding)inflateInternal(inflater, R.layout.m61, root, attachToRoot, component);
  }

  @NonNull
  public static ImageButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and then follows the same path as the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
