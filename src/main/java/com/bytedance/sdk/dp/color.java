/*
 * Gives 46 colour resource names fixed int values, from 2131100371 to 2131100416, each one above
 * the value declared before it, with the names in ascending alphabetical order. Callers pass these
 * numbers to Android colour lookups such as Resources.getColor or ContextCompat.getColor. Each
 * field is a compile-time constant, so javac copies its value into every class that reads it, and
 * a changed number reaches a caller only once that caller is recompiled.
 */
package com.bytedance.sdk.dp;

public class color {
    /**
     * The off and on switch background colours sit side by side, 2131100371 and 2131100372;
     * nothing in this class ties either one to a switch state, so callers choose between them by
     * name.
     */
    public static final int ttdp_background_switch_off = 2131100371;
    public static final int ttdp_background_switch_on = 2131100372;
    /**
     * 视频推荐ad banner顶部文字颜色
     */
    public static final int ttdp_banner_up_text_color = 2131100373;
    public static final int ttdp_black_color = 2131100374;
    /**
     * Shares its name with drawable.ttdp_dislike_dialog_bg (2131231923), a different number.
     * Static-importing both by that one name will not compile, so refer to each through its class.
     */
    public static final int ttdp_dislike_dialog_bg = 2131100375;
    /**
     * 视频推荐dislike弹窗相关
     */
    public static final int ttdp_dislike_divider_color = 2131100376;
    public static final int ttdp_dislike_index_dislike_color = 2131100377;
    public static final int ttdp_dislike_index_dislike_des_color = 2131100378;
    /**
     * 视频推荐分割线颜色
     */
    public static final int ttdp_divider = 2131100379;
    public static final int ttdp_divider_privacy_dialog = 2131100380;
    public static final int ttdp_draw_author_activity_bg = 2131100381;
    /**
     * 视频推荐详情页 评论页面颜色
     */
    public static final int ttdp_draw_comment_error_btn_color = 2131100382;
    public static final int ttdp_edittext_hint_color = 2131100383;
    public static final int ttdp_feed_grid_card_background_color = 2131100384;
    /**
     * 视频推荐 加载动画颜色
     */
    public static final int ttdp_loading_color1 = 2131100385;
    public static final int ttdp_loading_color2 = 2131100386;
    public static final int ttdp_native_ad_click_area_bg_color = 2131100387;
    /**
     * 资讯页面字体颜色
     */
    public static final int ttdp_news_default_color = 2131100388;
    public static final int ttdp_news_detail_like_divide_line_color = 2131100389;
    public static final int ttdp_news_error_toast_bg_color = 2131100390;
    public static final int ttdp_news_error_toast_text_color = 2131100391;
    public static final int ttdp_news_item_divider_color = 2131100392;
    public static final int ttdp_news_no_network_tip_color = 2131100393;
    public static final int ttdp_news_source_text_color = 2131100394;
    public static final int ttdp_news_stick_text_color = 2131100395;
    public static final int ttdp_news_tab_divider_color = 2131100396;
    /**
     * 资讯列表页 channel相关颜色
     */
    public static final int ttdp_news_tab_indicator_color = 2131100397;
    public static final int ttdp_news_tab_text_color = 2131100398;
    /**
     * 资讯列表页 item标题颜色
     */
    public static final int ttdp_news_title_text_color = 2131100399;
    public static final int ttdp_news_update_toast_bg_color = 2131100400;
    public static final int ttdp_news_video_duration_bg_color = 2131100401;
    public static final int ttdp_privacy_setting_title_color = 2131100402;
    /**
     * 举报按钮相关
     */
    public static final int ttdp_report_btn_background_disabled = 2131100403;
    public static final int ttdp_report_btn_background_enabled = 2131100404;
    public static final int ttdp_report_et_limit_text_color = 2131100405;
    public static final int ttdp_report_split_line_color = 2131100406;
    public static final int ttdp_report_text_color = 2131100407;
    public static final int ttdp_report_title_text_color = 2131100408;
    public static final int ttdp_text_color_privacy_btn = 2131100409;
    public static final int ttdp_text_color_privacy_dialog = 2131100410;
    public static final int ttdp_transparent_color = 2131100411;
    public static final int ttdp_video_card_item_bg_color = 2131100412;
    public static final int ttdp_video_card_load_anim_color = 2131100413;
    public static final int ttdp_video_card_load_text_color = 2131100414;
    public static final int ttdp_webview_error_text_color = 2131100415;
    public static final int ttdp_white_color = 2131100416;
}
