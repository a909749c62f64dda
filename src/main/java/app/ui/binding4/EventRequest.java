/*
 * Abstract binding that holds four views of layout t4c, a header, a reset panel, a RecyclerView
 * and a font scale view, which a subclass passes in and binds.
 */
package app.ui.binding4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Binding of layout t4c (its views by id); app.ui.binding4.LayoutBinding25 binds them. */
public abstract class EventRequest extends ViewDataBinding {
    @NonNull
    public final com.obrotix.HeaderView header;
    @NonNull
    public final app.textsize.ui.ResetPanelView resetView;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final com.app.ui.FontScaleView seekBar;

    /**
     * Each view is stored once in a final field; the subclass decides the local field count.
     */
    protected EventRequest(Object bindingComponent, View root, int localFieldCount, com.obrotix.HeaderView header, app.textsize.ui.ResetPanelView resetView, androidx.recyclerview.widget.RecyclerView recyclerView, com.app.ui.FontScaleView seekBar) {
        super(bindingComponent, root, localFieldCount);
        this.header = header;
        this.resetView = resetView;
        this.recyclerView = recyclerView;
        this.seekBar = seekBar;
    }
}
