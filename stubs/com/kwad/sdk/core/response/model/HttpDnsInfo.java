package com.kwad.sdk.core.response.model;

import java.util.List;

/** Stand-in for the ad SDK's HttpDnsInfo (outside code): a plain data holder with the fields that the app's files use. */
public class HttpDnsInfo extends com.kwad.sdk.core.response.a.a {
    public List<IpInfo> backUpList;
    public List<IpInfo> otherList;
    public List<IpInfo> recommendList;

    public static class IpInfo extends com.kwad.sdk.core.response.a.a {
        public String ip;
        public int weight;
    }
}
