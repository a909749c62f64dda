/*
 * Reports whether live is initialised by asking LiveServiceProxy.INSTANCE, through a shared,
 * eagerly created INSTANCE.
 */
package app.sdk.init;

import com.bytedance.sdk.dp.IDPLiveService;

import app.live.proxy.LiveServiceProxy;

public class LiveServiceImpl implements IDPLiveService {

    public static LiveServiceImpl INSTANCE = new LiveServiceImpl();

    @Override
    public boolean isLiveInited() {
        return LiveServiceProxy.INSTANCE.isLiveInited();
    }
}
