package com.kwad.sdk.core.response.model;

/** Stand-in for the ad SDK's TKAdLiveShopItemInfo (outside code): a plain data holder with the fields that the app's files use. */
public class TKAdLiveShopItemInfo extends com.kwad.sdk.core.response.a.a {
    public String imageUrl;
    public String itemId;
    public String price;
    public String title;
}
