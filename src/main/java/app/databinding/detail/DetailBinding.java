/*
 * Declares the abstract binding for a detail layout, exposing its root LinearLayoutCompat and
 * three TextViews as public final fields set once in the constructor; DetailBindingImpl supplies
 * these views from its mapped bindings array.
 */
package app.databinding.detail;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("all")
public abstract class DetailBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayoutCompat rootLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView captionText;


    /**
     * Views arrive by position: bu8 becomes titleText, ykj subtitleText and e4v captionText, so
     * the caller's argument order decides which view each field refers to.
     */
    public DetailBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayoutCompat rootLayout, AppCompatImageView vap, AppCompatTextView be_, TextView bu8, TextView ykj, TextView e4v) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.titleText = bu8;
        this.subtitleText = ykj;
        this.captionText = e4v;
    }
}
