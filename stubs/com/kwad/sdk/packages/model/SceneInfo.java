package com.kwad.sdk.packages.model;

import java.util.List;

/** Stand-in for the ad SDK's SceneInfo (outside code): a plain data holder with the fields that the app's files use. */
public class SceneInfo extends com.kwad.sdk.core.response.a.a {
    public List<com.kwad.sdk.core.response.base.JsonParsable> packageList;
    public String sceneId;
}
