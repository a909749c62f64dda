package com.kwad.sdk.config;

import java.util.List;

/** Stand-in for the ad SDK's FuncSwitchInfo (outside code): a plain data holder with the fields that the app's files use. */
public class FuncSwitchInfo extends com.kwad.sdk.core.response.a.a {
    public long byteCount;
    public List<com.kwad.sdk.config.container.ContainerInfo> containerInfoList;
    public long funcSwitch;
    public List<String> nameList;
    public double sampleRate;
    public List<TextInfo> textInfoList;

    public static class TextInfo extends com.kwad.sdk.core.response.a.a {
        public String subText;
        public String text;
    }
}
