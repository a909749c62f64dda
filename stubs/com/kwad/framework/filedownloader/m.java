package com.kwad.framework.filedownloader;

/** Stand-in for the ad SDK's download listener (outside code): told when a download ends, or fails. */
public abstract class m {
    public void c(a_2 task) {
    }

    public void a(a_2 task, Throwable e) {
    }
}
