/*
 * Reports whether playback is on, and exposes the current ConsentStatus directly and as LiveData.
 */
package app.consent.state;

import androidx.lifecycle.LiveData;

public interface PlaybackController {
   boolean isPlaying();
    ConsentStatus getCurrentItem();
     LiveData<ConsentStatus> getPlaybackState();

}
