package com.ksad.annotation.invoker;

/** Stand-in for the ad SDK's marker of a method that calls every registration of the given id (outside code). */
public @interface ForInvoker {
    String methodId();
}
