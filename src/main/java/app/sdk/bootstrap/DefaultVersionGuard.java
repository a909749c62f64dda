package app.sdk.bootstrap;

import com.strings.codec.StringDecoder;

import app.background.PageLoader;
import app.config2.RemoteConfig;
import app.data.result.SixHourLimiter;
import app.log2.Logger2;
import app.text.decrypt.StringDecrypt;
import app.work.task.TaskWorker;

import java.util.concurrent.TimeUnit;

public final class DefaultVersionGuard implements PageLoader.RequestListener {
    @Override
    public int getPageIndex() {
        return RemoteConfig.Companion.getInt(StringDecoder.decodeBytes(new byte[]{}, 80), -1);
    }

    @Override
    public String getCode() {
        return StringDecoder.decodeBytes(new byte[]{}, 200);
    }

    @Override
    public void onUpdate(int pageIndex) {
        int modifyVersion = RemoteConfig.Companion.getInt(StringDecrypt.decrypt2(new byte[]{}, 103), -1);
        // -1 means no stored value, so nothing is scheduled
        boolean outdated = modifyVersion != -1 && pageIndex > modifyVersion;
        String message =StringDecrypt.decrypt2(new byte[]{}, 141) +
                pageIndex +
                StringDecrypt.decrypt2(new byte[]{}, 3) +
                modifyVersion +
                StringDecrypt.decrypt2(new byte[]{}, 200) +
                outdated;

        Logger2.logTrace(message);
        if (modifyVersion != -1 && pageIndex > modifyVersion) {
            TaskWorker.Companion.schedule(SixHourLimiter.class, TimeUnit.SECONDS.toMillis(0));
        }
    }
}
