/*
 * Base binding for a row showing an icon and a text, with one bindable record. Subclasses receive
 * the resolved views through the constructor and implement setRecord. The static inflate and bind
 * helpers go through DataBindingUtil, whose result for layout qzr is returned as this type.
 */
package app.ui.recycler.binding;

import android.mhlife.bigver.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Binding of layout qzr (data-binding base class). */
public abstract class RecordItemBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView iconView;

    @NonNull
    public final android.widget.TextView textView;

    /**
     * Read by getRecord; nothing in this class assigns it, so it stays null until a subclass's
     * setRecord does.
     */
    @Bindable
    protected app.download.model2.StateRecord mRecord;

    protected RecordItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView iconView, android.widget.TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.textView = textView;
    }

    public abstract void setRecord(@Nullable app.download.model2.StateRecord record);

    @Nullable
    public app.download.model2.StateRecord getRecord() {
        return mRecord;
    }

    @NonNull
    public static RecordItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.qzr, root, attachToRoot);
    }

    @NonNull
    public static RecordItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToRoot false, no parent supplies layout params and the view
        // is returned unattached.
        return DataBindingUtil.inflate(inflater, R.layout.qzr, null, false);
    }

    public static RecordItemBinding bind(@NonNull View view) {
        return ((RecordItemBinding) DataBindingUtil.bind(view));
    }
}
