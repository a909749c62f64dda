/*
 * Wraps the inflated toast layout, whose root must be a LinearLayout, as a view binding.
 */
package app.ui.binding2;

import android.mhlife.bigver.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** View binding of the toast layout (its text view is R.id.xlk). */
public final class ToastBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private ToastBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ToastBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller decides where the root
        // goes.
        return bind(inflater.inflate(R.layout.toast, null, false));
    }

    @NonNull
    public static ToastBinding bind(@NonNull View rootView) {
        // Casts without checking; a root of another type throws ClassCastException.
        return new ToastBinding((LinearLayout) rootView);
    }
}
