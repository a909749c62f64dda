/*
 * Holds typed references to the nine views of layout R.layout.rjp. These are three CardViews, a
 * Button, two label TextViews, a note TextView, an ImageView and a ConstraintLayout. Unlike the
 * frame-rooted bindings, it keeps no field for a root FrameLayout. Each factory either inflates
 * the layout via inflateInternal or wraps an existing view via ViewDataBinding.bind. When no
 * component is passed, DataBindingUtil.getDefaultComponent() is used.
 */
package app.ui.binding2;

import android.mhlife.bigver.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class CardPanelBinding extends ViewDataBinding {
  @NonNull
  public final CardView headerCard;

  @NonNull
  public final Button button;

  @NonNull
  public final TextView label;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final CardView bodyCard;

  @NonNull
  public final CardView footerCard;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView note;

  @NonNull
  public final ConstraintLayout content;

  /**
   * Called from a subclass. The three CardView parameters share a type, so their order decides
   * which card becomes header, body or footer.
   */
  public CardPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView headerCard, Button button, TextView label, ImageView icon, CardView bodyCard,
      CardView footerCard, TextView subtitle, TextView note, ConstraintLayout content) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerCard = headerCard;
    this.button = button;
    this.label = label;
    this.icon = icon;
    this.bodyCard = bodyCard;
    this.footerCard = footerCard;
    this.subtitle = subtitle;
    this.note = note;
    this.content = content;
  }

  @NonNull
  public static CardPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflation passes no parent, so the returned root is unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardPanelBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of R.layout.rjp for the cast to this class to hold.
    return (CardPanelBinding)bind(component, view, R.layout.rjp);
  }

  @Deprecated
  @NonNull
  public static CardPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // attachToRoot false with a null parent means no layout params are taken from a container.
    return (CardPanelBinding)inflateInternal(inflater, R.layout.rjp, null, false, component);
  }

  public static CardPanelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CardPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (CardPanelBinding)inflateInternal(inflater, R.layout.rjp, root, attachToRoot, component);
  }

  @NonNull
  public static CardPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null when none was registered with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
