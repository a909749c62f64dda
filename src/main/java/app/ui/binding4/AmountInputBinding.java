package app.ui.binding4;

import android.mhlife.bigver.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.amount.ui.LedgerHeader;

/**
 * Written from its caller (missing): the views of the ledger's entry page (app.amount.ui.AdStyleGroup, layout
 * tools_amount_input): the title bar, the category grid, and the input row (the chosen category's icon and name,
 * the amount and the confirm button), taken from the root by id.
 */
public class AmountInputBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final LedgerHeader header;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final EditText amountInput;
    @NonNull
    public final Button confirmButton;

    protected AmountInputBinding(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        header = root.findViewById(R.id.tools_ledger_header);
        recyclerView = root.findViewById(R.id.tools_ledger_categories);
        rootLayout = root.findViewById(R.id.tools_ledger_input_row);
        iconImage = root.findViewById(R.id.tools_ledger_input_icon);
        labelText = root.findViewById(R.id.tools_ledger_input_label);
        amountInput = root.findViewById(R.id.tools_ledger_input_amount);
        confirmButton = root.findViewById(R.id.tools_ledger_input_confirm);
    }

    @NonNull
    public static AmountInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return new AmountInputBinding(null, inflater.inflate(R.layout.tools_amount_input, root, attachToRoot));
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
