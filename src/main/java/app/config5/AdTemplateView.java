package app.config5;

import android.os.Handler;
import android.os.Looper;

import app.provider.api.ProviderSpec;
import app.text.decrypt.StringDecrypt;
import app.util.log.Logger2;
import com.strings.codec.StringDecoder;

public class AdTemplateView extends ComponentBase {

    public AdTemplateView(ProviderSpec spec) {
        super(spec);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Logger2.logDebug(StringDecrypt.decrypt2(new byte[]{}, 234),
                        StringDecoder.decodeBytes(new byte[]{}, 42),
                        StringDecrypt.decrypt2(new byte[]{}, 83));
                notifyCallback(false);
            }
        });
    }
}
