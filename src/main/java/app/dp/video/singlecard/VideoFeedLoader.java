/*
 * Resolves a scene id from the widget params and starts one single-card feed load with it.
 */
package app.dp.video.singlecard;

import android.text.TextUtils;

import com.b.x.StringDecoder;
import com.bytedance.sdk.dp.DPWidgetVideoSingleCardParams;
import com.bytedance.sdk.dp.IDPWidgetFactory;

import app.cache.util.ItemFinder;

/**
 * 解析场景 ID 并启动单卡视频数据加载
 */
public class VideoFeedLoader {

    public static VideoFeedLoader create() {
        return new VideoFeedLoader();
    }

    public String sceneId;

    public void load(
            DPWidgetVideoSingleCardParams dPWidgetVideoSingleCardParams,
            IDPWidgetFactory.Callback callback,
            int i) {
        String str = "";
        // Null params are replaced by an empty scene before the lookup.
        this.sceneId = ItemFinder.findSecondaryValue(dPWidgetVideoSingleCardParams == null ? str : dPWidgetVideoSingleCardParams.mScene);
        // An empty or null lookup result falls back to a decoded default id.
        if (TextUtils.isEmpty(sceneId)) {
            sceneId = StringDecoder.decodeBytes(new byte[]{},114);
        }
        // A new AdLoader per call, so its busy flag never blocks a later call here.
        AdLoader loader = new AdLoader();
        loader.setup(i, dPWidgetVideoSingleCardParams, sceneId);
        loader.load(callback);
    }
}
