/*
 * Binds the permission confirm dialog without a mapper: inflate creates the view, the constructor
 * finds the title, message and both buttons by id, and every binding hook is empty because the
 * layout declares no variables or observed fields.
 */
package app.ui.binding4;

import android.mhlife.bigver.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the permission confirm dialog (layout tools_permission_confirm): title, message and the two buttons
 * that app.permission.ui.ConfirmDialogFragment binds. It has no variables, so it takes its views from the root.
 */
public class ConfirmDialogBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final View positiveButton;
    @NonNull
    public final View negativeButton;

    protected ConfirmDialogBinding(@NonNull View root) {
        // No binding component and zero observed fields.
        super(null, root, 0);
        titleText = root.findViewById(R.id.tools_confirm_title);
        messageText = root.findViewById(R.id.tools_confirm_message);
        positiveButton = root.findViewById(R.id.tools_confirm_positive);
        negativeButton = root.findViewById(R.id.tools_confirm_negative);
    }

    @NonNull
    public static ConfirmDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflating without attaching keeps the returned view the dialog root; attaching to the
        // parent here would make the inflater return the parent instead.
        View view = inflater.inflate(R.layout.tools_permission_confirm, root, false);
        // Attaches by hand only when asked and a parent exists; with a null root the view stays
        // detached even if attachToRoot is true.
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        return new ConfirmDialogBinding(view);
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
