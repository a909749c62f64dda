/*
 * Abstract data-binding base holding four views of one layout as public final fields: a
 * ViewPager2, a SeekBar and two TextViews.
 */
package app.bigfont.scale.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Binding of layout id (its views by id); app.media.scan.binding.AdFragment binds them. */
public abstract class AdapterFactory extends ViewDataBinding {
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 EventReporter;
    @NonNull
    public final android.widget.SeekBar retryBackoff;
    @NonNull
    public final android.widget.TextView AdHost;
    @NonNull
    public final android.widget.TextView AdTemplateView;

    protected AdapterFactory(Object bindingComponent, View root, int localFieldCount, androidx.viewpager2.widget.ViewPager2 EventReporter, android.widget.SeekBar retryBackoff, android.widget.TextView AdHost, android.widget.TextView AdTemplateView) {
        super(bindingComponent, root, localFieldCount);
        this.EventReporter = EventReporter;
        this.retryBackoff = retryBackoff;
        this.AdHost = AdHost;
        this.AdTemplateView = AdTemplateView;
    }
}
