/*
 * Declares a live-widget provider covering an enable check, setup with a context and an entrance
 * callback, config updates, and the creation, binding, visibility and detaching of views. Most
 * view methods accept a nullable View or Context. The two observe methods return raw LiveData that
 * may be null.
 */
package live;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import com.bytedance.sdk.dp.SolveVikConfig;
import com.bytedance.sdk.dp.IDPWidgetFactory;

public interface LiveWidgetProvider {
    boolean isEnabled();
    void init(@NonNull Context context, @NonNull IDPWidgetFactory.ILiveEntranceCallback callback);
    void updateConfig(@NonNull SolveVikConfig.LiveConfig config, @NonNull Context context);
    void setListener(@NonNull LiveEventListener listener);
    @Nullable View createView(@Nullable Context context, int width, int height);
    void bindView(@Nullable View view);
    @Nullable LiveWidgetView createWidget(@Nullable Context context, @NonNull String title, @NonNull String tag);
    void setVisible(@Nullable View view, boolean visible);
    @Nullable LiveData observeCount(@Nullable View view);
    @Nullable LiveData observeStatus(@Nullable View view);
    @Nullable View createPlayerView(@Nullable Context context, @Nullable String info, int position, int duration, int timeOut);
    void detachView(@Nullable View view);
    /**
     * Takes display strings that may be null, plus three boolean switches for animation, timer and
     * status.
     */
    void bindData(@Nullable View view, @Nullable String cover, @Nullable String title, @Nullable String author,
                  @Nullable String link, boolean enableAnimation, boolean enableTimer, boolean enableStatus);
}
