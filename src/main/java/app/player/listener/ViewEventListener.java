/*
 * Contract for a component with a view that is given a player, resized and released.
 */
package app.player.listener;

import android.view.View;

import app.vod.player.VideoPlayer;

public interface ViewEventListener {

    void onEvent(VideoPlayer player);

    View getView();

    void onSizeChanged(int width, int height);

    void onRelease();
}
