package com.kwad.sdk.core.request.model;

import org.json.JSONArray;

/** Stand-in for the ad SDK's b (outside code): a plain data holder with the fields that the app's files use. */
public class b extends com.kwad.sdk.core.response.a.a {
    public String Uu;
    public String ZG;
    public int ZH;
    public int ZJ;
    public String ZK;
    public int ZM;
    public int ZN;
    public String aDA;
    public String aDB;
    public String aDC;
    public int aDD;
    public String aDE;
    public String aDF;
    public String aDG;
    public JSONArray aDH;
    public String aDI;
    public int aDJ;
    public String aDK;
    public String aDL;
    public String aDM;
    public long aDN;
    public String aDO;
    public String aDP;
    public String aDs;
    public String aDt;
    public String aDu;
    public String aDv;
    public String aDw;
    public String aDx;
    public int aDy;
    public int aDz;
    public String axi;
    public String axj;
}
