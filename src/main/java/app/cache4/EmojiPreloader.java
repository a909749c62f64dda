/*
 * Configures AdContext on the first preload call. It installs an AdLoader listener that adds five
 * emoji drawables to the targets list, reports enabled and rejected as true and blocked as false,
 * and gives a 500 ms delay, then initializes AdContext with the application context. Later calls
 * return early once the flag is set.
 */
package app.cache4;

import androidx.annotation.NonNull;

import app.sdk.init.AppContextHolder;

import com.bytedance.sdk.dp.R;

import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class EmojiPreloader {

    public static AtomicBoolean initialized = new AtomicBoolean(false);

    public static void preload() {
        if (initialized.get()) return;
        AdContext.getInstance().setListener(new AdLoader() {
            @Override
            public void onStats(@NonNull List<Integer> targets,
                                         @NonNull Map<Integer, Integer> thresholds,
                                         @NonNull Map<Integer, Integer> sizes) {
                // Only targets is filled; thresholds and sizes are left unchanged.
                targets.add(R.drawable.ttdp_emoji_28);
                targets.add(R.drawable.ttdp_emoji_52);
                targets.add(R.drawable.ttdp_emoji_65);
                targets.add(R.drawable.ttdp_emoji_96);
                targets.add(R.drawable.ttdp_emoji_106);
            }

            @Override
            public void onLevel(int level) {

            }

            @Override
            public boolean isEnabled() {
                return true;
            }

            @Override
            public boolean isRejected() {
                return true;
            }

            @Override
            public boolean isBlocked() {
                return false;
            }

            @Override
            public void onReset() {

            }

            @Override
            public long getDelay() {
                return 500L;
            }
        });
        AdContext.getInstance().init(AppContextHolder.getAppContext());
        // The flag is set only after init returns, so a call that throws before this point leaves
        // preloading open to another attempt.
        initialized.set(true);
    }
}
