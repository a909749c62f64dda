/*
 * Adapts a PangrowthConfig to the SdkConfigSource interface that SdkInitializer reads during init.
 * Each getter returns null, or false for the debug flag, when the config or the part it needs is
 * absent, so the initializer can pass the values straight into its builder. The init listener
 * built here records the init result with RedPackageSDK and then forwards it to the host's own
 * listener from the video config. The process name is not taken from the config but from the
 * Application held by SdkFacade.INSTANCE.
 */
package sdk.facade;

import sdk.impl.SdkConfigSource;
import app.util4.Logger2;
import app.text.decrypt.StringDecrypt;
import com.b.x.StringDecoder;
import com.bytedance.frameworks.baselib.network.http.util.ProcessUtils;
import com.bytedance.pangrowthsdk.PangrowthConfig;
import com.bytedance.pangrowthsdk.luckycat.api.RedPackageSDK;
import com.bytedance.sdk.dp.SolveVikConfig;

public class SdkConfigAdapter implements SdkConfigSource {

    /**
     * Public and mutable; every getter re-reads it, so assigning a new config changes what later
     * calls return.
     */
    public PangrowthConfig config;

    public SdkConfigAdapter(PangrowthConfig config) {
        this.config = config;
    }

    @Override
    public SolveVikConfig.InitListener getInitListener() {
        Logger2.debug(StringDecrypt.decrypt2(new byte[]{}, 208), StringDecoder.decodeBytes(new byte[]{}, 141));
        // Without a config or a video config, null is returned and the SDK builder receives no
        // init listener at all.
        if (config != null && config.getVideoConfig() != null) {
            Logger2.debug(StringDecoder.decodeBytes(new byte[]{}, 183), StringDecrypt.decrypt2(new byte[]{}, 47));
            return new SolveVikConfig.InitListener() {
                @Override
                public void onInitComplete(boolean result) {
                    Logger2.debug(StringDecrypt.decrypt2(new byte[]{}, 9), StringDecrypt.decrypt2(new byte[]{}, 97) + result);
                    // The result is stored with RedPackageSDK first, so it is recorded even when
                    // the host configured no listener of its own.
                    RedPackageSDK.setInnerDpInitSuccess(result);

                    // Forward the result to the listener configured by the host app
                    if (SdkConfigAdapter.this.config != null) {
                        // The config is read again when the callback fires, not when this listener
                        // was made, so a config replaced after init decides which host listener is
                        // called.
                        SolveVikConfig.InitListener initListener = SdkConfigAdapter.this.config.getVideoConfig()
                                .getInitListener();
                        if (initListener != null) {
                            initListener.onInitComplete(result);
                        }
                    }
                }
            };
        }
        return null;

    }

    @Override
    public boolean isDebug() {
        if (config == null) {
            return false;
        }
        return config.isDebug();
    }

    @Override
    public String getPartner() {
        if (config != null && config.getVideoConfig() != null) {
            return config.getVideoConfig().getDpPartner();
        } else {
            return null;
        }
    }

    @Override
    public String getSecureKey() {
        if (config != null && config.getVideoConfig() != null) {
            return config.getVideoConfig().getDpSecureKey();
        } else {
            return null;
        }
    }

    @Override
    public String getAppId() {
        if (config == null) {
            return null;
        }
        return config.getAppId();
    }

    @Override
    public String getProcessName() {
        // Resolved at call time from the shared Application; SdkInitializer uses this name to
        // decide whether to initialize at all.
        return ProcessUtils.getCurProcessName(SdkFacade.INSTANCE.getApplication());
    }

    @Override
    public String getConfigName() {
        if (config != null && config.getVideoConfig() != null) {
            return config.getVideoConfig().getConfigName();
        } else {
            return null;
        }
    }
}
