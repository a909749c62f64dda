package app.ui.binding4;

import android.mhlife.bigver.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Written from its caller (missing): the views of layout o53, one ledger category in the entry page's grid
 * (app.ui.adapter2.AdHost): its icon and name, taken from the root by id.
 */
public class AdItemBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView titleView;

    public AdItemBinding(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        icon = root.findViewById(R.id.tools_ledger_item_icon);
        titleView = root.findViewById(R.id.tools_ledger_item_title);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
