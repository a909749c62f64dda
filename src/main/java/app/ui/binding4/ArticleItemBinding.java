package app.ui.binding4;

import android.mhlife.bigver.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Binding of layout b_6 (data-binding base class). */
public abstract class ArticleItemBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView title;
    @NonNull
    public final android.widget.ImageView image;
    @NonNull
    public final android.widget.TextView subtitle;
    @NonNull
    public final android.widget.TextView caption;

    protected ArticleItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView title,
                                 android.widget.ImageView image, android.widget.TextView subtitle, android.widget.TextView caption) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.image = image;
        this.subtitle = subtitle;
        this.caption = caption;
    }

    @NonNull
    public static ArticleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.b_6, root, attachToRoot);
    }

    @NonNull
    public static ArticleItemBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.b_6, null, false);
    }

    public static ArticleItemBinding bind(@NonNull View view) {
        return ((ArticleItemBinding) DataBindingUtil.bind(view));
    }
}
