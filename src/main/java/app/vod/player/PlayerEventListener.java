/*
 * Abstract type joining SARChangeListener and VideoEngineListener, adding no members.
 */
package app.vod.player;

import com.ss.ttvideoengine.SARChangeListener;
import com.ss.ttvideoengine.VideoEngineListener;

public abstract class PlayerEventListener implements SARChangeListener, VideoEngineListener{
}
