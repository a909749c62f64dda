/*
 * Base binding for layout rav that holds its icon container, image, size, subtitle and title views
 * plus one bindable NetworkRoute item; a subclass implements setItem, and the static methods build
 * or find that subclass through DataBindingUtil.
 */
package app.ui.binding4;

import android.mhlife.bigver.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Binding of layout rav (data-binding base class). */
public abstract class IconItemViews extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout iconView;

    @NonNull
    public final android.widget.ImageView image;

    @NonNull
    public final android.widget.TextView size;

    @NonNull
    public final android.widget.TextView subtitle;

    @NonNull
    public final android.widget.TextView title;

    /**
     * getItem returns whatever this field holds; it is null until a subclass writes it.
     */
    @Bindable
    protected app.download.model2.NetworkRoute mItem;

    protected IconItemViews(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout iconView, android.widget.ImageView image, android.widget.TextView size, android.widget.TextView subtitle, android.widget.TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.image = image;
        this.size = size;
        this.subtitle = subtitle;
        this.title = title;
    }

    /**
     * Implemented by the subclass, which decides how the item is stored and when the views are
     * refreshed.
     */
    public abstract void setItem(@Nullable app.download.model2.NetworkRoute item);

    @Nullable
    public app.download.model2.NetworkRoute getItem() {
        return mItem;
    }

    @NonNull
    public static IconItemViews inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil picks the subclass registered for rav; the static type here relies on
        // that subclass extending IconItemViews.
        return DataBindingUtil.inflate(inflater, R.layout.rav, root, attachToRoot);
    }

    @NonNull
    public static IconItemViews inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.rav, null, false);
    }

    public static IconItemViews bind(@NonNull View view) {
        // Returns the binding already attached to view if there is one, else creates it.
        return ((IconItemViews) DataBindingUtil.bind(view));
    }
}
