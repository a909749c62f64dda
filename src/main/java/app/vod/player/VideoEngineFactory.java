/*
 * Static entry point that hands out VodPlayer instances typed as VideoPlayer and reports the
 * engine's version string.
 */
package app.vod.player;

import android.content.Context;

import com.ss.ttvideoengine.TTVideoEngine;

public class VideoEngineFactory {
    public static VideoPlayer createPlayer(Context context){
        return new VodPlayer(context);
    }

    public static String getEngineVersion(){
        return TTVideoEngine.getEngineVersion();
    }
}
