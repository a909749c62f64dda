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

    protected EventRequest(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
        this.header = root.findViewById(android.mhlife.bigver.R.id.font_header);
        this.resetView = root.findViewById(android.mhlife.bigver.R.id.font_reset_panel);
        this.recyclerView = root.findViewById(android.mhlife.bigver.R.id.font_scale_list);
        this.seekBar = root.findViewById(android.mhlife.bigver.R.id.font_scale_seek);
    }
}
