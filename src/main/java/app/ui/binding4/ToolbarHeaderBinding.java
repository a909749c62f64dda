package app.ui.binding4;

import android.mhlife.bigver.R;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

/** The included title bar (layout ui_toolbar_header) of the step pages: its root and its toolbar. */
public class ToolbarHeaderBinding {
    @NonNull
    public final LinearLayout toolbarRoot;
    @NonNull
    public final Toolbar toolbar;

    public ToolbarHeaderBinding(@NonNull View pageRoot) {
        this.toolbarRoot = pageRoot.findViewById(R.id.ui_toolbar_root);
        this.toolbar = pageRoot.findViewById(R.id.ui_toolbar);
    }
}
