/*
 * Base class of empty callbacks for seek, state, error, title, source url, volume and rate events;
 * subclasses override what they use.
 */
package app.media.callback;

public class PlayerEventHandler {
    public void onSeek(int seekId){ }

    public void onState(int state) { }

    public void onError(int errorCode) { }

    public void onTitle(String name) { }

    public void onSourceUrl(String url){}

    public void onVolume(int audioCode) { }

    public void onRate(int audioRateCode) { }
}
