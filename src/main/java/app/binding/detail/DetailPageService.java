package app.binding.detail;

import android.mhlife.bigver.R;
import android.view.View;
import android.widget.TextView;

import com.didi.drouter.annotation.Service;

import app.databinding.detail.DetailBinding;
import app.support.ResourceHelper;
import app.ui.agreement.dialog.BindingDialog;
import app.ui.config.flags.FlagsMarker;

@Service(function = FlagsMarker.class)
public final class DetailPageService extends BindingDialog<DetailBinding> {

    public DetailPageService() {
        super(R.layout.iko);
    }

    @Override
    public String getPrivacyTitle() {
        return ResourceHelper.INSTANCE.getString(R.string.kul);
    }

    @Override
    public String getUserAgreementTitle() {
        return ResourceHelper.INSTANCE.getString(R.string.h3h);
    }

    @Override
    public View getRefuseButton() {
        return getBinding().titleText;
    }

    @Override
    public TextView getContentView() {
        return getBinding().subtitleText;
    }

    @Override
    public View getAgreeButton() {
        return getBinding().rootLayout;
    }

    @Override
    public String getIntroText() {
        return ResourceHelper.INSTANCE.getString(R.string.s9d);
    }

    @Override
    public TextView getTitleView() {
        return getBinding().captionText;
    }

    @Override
    public String getFormatString() {
        return ResourceHelper.INSTANCE.getString(R.string.wyq);
    }
}
