package com.bytedance.sdk.dp;

/** Stand-in for the content SDK's scenes of a signed API request. */
public enum DPApiScene {
    WINDOW("window"), API_STREAM("api_stream");

    private final String scene;

    DPApiScene(String scene) {
        this.scene = scene;
    }

    public String getScene() {
        return scene;
    }
}
