package com.kwad.sdk.core.response.model;

import java.util.List;

/** Stand-in for the ad SDK's AdProductInfo (outside code): a plain data holder with the fields that the app's files use. */
public class AdProductInfo extends com.kwad.sdk.core.response.a.a {
    public List<CouponInfo> couponList;
    public String icon;
    public String name;
    public String originPrice;
    public String price;
    public String rating;
    public SpikeInfo seckillInfo;
    public String volume;

    public static class SpikeInfo extends com.kwad.sdk.core.response.a.a {
        public long endTime;
        public int originalStock;
        public int soldStock;
    }
}
