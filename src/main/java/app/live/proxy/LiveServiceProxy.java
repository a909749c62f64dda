package app.live.proxy;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import com.b.x.StringDecoder;
import com.bytedance.sdk.dp.IDPLiveService;
import com.bytedance.sdk.dp.IDPWidgetFactory;

import app.cache.util.DebugLog;
import app.cache.util.Reflector;
import app.text.decrypt.StringDecrypt;
import live.LiveEventListener;
import live.LiveWidgetProvider;
import live.LiveWidgetView;

// 中文注释：直播服务代理 —— 通过反射加载 live 层的实现，并把所有调用转发给它
public class LiveServiceProxy implements IDPLiveService, LiveWidgetProvider {

    public static LiveServiceProxy INSTANCE = new LiveServiceProxy();
    public static LiveWidgetProvider widgetProvider = INSTANCE;
    public static LiveWidgetProvider liveWidgetProvider = INSTANCE;

    // 中文注释：当未导入 live 层时，所有调用降级为 no-op
    static {
        {
            try {
               Reflector reflectorManager = Reflector.forNameDefault(StringDecrypt.decrypt2(new byte[]{}, 255));
                // 中文注释：构造函数
                reflectorManager.setConstructor();
                // 中文注释：获取结果 创建对象
                provider = (LiveWidgetProvider) reflectorManager.newInstance();
            } catch (Reflector.ReflectException ignored) {
            }
        }
    }

    public static LiveWidgetProvider provider;

    @Override
    public void init(@NonNull Context context, @NonNull IDPWidgetFactory.ILiveEntranceCallback callback) {
        if (provider == null) return;
        provider.init(context, callback);
    }

    @Override
    public void detachView(View view) {
        if (provider == null) return;
        provider.detachView(view);
    }

    @Override
    public void setVisible(View view, boolean visible) {
        if (provider == null) return;
        provider.setVisible(view, visible);
    }

    @Override
    public void updateConfig(@NonNull com.bytedance.sdk.dp.SolveVikConfig.LiveConfig config, @NonNull Context context) {
        if (provider == null) return;
        provider.updateConfig(config, context);
    }

    @Override
    public boolean isEnabled() {
        if (provider == null) return false;
        boolean enabled = provider.isEnabled();
        DebugLog.log(StringDecrypt.decrypt2(new byte[]{}, 186), StringDecoder.decodeBytes(new byte[]{}, 184) + enabled);
        return enabled;
    }

    @Override
    public LiveData<Boolean> observeCount(View view) {
        if (provider == null) return null;
        return provider.observeCount(view);
    }

    @Override
    public LiveData<Boolean> observeStatus(View view) {
        if (provider == null) return null;
        return provider.observeStatus(view);
    }

    @Override
    public View createView(Context context, int containerWidth, int containerHeight) {
        if (provider == null) return null;
        return provider.createView(context, containerWidth, containerHeight);
    }

    @Override
    public View createPlayerView(Context context, String container, int width, int height, int style) {
        if (provider == null) return null;
        return provider.createPlayerView(context, container, width, height, style);
    }

    @Override
    public void setListener(@NonNull LiveEventListener listener) {
        if (provider == null) return;
        provider.setListener(listener);
    }

    @Override
    public void bindData(View view, String template, String userAvatar, String userNickname, String userCityId, boolean landScreenMode, boolean opaque, boolean showGoods) {
        if (provider == null) return;
        provider.bindData(view, template, userAvatar, userNickname, userCityId, landScreenMode, opaque, showGoods);
    }

    @Override
    public boolean isLiveInited() {
        if (provider == null) return false;
        return provider.isEnabled();
    }

    @Override
    public void bindView(View view) {
        if (provider == null) return;
        provider.bindView(view);
    }

    @Override
    @Nullable
    public LiveWidgetView createWidget(@NonNull Context context, String coverImage, String roomTitle) {
        if (provider == null) return null;
        return provider.createWidget(context, coverImage, roomTitle);
    }
}
