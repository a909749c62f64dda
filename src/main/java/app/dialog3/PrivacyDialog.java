/*
 * Shows a modal privacy prompt and reports the user's choice through PrivacyListener. The confirm
 * button calls onConfirm. The cancel button, the back key and a tap outside the dialog each call
 * onCancel2.
 */
package app.dialog3;

import android.app.Activity;
import android.content.DialogInterface;
import android.mhlife.bigver.R;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import app.pager.adapter.BaseDialog;
import app.sdk.init.BaseFragment;

public class PrivacyDialog extends BaseDialog {
    public PrivacyListener listener;

    public PrivacyDialog(Activity activity, PrivacyListener privacyListener) {
        super(activity, R.style.wum);
        this.listener = privacyListener;
        initViews();
    }

    public final void initViews() {
        // The content view is inflated from BaseFragment's context rather than the activity passed
        // to the constructor.
        setContentView(LayoutInflater.from(BaseFragment.getContext()).inflate(com.bytedance.sdk.dp.R.layout.ttdp_dialog_privacy, null));
        ((Button) findViewById(com.bytedance.sdk.dp.R.id.ttdp_tv_settle)).setOnClickListener(new View.OnClickListener() { 
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onConfirm();
                }
                // Dismisses even when no listener is set. dismiss does not fire the cancel
                // listener, so onCancel2 is not called a second time.
                dismiss();
            }
        });
        ((Button) findViewById(com.bytedance.sdk.dp.R.id.ttdp_tv_cancel)).setOnClickListener(new View.OnClickListener() { 
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onCancel2();
                }
                dismiss();
            }
        });
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        // Covers the back key and taps outside, since those cancel the dialog without passing
        // through the cancel button.
        setOnCancelListener(new DialogInterface.OnCancelListener() { 
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                if (listener != null) {
                    listener.onCancel2();
                }
            }
        });
    }

    public interface PrivacyListener {
        void onCancel2();

        void onConfirm();
    }
}
