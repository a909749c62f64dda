package app.scenarios.callback;

import android.content.Context;

import cn.jpush.android.scenarios.api.JScenarios;

import com.core.strings.StringDecoder;

import app.events.ListenerProvider;
import app.log2.Logger2;
import app.text.decrypt.StringDecrypt;

/**
 * Callback for the JScenarios library: each override first runs the base class handling, then logs
 * under this class's simple name. Only onScenarios also reports an event through the shared
 * ListenerProvider instance.
 */
public final class AdTemplateView extends JScenarios.JCallBack {
    @Override
    public void onFenceIdInfo(Context context, int i, String campaignId, String campaignName, JScenarios.JCallBack.FenceIdInfo fenceIdInfo) {
        super.onFenceIdInfo(context, i, campaignId, campaignName, fenceIdInfo);
        // Logs a constant message; none of the arguments appear in it.
        Logger2.logInfo(getClass().getSimpleName(), StringDecoder.decodeBytes(new byte[]{}, 209));
    }

    @Override
    public void onScenarios(Context context, JScenarios.JCallBack.Scenarios scenarios, int i, String message) {
        super.onScenarios(context, scenarios, i, message);
        // Logs the scenarios object, the status int and the message, each after its decoded label.
        Logger2.logInfo(getClass().getSimpleName(), StringDecrypt.decrypt2(new byte[]{}, 106) + scenarios + StringDecoder.decodeBytes(new byte[]{}, 20) + i + StringDecoder.decodeBytes(new byte[]{}, 131) + message);
        // Runs on every scenarios callback, whatever the status int or message.
        ListenerProvider.getInstance().report(context, StringDecoder.decodeBytes(new byte[]{}, 47));
    }
}
