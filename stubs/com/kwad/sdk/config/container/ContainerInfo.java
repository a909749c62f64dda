package com.kwad.sdk.config.container;

/** Stand-in for the ad SDK's ContainerInfo (outside code): a plain data holder with the fields that the app's files use. */
public class ContainerInfo extends com.kwad.sdk.core.response.a.a {
    public ContainerInfo containerInfo;
    public String desc;
    public com.kwad.sdk.container.config.model.ContainerItemInfo itemInfo;
    public String name;
    public String url;
    public boolean visible;
}
