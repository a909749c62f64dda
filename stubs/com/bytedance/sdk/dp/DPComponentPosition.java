package com.bytedance.sdk.dp;

/** Stand-in for the content SDK's place of a widget on the host's screen. */
public enum DPComponentPosition {
    HOME("home"), TAB2("tab2"), TAB3("tab3"), OTHER("other");

    private final String position;

    DPComponentPosition(String position) {
        this.position = position;
    }

    public String getPosition() {
        return position;
    }
}
