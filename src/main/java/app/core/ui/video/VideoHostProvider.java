/*
 * ARouter provider that builds a VideoHost for a Context from a CacheRecord.
 */
package app.core.ui.video;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

import app.sync.model.CacheRecord;

public interface VideoHostProvider extends IProvider {
    VideoHost createHost(Context context, CacheRecord cacheRecord);
}
