package app.scenarios.callback;

import android.content.Context;

import cn.jpush.android.scenarios.api.JScenarios;

import com.core.strings.StringDecoder;

import app.events.ListenerProvider;
import app.events.Logger2;
import app.text.decrypt.StringDecrypt;

public final class AdTemplateView extends JScenarios.JCallBack {
    @Override
    public void onFenceIdInfo(Context context, int i, String campaignId, String campaignName, JScenarios.JCallBack.FenceIdInfo fenceIdInfo) {
        super.onFenceIdInfo(context, i, campaignId, campaignName, fenceIdInfo);
        Logger2.logDefault(Logger2.instance, BaseAdapter.CallbackBitmapTarget.getTag(), StringDecoder.decodeBytes(new byte[]{}, 209), null, 4, null);
    }

    @Override
    public void onScenarios(Context context, JScenarios.JCallBack.Scenarios scenarios, int i, String message) {
        super.onScenarios(context, scenarios, i, message);
        Logger2.logDefault(Logger2.instance, BaseAdapter.CallbackBitmapTarget.getTag(), StringDecrypt.decrypt2(new byte[]{}, 106) + scenarios + StringDecoder.decodeBytes(new byte[]{}, 20) + i + StringDecoder.decodeBytes(new byte[]{}, 131) + message, null, 4, null);
        ListenerProvider.getInstance().report(BaseAdapter.getContext(), StringDecoder.decodeBytes(new byte[]{}, 47));
    }
}
