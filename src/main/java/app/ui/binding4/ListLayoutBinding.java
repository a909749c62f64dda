/*
 * Abstract data binding base for layout ztk. It holds eight view references: a RecyclerView, a
 * Lottie animation view, a ContentLayout, three text views, an image view and a LinearLayout. The
 * constructor only stores them. The static inflate and bind overloads all route to
 * ViewDataBinding.inflateInternal or bind with R.layout.ztk, supplying
 * DataBindingUtil.getDefaultComponent() when no component is given.
 */
package app.ui.binding4;

import android.mhlife.bigver.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.views.content.ContentLayout;

public abstract class ListLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final LottieAnimationView loadingView;

  @NonNull
  public final ContentLayout contentLayout;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView thirdTextView;

  /**
   * The argument order must match the subclass call. Three parameters share the type TextView, so
   * swapping them would still compile but assign the wrong views.
   */
  public ListLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView listView, LottieAnimationView loadingView,
      ContentLayout contentLayout, TextView firstTextView, TextView secondTextView,
      ImageView iconView, LinearLayout container, TextView thirdTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listView = listView;
    this.loadingView = loadingView;
    this.contentLayout = contentLayout;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.iconView = iconView;
    this.container = container;
    this.thirdTextView = thirdTextView;
  }

  @NonNull
  public static ListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of layout ztk; the returned object is that layout's
    // binding subclass.
    return (ListLayoutBinding)bind(component, view, R.layout.ztk);
  }

  @Deprecated
  @NonNull
  public static ListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and attachToRoot is false, so the inflated root is returned detached.
    return (ListLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.ztk, null, false, component);
  }

  public static ListLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The caller's root is passed through; the inflated view is added to it only when attachToRoot
    // is true.
    return (ListLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.ztk, root, attachToRoot, component);
  }

  @NonNull
  public static ListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload but with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
