// Stand-in for AndroidAutoSize (me.jessyan.autosize, not served by Maven Central): the settings that the app gives
// (screen size, design size, the adapt listener, the activities left out). It rescales no activity.
package me.jessyan.autosize;

public final class AutoSizeConfig {
    private static final AutoSizeConfig INSTANCE = new AutoSizeConfig();
    private final ExternalAdaptManager externalAdaptManager = new ExternalAdaptManager();
    private onAdaptListener onAdaptListener;
    private int screenWidth;
    private int screenHeight;
    private int designWidthInDp;
    private int designHeightInDp;

    public static AutoSizeConfig getInstance() { return INSTANCE; }

    public ExternalAdaptManager getExternalAdaptManager() { return externalAdaptManager; }

    public AutoSizeConfig setOnAdaptListener(onAdaptListener listener) { onAdaptListener = listener; return this; }

    public AutoSizeConfig setScreenWidth(int width) { screenWidth = width; return this; }

    public AutoSizeConfig setScreenHeight(int height) { screenHeight = height; return this; }

    public AutoSizeConfig setDesignWidthInDp(int width) { designWidthInDp = width; return this; }

    public AutoSizeConfig setDesignHeightInDp(int height) { designHeightInDp = height; return this; }
}
