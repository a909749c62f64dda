package app.gesture.callback;

import android.content.Context;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import app.live.proxy.LiveServiceProxy;

public class AdContext {

    public View view;

    public AdContext(View view) {
        this.view = view;
    }

    /**
     * 根据{@link Context}及参数创建{@link AdContext}
     *
     * @param context 上下文
     * @return AdContext
     */
    public static AdContext create(Context context, String source, int width, int height,int adId) {
        return new AdContext(LiveServiceProxy.createPlayerView(context, source, width, height, adId));
    }

    /**
     * 根据{@link View}直接创建
     *
     * @param view View
     * @return AdContext
     */
    public static AdContext of(View view) {
        return new AdContext(view);
    }


    /**
     * 是否可见的{@link LiveData}
     *
     * @return LiveData<Boolean>
     */
    public LiveData<Boolean> visibilityLiveData() {
        return  LiveServiceProxy.observeVisible(view);
    }

    /**
     * 是否可用的{@link LiveData}
     *
     * @return LiveData<Boolean>
     */
    public LiveData<Boolean> enabledLiveData() {
        return LiveServiceProxy.observeEnabled(view);
    }

    /**
     * 触发点击
     */
    public void invokeClick() {
        LiveServiceProxy.performClick(view);
    }

    /**
     * 获取View
     *
     * @return View
     */
    @Nullable
    public View getView() {
        return view;
    }
}
