package app.cache.util;

import android.text.TextUtils;

import app.text.decrypt.StringDecrypt;

import com.bytedance.sdk.dp.DPWidgetNewsParams;
import com.bytedance.sdk.dp.act.DPNewsDetailActivity;
import com.strings.decoder.StringDecoder;

import news.detail.NewsInfoBuilder;

public class NewsDetailOpener {
    public static void openNewsDetail(DPWidgetNewsParams params) {
        if (params == null) {
            DebugLog.log(StringDecrypt.decrypt2(new byte[]{}, 211), StringDecrypt.decrypt2(new byte[]{}, 184));
        } else if (TextUtils.isEmpty(params.mPushGroupId)) {
            DebugLog.log(StringDecrypt.decrypt2(new byte[]{}, 139), StringDecoder.decodeBytes(new byte[]{}, 119));
        } else {
            DebugLog.log(StringDecrypt.decrypt2(new byte[]{}, 92), (StringDecrypt.decrypt2(new byte[]{}, 7) + params.mPushGroupId));
            NewsInfoBuilder builder = NewsInfoBuilder.create();
            builder.setPreload(false, 0L);
            builder.setChannelCategory(params.mChannelCategory);
            builder.setTitle(null);
            builder.setGroupId(params.mPushGroupId);
            builder.setParams(params);
            DPNewsDetailActivity.iLIllLLlilL(builder);
        }
    }
}
