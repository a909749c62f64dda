package app.sdk.bootstrap;

import com.strings.codec.StringDecoder;

import app.auth.session.SessionManager;
import app.background.PageLoader;
import app.config2.RemoteConfig2;
import app.data.result.SixHourLimiter;
import app.log2.Logger2;
import app.text.decrypt.StringDecrypt;
import app.work.task.TaskWorker;

import java.util.concurrent.TimeUnit;

public final class LegacyVersionGuard implements PageLoader.RequestListener {
    @Override
    public int getPageIndex() {
        RemoteConfig2 remoteConfig2OrNull = SessionManager.Companion.getProvider().getRemoteConfigOrNull();
        if (remoteConfig2OrNull != null) {
            return remoteConfig2OrNull.getModifyVersion();
        }
        return -1;
    }

    @Override
    public String getCode() {
        return StringDecrypt.decrypt2(new byte[]{}, 128);
    }

    @Override
    public void onUpdate(int pageIndex) {
        RemoteConfig2 remoteConfig2OrNull = SessionManager.Companion.getProvider().getRemoteConfigOrNull();
        int modifyVersion = remoteConfig2OrNull != null ? remoteConfig2OrNull.getModifyVersion() : -1;
        // -1 means no cached value, so nothing is scheduled
        boolean outdated = modifyVersion != -1 && pageIndex > modifyVersion;

        StringBuilder send = new StringBuilder();
        send.append(StringDecrypt.decrypt2(new byte[]{}, 181));
        send.append(pageIndex);
        send.append(StringDecoder.decodeBytes(new byte[]{}, 137));
        send.append(modifyVersion);
        send.append(StringDecrypt.decrypt2(new byte[]{}, 77));
        send.append(outdated);

        Logger2.logTrace(send.toString());
        if (modifyVersion != -1 && pageIndex > modifyVersion) {
            TaskWorker.Companion.schedule(SixHourLimiter.class, TimeUnit.SECONDS.toMillis(0));
        }
    }
}
