package app.binding.layout5.unit;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.ui.layout.binding.ActivityTabbedBinding;

/** Binding of layout nbm, the main screen: its pager and tab bar. */
@SuppressWarnings("all")
public class NbmBinding extends ActivityTabbedBinding {

    public NbmBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
