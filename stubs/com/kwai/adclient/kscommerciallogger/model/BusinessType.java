package com.kwai.adclient.kscommerciallogger.model;

/** Stand-in for the ad SDK's commercial-log business type (outside code): the types that the app's files report. */
public enum BusinessType {
    AD_INTERSTITIAL
}
