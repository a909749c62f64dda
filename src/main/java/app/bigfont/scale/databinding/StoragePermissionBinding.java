/*
 * Abstract data-binding base holding one TextView of its layout as a public final field, set once
 * by the constructor from the view a subclass passes in.
 */
package app.bigfont.scale.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Binding of layout den (its views by id); app.media.scan.binding.AdSdkHelper binds them. */
public abstract class StoragePermissionBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView AdTemplateView;

    protected StoragePermissionBinding(Object bindingComponent, View root, int localFieldCount, android.widget.TextView AdTemplateView) {
        super(bindingComponent, root, localFieldCount);
        this.AdTemplateView = AdTemplateView;
    }
}
