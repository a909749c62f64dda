/*
 * Wraps the views of layout R.layout.nou in final typed fields. These are a root FrameLayout, a
 * CardView, a Button and four TextViews. There are no data variables. Inflating the layout or
 * binding an existing view goes through ViewDataBinding.inflateInternal or ViewDataBinding.bind.
 * Overloads without a component argument use DataBindingUtil.getDefaultComponent().
 */
package app.ui.binding2;

import android.mhlife.bigver.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class CardButtonBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout rootFrame;

  @NonNull
  public final CardView card;

  @NonNull
  public final TextView title;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView footnote;

  @NonNull
  public final TextView caption;

  /**
   * Stores each view reference once. The order of the parameters must match the order in which the
   * subclass passes them, since every argument of the same type could be swapped silently.
   */
  public CardButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout rootFrame, CardView card, TextView title, Button actionButton,
      TextView description, TextView footnote, TextView caption) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootFrame = rootFrame;
    this.card = card;
    this.title = title;
    this.actionButton = actionButton;
    this.description = description;
    this.footnote = footnote;
    this.caption = caption;
  }

  @NonNull
  public static CardButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToRoot false, so the caller attaches the returned
    // root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardButtonBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of an R.layout.nou layout.
    return (CardButtonBinding)bind(component, view, R.layout.nou);
  }

  @Deprecated
  @NonNull
  public static CardButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (CardButtonBinding)inflateInternal(inflater, R.layout.nou, null, false, component);
  }

  public static CardButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CardButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (CardButtonBinding)inflateInternal(inflater, R.layout.nou, root, attachToRoot, component);
  }

  @NonNull
  public static CardButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and reaches the same inflateInternal call as the
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
