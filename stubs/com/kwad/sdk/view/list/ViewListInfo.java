package com.kwad.sdk.view.list;

import java.util.List;

/** Stand-in for the ad SDK's ViewListInfo (outside code): a plain data holder with the fields that the app's files use. */
public class ViewListInfo extends com.kwad.sdk.core.response.a.a {
    public List<String> stringList;
    public List<com.kwad.sdk.ad.text.model.AdTextInfo> textInfoList;
}
