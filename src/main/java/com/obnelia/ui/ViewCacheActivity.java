/*
 * Adds a lazy id-to-View cache on top of SplashActivity2 so repeated lookups skip findViewById.
 */
package com.obnelia.ui;

import android.view.View;

import com.app.splash.SplashActivity2;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ViewCacheActivity extends SplashActivity2 {

    // Views already looked up, keyed by id
    public Map<Integer, View> viewCache = new LinkedHashMap();

    @Override
    public View getCachedView(int i) {
        Map<Integer, View> map = this.viewCache;
        View view = map.get(Integer.valueOf(i));
        // A miss falls back to findViewById; a null result is not stored, so an absent id is
        // searched again on every call.
        if (view == null) {
            View findViewById = findViewById(i);
            if (findViewById != null) {
                map.put(Integer.valueOf(i), findViewById);
                view = findViewById;
            } else {
                view = null;
            }
        }
        return view;
    }

    @Override
    public void clearCachedViews() {
        // After clearing, the next lookup of each id goes back to findViewById.
        this.viewCache.clear();
    }
}
