/*
 * Base class of empty callbacks for buffering, position, url, source id and duration; subclasses
 * override the ones they need.
 */
package app.media.callback;

public class EventHandler {
    public void onBuffering(int bufferingProgress) {
    }

    public void onPosition(int curMs){ }

    public void onUrl(String filePath) { }

    public void onPlaySourceId(String playSourceId) { }

    public void onDuration(int duration){}
}
