package com.kwad.components.core.audio;

import android.content.Context;
import android.media.AudioManager;

import com.kwad.components.offline.api.core.api.OfflineOnAudioConflictListener;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/** Stand-in for the ad SDK's audio-focus keeper (outside code): asks the system for audio focus and keeps the listeners. */
public final class AudioFocusManager {
    private static AudioFocusManager instance;
    private final AudioManager audioManager;
    private final Set<OfflineOnAudioConflictListener> listeners = new CopyOnWriteArraySet<>();

    private AudioFocusManager(Context context) {
        audioManager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
    }

    public static synchronized AudioFocusManager getInstance(Context context) {
        if (instance == null) {
            instance = new AudioFocusManager(context);
        }
        return instance;
    }

    public void addOnAudioConflictListener(OfflineOnAudioConflictListener listener) {
        listeners.add(listener);
    }

    public void removeOnAudioConflictListener(OfflineOnAudioConflictListener listener) {
        listeners.remove(listener);
    }

    /** Asks for short audio focus, or for focus that may come later; true when it is had. */
    public boolean requestAudioFocus(boolean getAudioFocusDelay) {
        int hint = getAudioFocusDelay ? AudioManager.AUDIOFOCUS_GAIN : AudioManager.AUDIOFOCUS_GAIN_TRANSIENT;
        return audioManager != null && audioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC, hint)
                == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
    }
}
