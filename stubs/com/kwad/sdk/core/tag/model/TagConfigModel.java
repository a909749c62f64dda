package com.kwad.sdk.core.tag.model;

import java.util.List;

/** Stand-in for the ad SDK's TagConfigModel (outside code): a plain data holder with the fields that the app's files use. */
public class TagConfigModel extends com.kwad.sdk.core.response.a.a {
    public List<String> firstStrings;
    public List<String> secondStrings;
    public int tagType;
    public List<String> thirdStrings;
}
