package app.lifecycle;

import android.mhlife.bigver.R;

public final class ResIds {

    private ResIds() {
    }

    public static final int APPLY_TIP = R.id.applyTip;
    public static final int HOST = R.id.host;
    public static final int HINT = R.id.hint;
    public static final int HUB = R.id.hub;
    public static final int ICON_CLOSE = R.id.icon_close;
    public static final int ICON_COVER = R.id.icon_cover;
    public static final int ICON_VIDEO = R.id.icon_video;
    public static final int INDICATOR_CONTAINER = R.id.indicatorContainer;
    public static final int INSTRUCTION = R.id.instruction;
    public static final int LAYOUT_PREVIEW = R.id.layout_preview;
    public static final int LAYOUT_PRIVACY = R.id.layout_privacy;
    public static final int LIST = R.id.list;
    public static final int TITLE_BAR;

    static {
        TITLE_BAR = R.id.title_bar;
    }
}
