package com.kwai.adclient.kscommerciallogger.model;

/** Stand-in for the ad SDK's commercial-log sub-business type (outside code): the types that the app's files report. */
public enum SubBusinessType {
    REALTIME
}
