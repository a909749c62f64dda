/*
 * Gives 299 view id names fixed int values, from 2131298214 to 2131298512, each one above the
 * value declared before it. Callers use them with Android view APIs such as findViewById and
 * View.setId to reach views declared in the layouts listed in the layout class. Each constant is a
 * static final int that javac inlines into every caller, so changing a number here only takes
 * effect in callers that are recompiled. Related views share name prefixes, and a few names match
 * constants in color, drawable, layout or string that hold unrelated numbers.
 */
package com.bytedance.sdk.dp;

public class id {
    /**
     * The three ttdp_author_ ids, 2131298214 to 2131298216, cover a browser, a close control and
     * an error view.
     */
    public static final int ttdp_author_browser = 2131298214;
    public static final int ttdp_author_close = 2131298215;
    public static final int ttdp_author_error_view = 2131298216;
    /**
     * Seven ttdp_banner_ ids follow, 2131298217 to 2131298223; ttdp_banner_up_text shares its stem
     * with color.ttdp_banner_up_text_color, which is a colour, not a view.
     */
    public static final int ttdp_banner_content_container = 2131298217;
    public static final int ttdp_banner_cover = 2131298218;
    public static final int ttdp_banner_empty_view = 2131298219;
    public static final int ttdp_banner_layout = 2131298220;
    public static final int ttdp_banner_title = 2131298221;
    public static final int ttdp_banner_title_layout = 2131298222;
    public static final int ttdp_banner_up_text = 2131298223;
    /**
     * The browser group has three ids, for close, error view and web view, at 2131298224 to
     * 2131298226.
     */
    public static final int ttdp_browser_close = 2131298224;
    public static final int ttdp_browser_error_view = 2131298225;
    public static final int ttdp_browser_web = 2131298226;
    /**
     * A second report-commit id, ttdp_layout_report_commit (2131298395), exists apart from this
     * button id; looking up one does not return the view tagged with the other.
     */
    public static final int ttdp_btn_report_commit = 2131298227;
    public static final int ttdp_bubble_text = 2131298228;
    /**
     * Same name as drawable.ttdp_close (2131231917); findViewById needs this value, and the
     * drawable one would compile but name an image.
     */
    public static final int ttdp_close = 2131298229;
    public static final int ttdp_container = 2131298230;
    /**
     * The ttdp_detail_text_ group runs from here to ttdp_detail_text_web_news, 14 ids from
     * 2131298231 to 2131298244; ad1 and ad2 are two separate ids, numbered one apart.
     */
    public static final int ttdp_detail_text_ad1 = 2131298231;
    public static final int ttdp_detail_text_ad2 = 2131298232;
    public static final int ttdp_detail_text_close = 2131298233;
    public static final int ttdp_detail_text_container = 2131298234;
    public static final int ttdp_detail_text_related_view = 2131298235;
    public static final int ttdp_detail_text_scroller_layout = 2131298236;
    public static final int ttdp_detail_text_source = 2131298237;
    /**
     * The status view has two sibling ids, status_error and status_loading, so a screen can
     * address each state's view on its own.
     */
    public static final int ttdp_detail_text_status = 2131298238;
    public static final int ttdp_detail_text_status_error = 2131298239;
    public static final int ttdp_detail_text_status_loading = 2131298240;
    public static final int ttdp_detail_text_title = 2131298241;
    public static final int ttdp_detail_text_web_comment = 2131298242;
    public static final int ttdp_detail_text_web_comment_error = 2131298243;
    public static final int ttdp_detail_text_web_news = 2131298244;
    /**
     * The ttdp_detail_video_ group runs for 20 ids, 2131298245 to 2131298264, starting with seven
     * ad-related views.
     */
    public static final int ttdp_detail_video_ad1 = 2131298245;
    public static final int ttdp_detail_video_ad2 = 2131298246;
    public static final int ttdp_detail_video_ad_back = 2131298247;
    public static final int ttdp_detail_video_ad_close_btn = 2131298248;
    public static final int ttdp_detail_video_ad_layout = 2131298249;
    public static final int ttdp_detail_video_ad_logo = 2131298250;
    public static final int ttdp_detail_video_ad_title = 2131298251;
    public static final int ttdp_detail_video_avatar = 2131298252;
    public static final int ttdp_detail_video_close = 2131298253;
    public static final int ttdp_detail_video_container = 2131298254;
    public static final int ttdp_detail_video_layout = 2131298255;
    public static final int ttdp_detail_video_look_more = 2131298256;
    public static final int ttdp_detail_video_name = 2131298257;
    public static final int ttdp_detail_video_player = 2131298258;
    public static final int ttdp_detail_video_ptime = 2131298259;
    public static final int ttdp_detail_video_related_view = 2131298260;
    public static final int ttdp_detail_video_scroller_layout = 2131298261;
    public static final int ttdp_detail_video_title = 2131298262;
    public static final int ttdp_detail_video_web_comment = 2131298263;
    public static final int ttdp_detail_video_web_comment_error = 2131298264;
    /**
     * 视频推荐 DislikeDialog布局
     */
    public static final int ttdp_dislike_bottom_arrow = 2131298265;
    /**
     * The dislike dialog ids include both a top and a bottom arrow, ttdp_dislike_top_arrow
     * (2131298272) and ttdp_dislike_bottom_arrow (2131298265), each its own view.
     */
    public static final int ttdp_dislike_content_view = 2131298266;
    public static final int ttdp_dislike_main_layout = 2131298267;
    public static final int ttdp_dislike_no_dislike_description = 2131298268;
    public static final int ttdp_dislike_no_dislike_icon = 2131298269;
    public static final int ttdp_dislike_no_dislike_item = 2131298270;
    public static final int ttdp_dislike_no_dislike_text = 2131298271;
    public static final int ttdp_dislike_top_arrow = 2131298272;
    /**
     * color.ttdp_divider (2131100379) has the same name; this one is the view id.
     */
    public static final int ttdp_divider = 2131298273;
    /**
     * Its name shares the dmt_loading stem with layout.ttdp_layout_dmt_loading (2131493536), which
     * is a layout, not this view.
     */
    public static final int ttdp_dmt_loading_double_loading_view = 2131298274;
    public static final int ttdp_draw_close = 2131298275;
    /**
     * The ttdp_draw_comment_ group has ten ids, 2131298276 to 2131298285;
     * ttdp_draw_comment_container and ttdp_draw_comment_container_layout are separate views.
     */
    public static final int ttdp_draw_comment_close = 2131298276;
    public static final int ttdp_draw_comment_container = 2131298277;
    public static final int ttdp_draw_comment_container_layout = 2131298278;
    public static final int ttdp_draw_comment_error_view = 2131298279;
    public static final int ttdp_draw_comment_frame = 2131298280;
    public static final int ttdp_draw_comment_line = 2131298281;
    public static final int ttdp_draw_comment_out = 2131298282;
    public static final int ttdp_draw_comment_swipeback = 2131298283;
    public static final int ttdp_draw_comment_title = 2131298284;
    public static final int ttdp_draw_comment_web = 2131298285;
    /**
     * 视频推荐 Draw相关布局
     */
    public static final int ttdp_draw_copy_link = 2131298286;
    public static final int ttdp_draw_error_view = 2131298287;
    /**
     * The ttdp_draw_item_ad_ group holds 16 ids, interrupted once by a comment, and most have a
     * namesake without ad_ below, for example ttdp_draw_item_ad_player (2131298301) and
     * ttdp_draw_item_player (2131298323); the pairs never share numbers.
     */
    public static final int ttdp_draw_item_ad_avatar = 2131298288;
    public static final int ttdp_draw_item_ad_comm_layout = 2131298289;
    public static final int ttdp_draw_item_ad_comment = 2131298290;
    public static final int ttdp_draw_item_ad_comment_icon = 2131298291;
    public static final int ttdp_draw_item_ad_control_layout = 2131298292;
    public static final int ttdp_draw_item_ad_frame = 2131298293;
    public static final int ttdp_draw_item_ad_interstitial = 2131298294;
    /**
     * 视频推荐 Draw广告布局
     */
    public static final int ttdp_draw_item_ad_l2 = 2131298295;
    public static final int ttdp_draw_item_ad_like = 2131298296;
    public static final int ttdp_draw_item_ad_like_button = 2131298297;
    public static final int ttdp_draw_item_ad_music_layout = 2131298298;
    public static final int ttdp_draw_item_ad_music_name = 2131298299;
    public static final int ttdp_draw_item_ad_music_name_layout = 2131298300;
    public static final int ttdp_draw_item_ad_player = 2131298301;
    public static final int ttdp_draw_item_ad_share = 2131298302;
    public static final int ttdp_draw_item_ad_share_icon = 2131298303;
    public static final int ttdp_draw_item_avatar = 2131298304;
    public static final int ttdp_draw_item_comment = 2131298305;
    public static final int ttdp_draw_item_comment_icon = 2131298306;
    public static final int ttdp_draw_item_control_layout = 2131298307;
    public static final int ttdp_draw_item_cover = 2131298308;
    /**
     * 视频推荐 Draw布局相关
     */
    public static final int ttdp_draw_item_desc = 2131298309;
    public static final int ttdp_draw_item_error = 2131298310;
    /**
     * ttdp_draw_item_l11 and ttdp_draw_item_l2 are separate ids, 2131298311 and 2131298312.
     */
    public static final int ttdp_draw_item_l11 = 2131298311;
    public static final int ttdp_draw_item_l2 = 2131298312;
    public static final int ttdp_draw_item_like = 2131298313;
    public static final int ttdp_draw_item_like_anim_layout = 2131298314;
    public static final int ttdp_draw_item_like_button = 2131298315;
    public static final int ttdp_draw_item_line_bar = 2131298316;
    public static final int ttdp_draw_item_live_frame = 2131298317;
    public static final int ttdp_draw_item_music_layout = 2131298318;
    public static final int ttdp_draw_item_music_name = 2131298319;
    public static final int ttdp_draw_item_music_name_layout = 2131298320;
    public static final int ttdp_draw_item_name = 2131298321;
    public static final int ttdp_draw_item_play = 2131298322;
    public static final int ttdp_draw_item_player = 2131298323;
    public static final int ttdp_draw_item_ringtone = 2131298324;
    public static final int ttdp_draw_item_ringtone_icon = 2131298325;
    public static final int ttdp_draw_item_ringtone_title = 2131298326;
    public static final int ttdp_draw_item_seek_layout = 2131298327;
    public static final int ttdp_draw_item_share = 2131298328;
    public static final int ttdp_draw_item_share_icon = 2131298329;
    /**
     * The ttdp_draw_item_video_ad_ group has 17 ids, 2131298330 to 2131298346, covering big and
     * small card layouts, buttons, texts and an over layout.
     */
    public static final int ttdp_draw_item_video_ad_big_card_layout = 2131298330;
    public static final int ttdp_draw_item_video_ad_btn = 2131298331;
    public static final int ttdp_draw_item_video_ad_btn_layout = 2131298332;
    public static final int ttdp_draw_item_video_ad_close = 2131298333;
    public static final int ttdp_draw_item_video_ad_content = 2131298334;
    public static final int ttdp_draw_item_video_ad_cover = 2131298335;
    public static final int ttdp_draw_item_video_ad_desc = 2131298336;
    public static final int ttdp_draw_item_video_ad_desc_tv = 2131298337;
    public static final int ttdp_draw_item_video_ad_icon = 2131298338;
    public static final int ttdp_draw_item_video_ad_logo = 2131298339;
    public static final int ttdp_draw_item_video_ad_over_layout = 2131298340;
    public static final int ttdp_draw_item_video_ad_play = 2131298341;
    public static final int ttdp_draw_item_video_ad_retry = 2131298342;
    public static final int ttdp_draw_item_video_ad_small_card_layout = 2131298343;
    public static final int ttdp_draw_item_video_ad_source = 2131298344;
    public static final int ttdp_draw_item_video_ad_source_layout = 2131298345;
    public static final int ttdp_draw_item_video_ad_title = 2131298346;
    /**
     * The two line bar ids, below and up, are 2131298347 and 2131298348.
     */
    public static final int ttdp_draw_linebar_line_below = 2131298347;
    public static final int ttdp_draw_linebar_line_up = 2131298348;
    public static final int ttdp_draw_pager = 2131298349;
    public static final int ttdp_draw_play_frame = 2131298350;
    /**
     * drawable.ttdp_draw_progress (2131231931) shares this name and is the progress image, not
     * this view.
     */
    public static final int ttdp_draw_progress = 2131298351;
    public static final int ttdp_draw_refresh = 2131298352;
    public static final int ttdp_draw_report_frame = 2131298353;
    /**
     * Five ttdp_draw_seekview_ ids follow, 2131298354 to 2131298358, for the seek bar, its
     * container and the current and total time tips.
     */
    public static final int ttdp_draw_seekview_seekbar = 2131298354;
    public static final int ttdp_draw_seekview_seekcontainer = 2131298355;
    public static final int ttdp_draw_seekview_tip_current = 2131298356;
    public static final int ttdp_draw_seekview_tip_layout = 2131298357;
    public static final int ttdp_draw_seekview_tip_total = 2131298358;
    public static final int ttdp_enter_live_icon = 2131298359;
    /**
     * ttdp_error_btn and ttdp_error_tip carry no screen prefix, unlike ids such as
     * ttdp_grid_error_view or ttdp_news_error_view.
     */
    public static final int ttdp_error_btn = 2131298360;
    public static final int ttdp_error_tip = 2131298361;
    /**
     * The ttdp_grid_ group runs for 16 ids, 2131298362 to 2131298377, from the error view to the
     * refresh view.
     */
    public static final int ttdp_grid_error_view = 2131298362;
    public static final int ttdp_grid_item_ad_frame = 2131298363;
    public static final int ttdp_grid_item_anchor_view = 2131298364;
    public static final int ttdp_grid_item_author = 2131298365;
    public static final int ttdp_grid_item_author_layout = 2131298366;
    public static final int ttdp_grid_item_avatar = 2131298367;
    public static final int ttdp_grid_item_close = 2131298368;
    public static final int ttdp_grid_item_cover = 2131298369;
    public static final int ttdp_grid_item_desc = 2131298370;
    public static final int ttdp_grid_item_layout = 2131298371;
    public static final int ttdp_grid_item_like = 2131298372;
    public static final int ttdp_grid_item_like_icon = 2131298373;
    public static final int ttdp_grid_layout = 2131298374;
    public static final int ttdp_grid_progress = 2131298375;
    public static final int ttdp_grid_recycler_view = 2131298376;
    public static final int ttdp_grid_refresh = 2131298377;
    public static final int ttdp_icon = 2131298378;
    public static final int ttdp_id_draw_video_music = 2131298379;
    public static final int ttdp_item_radio_btn = 2131298380;
    public static final int ttdp_iv_icon = 2131298381;
    /**
     * Seven ttdp_layer_bottom_ ids, 2131298382 to 2131298388; their stem matches
     * layout.ttdp_layer_bottom, and ttdp_layer_bottom_pg is separate from the layout and drawable
     * constants named ttdp_layer_bottom_progress.
     */
    public static final int ttdp_layer_bottom_container = 2131298382;
    public static final int ttdp_layer_bottom_current = 2131298383;
    public static final int ttdp_layer_bottom_fullscreen = 2131298384;
    public static final int ttdp_layer_bottom_pg = 2131298385;
    public static final int ttdp_layer_bottom_play_btn = 2131298386;
    public static final int ttdp_layer_bottom_seekbar = 2131298387;
    public static final int ttdp_layer_bottom_total = 2131298388;
    /**
     * Four ttdp_layer_error_ ids, 2131298389 to 2131298392, for the error, replay button, replay
     * layout and replay tip.
     */
    public static final int ttdp_layer_error_error = 2131298389;
    public static final int ttdp_layer_error_replay_btn = 2131298390;
    public static final int ttdp_layer_error_replay_layout = 2131298391;
    public static final int ttdp_layer_error_replay_tip = 2131298392;
    /**
     * 视频推荐 Fullscreen相关布局
     */
    public static final int ttdp_layer_fullscreen_title_back = 2131298393;
    public static final int ttdp_layer_fullscreen_title_title = 2131298394;
    public static final int ttdp_layout_report_commit = 2131298395;
    public static final int ttdp_like_btn_icon = 2131298396;
    public static final int ttdp_like_btn_line = 2131298397;
    /**
     * The ttdp_live_ group has ten ids, 2131298398 to 2131298407, with its own loading and error
     * views apart from the news and generic ones.
     */
    public static final int ttdp_live_card_item_ad_card = 2131298398;
    public static final int ttdp_live_card_item_frame = 2131298399;
    public static final int ttdp_live_card_refresh_layout = 2131298400;
    public static final int ttdp_live_card_rv = 2131298401;
    public static final int ttdp_live_error_toast_layout = 2131298402;
    public static final int ttdp_live_error_toast_text = 2131298403;
    public static final int ttdp_live_error_view = 2131298404;
    public static final int ttdp_live_follow_list_frame = 2131298405;
    public static final int ttdp_live_loading_layout = 2131298406;
    public static final int ttdp_live_loading_view = 2131298407;
    public static final int ttdp_ll_channel = 2131298408;
    public static final int ttdp_ll_report_original_link = 2131298409;
    /**
     * One of three loading view ids, with ttdp_live_loading_view (2131298407) and
     * ttdp_news_loading_view (2131298435); each addresses a different view.
     */
    public static final int ttdp_loading_view = 2131298410;
    public static final int ttdp_news_big_image = 2131298411;
    public static final int ttdp_news_bottom_divide_line = 2131298412;
    public static final int ttdp_news_bottom_layout = 2131298413;
    public static final int ttdp_news_comment_count = 2131298414;
    public static final int ttdp_news_comment_scroll_layout = 2131298415;
    public static final int ttdp_news_comment_text = 2131298416;
    public static final int ttdp_news_detail_close = 2131298417;
    public static final int ttdp_news_detail_frame = 2131298418;
    public static final int ttdp_news_detail_like_img = 2131298419;
    public static final int ttdp_news_detail_like_text = 2131298420;
    /**
     * Shares its stem with layout.ttdp_news_status_view (2131493543), which names a layout, not
     * this id.
     */
    public static final int ttdp_news_detail_status_view = 2131298421;
    public static final int ttdp_news_error_iv = 2131298422;
    public static final int ttdp_news_error_layout = 2131298423;
    /**
     * ttdp_news_error_toast_text on the next line has the same name as
     * string.ttdp_news_error_toast_text (2131821293); setText takes the string constant, and
     * findViewById takes this one.
     */
    public static final int ttdp_news_error_toast_layout = 2131298424;
    public static final int ttdp_news_error_toast_text = 2131298425;
    public static final int ttdp_news_error_tv = 2131298426;
    /**
     * layout.ttdp_news_error_view (2131493538) has this exact name; inflating needs the layout
     * value, finding the view needs this one.
     */
    public static final int ttdp_news_error_view = 2131298427;
    public static final int ttdp_news_full_ad_button_text = 2131298428;
    /**
     * 视频推荐 信息流广告布局
     */
    public static final int ttdp_news_item_ad_frame = 2131298429;
    /**
     * The _mix frame is a second ad frame id, 2131298430, next to ttdp_news_item_ad_frame
     * (2131298429).
     */
    public static final int ttdp_news_item_ad_frame_mix = 2131298430;
    public static final int ttdp_news_item_dislike = 2131298431;
    public static final int ttdp_news_item_view_layout = 2131298432;
    public static final int ttdp_news_ll_source = 2131298433;
    public static final int ttdp_news_ll_three_img = 2131298434;
    public static final int ttdp_news_loading_view = 2131298435;
    public static final int ttdp_news_refresh_layout = 2131298436;
    /**
     * Same name as layout.ttdp_news_refresh_view (2131493542); the two are different numbers for
     * the view and its layout.
     */
    public static final int ttdp_news_refresh_view = 2131298437;
    public static final int ttdp_news_related_item_ad_frame = 2131298438;
    public static final int ttdp_news_rv = 2131298439;
    public static final int ttdp_news_small_image = 2131298440;
    public static final int ttdp_news_source = 2131298441;
    public static final int ttdp_news_stick = 2131298442;
    public static final int ttdp_news_tab_channel = 2131298443;
    /**
     * The three image ids take consecutive numbers 2131298444 to 2131298446, but each is a
     * separate constant and no code here computes one from another.
     */
    public static final int ttdp_news_three_image1 = 2131298444;
    public static final int ttdp_news_three_image2 = 2131298445;
    public static final int ttdp_news_three_image3 = 2131298446;
    public static final int ttdp_news_title = 2131298447;
    public static final int ttdp_news_tv_video_duration = 2131298448;
    public static final int ttdp_news_video_image = 2131298449;
    public static final int ttdp_news_video_layout = 2131298450;
    public static final int ttdp_news_vp_content = 2131298451;
    /**
     * 视频推荐 推送弹窗
     */
    public static final int ttdp_push_cover = 2131298452;
    public static final int ttdp_push_layout = 2131298453;
    public static final int ttdp_push_title = 2131298454;
    public static final int ttdp_push_watch_text = 2131298455;
    /**
     * ttdp_rbottom_progress is distinct from ttdp_layer_bottom_pg and ttdp_grid_progress.
     */
    public static final int ttdp_rbottom_progress = 2131298456;
    public static final int ttdp_recycler_view = 2131298457;
    /**
     * Seven ttdp_report_ ids run to 2131298464; report views also use ttdp_btn_report_commit,
     * ttdp_layout_report_commit and ttdp_ll_report_original_link, which sit elsewhere in the list.
     */
    public static final int ttdp_report_complain_des = 2131298458;
    public static final int ttdp_report_des_count = 2131298459;
    public static final int ttdp_report_limit_sum = 2131298460;
    public static final int ttdp_report_list = 2131298461;
    public static final int ttdp_report_original_link = 2131298462;
    public static final int ttdp_report_original_link_layout = 2131298463;
    public static final int ttdp_report_scroll_container = 2131298464;
    /**
     * The three ttdp_rheader_ ids are 2131298465 to 2131298467.
     */
    public static final int ttdp_rheader_container = 2131298465;
    public static final int ttdp_rheader_image = 2131298466;
    public static final int ttdp_rheader_second = 2131298467;
    /**
     * Five ttdp_search_ ids, 2131298468 to 2131298472; ttdp_search_word and ttdp_search_words are
     * separate views.
     */
    public static final int ttdp_search_layout = 2131298468;
    public static final int ttdp_search_recycler_view = 2131298469;
    public static final int ttdp_search_title = 2131298470;
    public static final int ttdp_search_word = 2131298471;
    public static final int ttdp_search_words = 2131298472;
    /**
     * The two cancel ids differ only in their 1 and 2 suffixes and numbers 2131298473 and
     * 2131298474.
     */
    public static final int ttdp_share_layout_cancel1 = 2131298473;
    public static final int ttdp_share_layout_cancel2 = 2131298474;
    /**
     * 视频推荐 个性化推荐开关
     */
    public static final int ttdp_switch_personalized_recommendation = 2131298475;
    public static final int ttdp_text_chain_item_count = 2131298476;
    public static final int ttdp_text_chain_item_text = 2131298477;
    public static final int ttdp_title = 2131298478;
    public static final int ttdp_toast_tip = 2131298479;
    public static final int ttdp_top_left_container = 2131298480;
    public static final int ttdp_tv_cancel = 2131298481;
    public static final int ttdp_tv_desc = 2131298482;
    public static final int ttdp_tv_settle = 2131298483;
    public static final int ttdp_tv_title = 2131298484;
    /**
     * Matches string.ttdp_title_personalized_recommendation (2131821349) in stem only; this is the
     * view, and the string is its text resource.
     */
    public static final int ttdp_tv_title_personalized_recommendation = 2131298485;
    /**
     * Ten ttdp_video_card_ ids, 2131298486 to 2131298495.
     */
    public static final int ttdp_video_card_dislike = 2131298486;
    public static final int ttdp_video_card_footer_load_view = 2131298487;
    public static final int ttdp_video_card_footer_text = 2131298488;
    public static final int ttdp_video_card_item_ad_frame = 2131298489;
    public static final int ttdp_video_card_item_iv = 2131298490;
    public static final int ttdp_video_card_item_tv = 2131298491;
    public static final int ttdp_video_card_layout = 2131298492;
    public static final int ttdp_video_card_rv = 2131298493;
    public static final int ttdp_video_card_title_layout = 2131298494;
    public static final int ttdp_video_card_title_tv = 2131298495;
    /**
     * Eleven ttdp_video_single_card_ ids, 2131298496 to 2131298506, including four with the news_
     * infix.
     */
    public static final int ttdp_video_single_card_content_container = 2131298496;
    public static final int ttdp_video_single_card_empty_view = 2131298497;
    public static final int ttdp_video_single_card_iv = 2131298498;
    public static final int ttdp_video_single_card_news_cover = 2131298499;
    public static final int ttdp_video_single_card_news_duration = 2131298500;
    public static final int ttdp_video_single_card_news_other = 2131298501;
    public static final int ttdp_video_single_card_news_play = 2131298502;
    public static final int ttdp_video_single_card_news_title = 2131298503;
    public static final int ttdp_video_single_card_play = 2131298504;
    public static final int ttdp_video_single_card_tv = 2131298505;
    public static final int ttdp_video_single_card_tv_bg = 2131298506;
    public static final int ttdp_view_draw_guide_hand = 2131298507;
    public static final int ttdp_view_flipper = 2131298508;
    public static final int ttdp_view_music_layout_box = 2131298509;
    public static final int ttdp_view_music_layout_icon = 2131298510;
    public static final int ttdp_view_music_layout_note = 2131298511;
    /**
     * Last view id, 2131298512; the id range ends here.
     */
    public static final int ttdp_word_layout = 2131298512;
}
