package com.kwad.sdk.core.network;

/** Stand-in for the ad SDK's NetworkResult (outside code): a plain data holder with the fields that the app's files use. */
public class NetworkResult extends com.kwad.sdk.core.response.a.a {
    public int eighteenthMetric;
    public long eighthMetric;
    public long eleventhMetric;
    public long fifteenthMetric;
    public long fifthMetric;
    public long firstMetric;
    public String firstText;
    public long fourteenthMetric;
    public int fourthMetric;
    public int nineteenthMetric;
    public long ninthMetric;
    public int result;
    public long secondMetric;
    public String secondText;
    public long seventeenthMetric;
    public long seventhMetric;
    public long sixteenthMetric;
    public long sixthMetric;
    public long tenthMetric;
    public long thirdMetric;
    public long thirteenthMetric;
    public long twelfthMetric;
    public long twentiethMetric;
    public int twentyFirstMetric;
    public int twentyFourthMetric;
    public int twentySecondMetric;
    public int twentyThirdMetric;
}
