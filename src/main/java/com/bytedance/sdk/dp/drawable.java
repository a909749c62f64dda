/*
 * Gives 110 drawable resource names fixed int values, from 2131231904 to 2131232013, each one
 * above the value declared before it. Callers pass them to Android image lookups such as
 * Resources.getDrawable, ContextCompat.getDrawable or ImageView.setImageResource. Because every
 * field is a static final int, javac inlines the number into each caller, so an edit here takes
 * effect in a caller only after it is recompiled. Several names also appear in the color, id and
 * layout classes with unrelated numbers, so the class qualifier is what selects the resource.
 */
package com.bytedance.sdk.dp;

public class drawable {
    /**
     * One of three close images in this class, alongside ttdp_close (2131231917) and ttdp_close1
     * (2131231918); each holds its own number, so switching the constant a caller uses switches
     * the picture shown.
     */
    public static final int ttdp_ad_close = 2131231904;
    public static final int ttdp_ad_play = 2131231905;
    /**
     * 通用 返回icon
     */
    public static final int ttdp_back = 2131231906;
    /**
     * The 1 is part of the name, not an index: ttdp_back1 is 2131231907, one above ttdp_back, and
     * nothing here derives one value from the other.
     */
    public static final int ttdp_back1 = 2131231907;
    public static final int ttdp_background_banner_title = 2131231908;
    public static final int ttdp_background_bubble = 2131231909;
    /**
     * 视频推荐 grid无数据
     */
    public static final int ttdp_background_empty_card = 2131231910;
    public static final int ttdp_background_grid_card = 2131231911;
    /**
     * 视频推荐 隐私设置相关
     */
    public static final int ttdp_background_privacy_dialog = 2131231912;
    /**
     * 视频推荐 弹窗背景
     */
    public static final int ttdp_background_push = 2131231913;
    public static final int ttdp_background_search = 2131231914;
    public static final int ttdp_background_search_word = 2131231915;
    public static final int ttdp_browser_progress_style = 2131231916;
    /**
     * Same name as id.ttdp_close (2131298229), which is a view id rather than an image; since both
     * are int, passing the wrong one to setImageResource or findViewById still compiles.
     */
    public static final int ttdp_close = 2131231917;
    public static final int ttdp_close1 = 2131231918;
    public static final int ttdp_comment = 2131231919;
    public static final int ttdp_detail_video_ad_text_bg = 2131231920;
    /**
     * 视频推荐 dislike弹窗(底部)
     */
    public static final int ttdp_dislike_arrow_down_popup = 2131231921;
    /**
     * 视频推荐 dislike弹窗(顶部)
     */
    public static final int ttdp_dislike_arrow_up_popup = 2131231922;
    /**
     * 视频推荐 dislike弹窗(中间)
     */
    public static final int ttdp_dislike_dialog_bg = 2131231923;
    public static final int ttdp_dislike_item_icon = 2131231924;
    public static final int ttdp_down = 2131231925;
    public static final int ttdp_draw_item_ringtone_title_bg = 2131231926;
    public static final int ttdp_draw_item_video_ad_big_card_bg = 2131231927;
    public static final int ttdp_draw_item_video_ad_btn_bg = 2131231928;
    public static final int ttdp_draw_item_video_ad_btn_bg_blue = 2131231929;
    public static final int ttdp_draw_item_video_ad_small_card_bg = 2131231930;
    /**
     * 短视频播放进度条
     */
    public static final int ttdp_draw_progress = 2131231931;
    /**
     * Blue alternative to ttdp_draw_progress, numbered 2131231932, directly after it; the drag
     * indicator has a matching blue form, ttdp_draw_progress_drag_blue (2131231934).
     */
    public static final int ttdp_draw_progress_blue = 2131231932;
    /**
     * 短视频播放进度条拖动指示符
     */
    public static final int ttdp_draw_progress_drag = 2131231933;
    public static final int ttdp_draw_progress_drag_blue = 2131231934;
    public static final int ttdp_draw_share_layout_bg = 2131231935;
    public static final int ttdp_draw_thumb_dragged = 2131231936;
    public static final int ttdp_draw_thumb_normal = 2131231937;
    /**
     * 表情
     */
    public static final int ttdp_emoji_106 = 2131231938;
    /**
     * The emoji names run in text order 106, 28, 52, 65, 96, so ttdp_emoji_106 holds the lowest of
     * the five numbers (2131231938) and ttdp_emoji_96 the highest (2131231942); the suffixes are
     * names, not values to compute with.
     */
    public static final int ttdp_emoji_28 = 2131231939;
    public static final int ttdp_emoji_52 = 2131231940;
    public static final int ttdp_emoji_65 = 2131231941;
    public static final int ttdp_emoji_96 = 2131231942;
    public static final int ttdp_enter_live = 2131231943;
    /**
     * 视频推荐 grid双列item之间的分割线
     */
    public static final int ttdp_gird_divider = 2131231944;
    public static final int ttdp_grid_dislike = 2131231945;
    public static final int ttdp_grid_item_bg = 2131231946;
    public static final int ttdp_guide_arrow = 2131231947;
    public static final int ttdp_guide_hand = 2131231948;
    public static final int ttdp_head = 2131231949;
    public static final int ttdp_icon_like = 2131231950;
    /**
     * layout.ttdp_layer_bottom_progress (2131493533) shares this name but is a layout to inflate,
     * not an image.
     */
    public static final int ttdp_layer_bottom_progress = 2131231951;
    public static final int ttdp_like = 2131231952;
    public static final int ttdp_like_big = 2131231953;
    public static final int ttdp_like_yes = 2131231954;
    public static final int ttdp_loading_light = 2131231955;
    public static final int ttdp_logo_pangle = 2131231956;
    public static final int ttdp_more_left = 2131231957;
    public static final int ttdp_music_avatar_default = 2131231958;
    public static final int ttdp_music_bk = 2131231959;
    /**
     * The three music note images take consecutive numbers 2131231960, 2131231961 and 2131231962,
     * yet callers should still name each one; the numbers are assigned per resource, so the gap
     * between them is not guaranteed to stay one.
     */
    public static final int ttdp_music_note1 = 2131231960;
    public static final int ttdp_music_note2 = 2131231961;
    public static final int ttdp_music_note3 = 2131231962;
    public static final int ttdp_news_dislike = 2131231963;
    public static final int ttdp_news_error_image = 2131231964;
    public static final int ttdp_news_favor = 2131231965;
    /**
     * 视频推荐 item布局背景
     */
    public static final int ttdp_news_item_bg = 2131231966;
    public static final int ttdp_news_like = 2131231967;
    public static final int ttdp_news_list_video_play = 2131231968;
    public static final int ttdp_news_related_video_duration_bg = 2131231969;
    public static final int ttdp_news_share = 2131231970;
    public static final int ttdp_news_toast_bg = 2131231971;
    public static final int ttdp_news_unfavor = 2131231972;
    public static final int ttdp_news_unlike = 2131231973;
    /**
     * 视频推荐 video时长播放区域背景
     */
    public static final int ttdp_news_video_duration_bg = 2131231974;
    /**
     * 视频推荐item播放和停止按钮
     */
    public static final int ttdp_news_video_pause = 2131231975;
    public static final int ttdp_news_video_play = 2131231976;
    public static final int ttdp_note = 2131231977;
    public static final int ttdp_play = 2131231978;
    /**
     * Distinct from ttdp_video_progress (2131232012) and ttdp_draw_progress (2131231931); the
     * three progress drawables are separate resources with separate numbers.
     */
    public static final int ttdp_progress = 2131231979;
    /**
     * 视频推荐详情页 举报按钮背景
     */
    public static final int ttdp_report_btn_background_selector = 2131231980;
    /**
     * 视频推荐详情页 举报弹出选项radioButton选中状态的icon
     */
    public static final int ttdp_report_item_radio_btn = 2131231981;
    public static final int ttdp_report_radio = 2131231982;
    public static final int ttdp_report_radio_select = 2131231983;
    public static final int ttdp_ringtone = 2131231984;
    public static final int ttdp_ringtone_shop = 2131231985;
    public static final int ttdp_search = 2131231986;
    public static final int ttdp_shape_draw_bottom_bg = 2131231987;
    public static final int ttdp_shape_draw_comment_bg = 2131231988;
    public static final int ttdp_shape_draw_error_btn = 2131231989;
    public static final int ttdp_shape_draw_error_btn_white_bg = 2131231990;
    public static final int ttdp_shape_layer_bottom_bg = 2131231991;
    public static final int ttdp_shape_layer_error_bg = 2131231992;
    public static final int ttdp_shape_ringtone_shop = 2131231993;
    public static final int ttdp_shape_toast = 2131231994;
    public static final int ttdp_shape_toast_draw = 2131231995;
    public static final int ttdp_shape_video_card_bottom_bg = 2131231996;
    public static final int ttdp_share = 2131231997;
    /**
     * 视频推荐详情页 分享弹窗
     */
    public static final int ttdp_share_copylink = 2131231998;
    public static final int ttdp_share_dislike = 2131231999;
    public static final int ttdp_share_privacy_setting = 2131232000;
    public static final int ttdp_share_report = 2131232001;
    public static final int ttdp_swipe_shadow_bottom = 2131232002;
    public static final int ttdp_swipe_shadow_left = 2131232003;
    public static final int ttdp_swipe_shadow_right = 2131232004;
    /**
     * Thumb image and track selector for the switch, 2131232005 and 2131232006; the track constant
     * names a selector, so the image it shows depends on the view state at draw time.
     */
    public static final int ttdp_switch_ios_thumb = 2131232005;
    public static final int ttdp_switch_ios_track_selector = 2131232006;
    public static final int ttdp_text_chain_hot = 2131232007;
    /**
     * Empty-card image, kept apart from ttdp_background_empty_card (2131231910) and from
     * layout.ttdp_video_card_empty_item, which is a layout with its own number.
     */
    public static final int ttdp_video_card_empty = 2131232008;
    public static final int ttdp_video_card_item_ad_bg = 2131232009;
    public static final int ttdp_video_fullscreen = 2131232010;
    public static final int ttdp_video_fullscreen_no = 2131232011;
    /**
     * 短视频详情 视频播放界面底部播放进度条
     */
    public static final int ttdp_video_progress = 2131232012;
    /**
     * 视频推荐 视频播放完的重播按钮
     */
    public static final int ttdp_video_replay = 2131232013;
}
