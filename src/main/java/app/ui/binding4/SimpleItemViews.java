/*
 * Abstract binding for layout knb whose one variable, a TransferRule item, lives in the field
 * mItem. Subclasses implement setItem, getItem reads the field back, and the static methods obtain
 * instances from DataBindingUtil.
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

/** Binding of layout knb (data-binding base class). */
public abstract class SimpleItemViews extends ViewDataBinding {
    /**
     * Null until something assigns it, so getItem may return null, as its annotation allows.
     */
    @Bindable
    protected app.download.model2.TransferRule mItem;

    protected SimpleItemViews(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setItem(@Nullable app.download.model2.TransferRule item);

    @Nullable
    public app.download.model2.TransferRule getItem() {
        return mItem;
    }

    @NonNull
    public static SimpleItemViews inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.knb, root, attachToRoot);
    }

    @NonNull
    public static SimpleItemViews inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root view is detached and gets no layout parameters from
        // a container.
        return DataBindingUtil.inflate(inflater, R.layout.knb, null, false);
    }

    public static SimpleItemViews bind(@NonNull View view) {
        return ((SimpleItemViews) DataBindingUtil.bind(view));
    }
}
