/*
 * Singleton that initializes the SolveVik SDK and then registers the shared DPCallback with
 * DPLuck. Every config getter forwards to a delegate SdkConfigSource set through setConfig and
 * returns null or false while none is set, so setConfig has to come before init, or the empty
 * process name makes init return early. init chooses between initializing by config name and
 * initializing by partner, secure key and app id, and afterwards registers the callback as the
 * general, draw, grid and news listener.
 */
package sdk.impl;

import android.app.Application;
import android.text.TextUtils;

import app.util4.Logger2;
import app.text.decrypt.StringDecrypt;
import com.b.x.StringDecoder;
import com.bytedance.pangrowth.dpsdk.DPCallback;
import com.bytedance.sdk.dp.DPLuck;
import com.bytedance.sdk.dp.SolveVik;
import com.bytedance.sdk.dp.SolveVikConfig;

public class SdkInitializer implements SdkConfigSource {

    public static final SdkInitializer INSTANCE = new SdkInitializer();

    /**
     * Null until setConfig is called; each getter below checks it before forwarding.
     */
    public SdkConfigSource delegate;

    public void setConfig(SdkConfigSource delegate) {
        this.delegate = delegate;
    }

    public SdkInitializer() {
    }

    public void init(Application application) {
        // Skip initialization when the process name is unknown or filtered out
        if (TextUtils.isEmpty(getProcessName()) || getProcessName().contains(StringDecoder.decodeBytes(new byte[]{}, 107))) {
            // Reached when the process name is null or empty or contains the filtered substring;
            // nothing is built or registered in that case.
            return;
        }
        final SolveVikConfig.LuckConfig luckConfig = new SolveVikConfig.LuckConfig();
        // Luck features are switched off in the config handed to the SDK.
        luckConfig.mEnableLuck = false;

        // The app-log flag, the delegate's debug flag and its init listener apply to both init
        // paths below.
        SolveVikConfig.Builder builder = new SolveVikConfig.Builder()
                .needInitAppLog(false)
                .debug(isDebug())
                .luckConfig(luckConfig)
                .initListener(getInitListener());

        Logger2.debug(StringDecoder.decodeBytes(new byte[]{}, 56), StringDecrypt.decrypt2(new byte[]{}, 246));

        // Without a config name the SDK is set up from partner, secure key and app id
        if (TextUtils.isEmpty(getConfigName())) {
            // Taken when the config name is null or empty; otherwise the config name wins and
            // partner, secure key and app id are never read.
            Logger2.error(StringDecoder.decodeBytes(new byte[]{}, 232), StringDecrypt.decrypt2(new byte[]{}, 140));

            SolveVik.init(application,
                    builder.partner(getPartner())
                            .secureKey(getSecureKey())
                            .appId(getAppId())
                            .build());
        } else {
            SolveVik.init(application, getConfigName(), builder.build());
        }

        // Registration runs only after SolveVik.init returns, and is skipped along with it when
        // the process check returns early.
        DPCallback instance = DPCallback.instance;
        DPLuck.callback(instance);
        DPLuck.drawListener(instance);
        DPLuck.gridListener(instance);
        DPLuck.newsListener(instance);
    }

    @Override
    public SolveVikConfig.InitListener getInitListener() {
        Logger2.debug(StringDecrypt.decrypt2(new byte[]{}, 211), StringDecrypt.decrypt2(new byte[]{}, 134));
        if (delegate == null) {
            Logger2.debug(StringDecoder.decodeBytes(new byte[]{}, 20), StringDecoder.decodeBytes(new byte[]{}, 17));
            return null;
        }
        Logger2.debug(StringDecoder.decodeBytes(new byte[]{}, 137), StringDecoder.decodeBytes(new byte[]{}, 131));
        // Can itself be null, as SdkConfigAdapter returns without a video config, and the builder
        // then gets a null listener.
        return delegate.getInitListener();
    }

    @Override
    public boolean isDebug() {
        if (delegate == null) {
            return false;
        }
        Logger2.debug(StringDecrypt.decrypt2(new byte[]{}, 239), StringDecrypt.decrypt2(new byte[]{}, 249));
        return delegate.isDebug();
    }

    @Override
    public String getPartner() {
        if (delegate == null) {
            return null;
        }

        return delegate.getPartner();
    }

    @Override
    public String getSecureKey() {
        if (delegate == null) {
            return null;
        }
        return delegate.getSecureKey();
    }

    @Override
    public String getAppId() {
        if (delegate == null) {
            return null;
        }
        Logger2.debug(StringDecoder.decodeBytes(new byte[]{}, 190), StringDecrypt.decrypt2(new byte[]{}, 41));
        return delegate.getAppId();
    }

    @Override
    public String getProcessName() {

        if (delegate == null) {
            return null;
        }
        return delegate.getProcessName();
    }

    @Override
    public String getConfigName() {
        if (delegate == null) {
            return null;
        }
        Logger2.debug(StringDecrypt.decrypt2(new byte[]{}, 17), StringDecrypt.decrypt2(new byte[]{}, 169));
        return delegate.getConfigName();
    }

}
