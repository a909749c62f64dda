package app.ads.session.binding;

import android.mhlife.bigver.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.items.PolicyViewModel;

/**
 * The binding of the first-run agreement dialog's layout items_agreement_dialog (as the data-binding compiler would
 * generate it): its message, the two link texts, the agreement and detail texts that show the view model's
 * terms and privacy texts, the check box and the two buttons.
 */
@SuppressWarnings("all")
public class AgreementDialogBinding extends ViewDataBinding {
    @NonNull public final TextView messageText;
    @NonNull public final TextView agreementText;
    @NonNull public final TextView detailText;
    @NonNull public final TextView policyText;
    @NonNull public final TextView userAgreementText;
    @NonNull public final CheckBox agreeCheckBox;
    @NonNull public final TextView confirmButton;
    @NonNull public final TextView cancelButton;

    @Nullable private PolicyViewModel mViewModel;
    private long mDirtyFlags = -1L;

    protected AgreementDialogBinding(@NonNull View root) {
        super((Object) null, root, 0);
        messageText = root.findViewById(R.id.agreement_message);
        agreementText = root.findViewById(R.id.agreement_text);
        detailText = root.findViewById(R.id.agreement_detail);
        policyText = root.findViewById(R.id.agreement_policy);
        userAgreementText = root.findViewById(R.id.agreement_user);
        agreeCheckBox = root.findViewById(R.id.agreement_check);
        confirmButton = root.findViewById(R.id.agreement_confirm);
        cancelButton = root.findViewById(R.id.agreement_cancel);
        invalidateAll();
    }

    @NonNull
    public static AgreementDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                 boolean attachToRoot) {
        return new AgreementDialogBinding(inflater.inflate(R.layout.items_agreement_dialog, root, attachToRoot));
    }

    @Nullable
    public PolicyViewModel getViewModel() { return mViewModel; }

    public void setViewModel(@Nullable PolicyViewModel viewModel) {
        mViewModel = viewModel;
        synchronized (this) { mDirtyFlags |= 0x1L; }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) { mDirtyFlags = 0x1L; }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) { return mDirtyFlags != 0; }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variable instanceof PolicyViewModel) { setViewModel((PolicyViewModel) variable); return true; }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

    @Override
    protected void executeBindings() {
        synchronized (this) { mDirtyFlags = 0; }
        PolicyViewModel vm = mViewModel;
        if (vm != null) {
            CharSequence terms = vm.getTermsText().getValue();
            CharSequence privacy = vm.getPrivacyText().getValue();
            if (terms != null) agreementText.setText(terms);
            if (privacy != null) detailText.setText(privacy);
        }
    }
}
