package app.ui.binding4;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Binding of layout gig (data-binding base class; the mapper's Layout59Binding is its implementation). */
public abstract class ResultBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout adContainer;

    @NonNull
    public final TextView noteView;

    @NonNull
    public final TextView labelView;

    protected ResultBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout adContainer,
            TextView noteView, TextView labelView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adContainer = adContainer;
        this.noteView = noteView;
        this.labelView = labelView;
    }
}
