package app.sdk.bootstrap;

import com.strings.codec.StringDecoder;

import app.auth.session.SessionManager;
import app.background.PageLoader;
import app.config2.ComplianceConfig;
import app.data.result.FourHourLimiter;
import app.log2.Logger2;
import app.text.decrypt.StringDecrypt;
import app.work.task.TaskWorker;

import java.util.concurrent.TimeUnit;

public final class CachedVersionGuard implements PageLoader.RequestListener {
    @Override
    public int getPageIndex() {
        ComplianceConfig configOrNull = SessionManager.Companion.getProvider().getConfigOrNull();
        if (configOrNull != null) {
            return configOrNull.getModifyVersionValue();
        }
        return -1;
    }

    @Override
    public String getCode() {
        return StringDecrypt.decrypt2(new byte[]{}, 51);
    }

    @Override
    public void onUpdate(int pageIndex) {
        ComplianceConfig configOrNull = SessionManager.Companion.getProvider().getConfigOrNull();
        int modifyVersionValue = configOrNull != null ? configOrNull.getModifyVersionValue() : -1;
        // -1 means no cached value, so nothing is scheduled
        boolean outdated = modifyVersionValue != -1 && pageIndex > modifyVersionValue;

        StringBuilder send = new StringBuilder();
        send.append(StringDecrypt.decrypt2(new byte[]{}, 27));
        send.append(pageIndex);
        send.append(StringDecoder.decodeBytes(new byte[]{}, 253));
        send.append(modifyVersionValue);
        send.append(StringDecrypt.decrypt2(new byte[]{}, 120));
        send.append(outdated);

        Logger2.logTrace(send.toString());
        if (outdated) {
            TaskWorker.Companion.schedule(FourHourLimiter.class, TimeUnit.SECONDS.toMillis(0));
        }
    }
}
