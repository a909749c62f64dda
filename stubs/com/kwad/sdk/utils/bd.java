package com.kwad.sdk.utils;

/** Stand-in for the ad SDK's task type (outside code): a runnable whose work is {@link #doTask()}. */
public abstract class bd implements Runnable {
    public abstract void doTask();

    @Override
    public final void run() {
        doTask();
    }
}
