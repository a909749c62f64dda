package com.kwad.sdk.core.request.model;

/** Stand-in for the ad SDK's g (outside code): a plain data holder with the fields that the app's files use. */
public class g extends com.kwad.sdk.core.response.a.a {
    public String aEc;
    public String aEd;
    public int thirdAge;
    public int thirdGender;
    public String thirdInterest;
}
