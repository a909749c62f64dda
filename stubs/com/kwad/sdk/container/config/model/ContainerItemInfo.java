package com.kwad.sdk.container.config.model;

import java.util.List;

/** Stand-in for the ad SDK's ContainerItemInfo (outside code): a plain data holder with the fields that the app's files use. */
public class ContainerItemInfo extends com.kwad.sdk.core.response.a.a {
    public List<com.kwad.sdk.container.model.ContainerInfo.ClickInfo> clickInfos;
    public String name;
    public boolean selected;
}
