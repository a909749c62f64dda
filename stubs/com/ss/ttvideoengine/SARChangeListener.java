package com.ss.ttvideoengine;

/** Stand-in for the video engine's sample-aspect-ratio callback. */
public interface SARChangeListener {
    void onSARChanged(int num, int den);
}
