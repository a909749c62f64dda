/*
 * Gives 85 layout resource names fixed int values, from 2131493480 to 2131493564, each one above
 * the value declared before it. Callers pass them to Activity.setContentView or
 * LayoutInflater.inflate, and then reach the views inside through the constants in the id class.
 * As static final ints they are inlined into callers by javac, so a changed value here reaches a
 * caller only after that caller is recompiled.
 */
package com.bytedance.sdk.dp;

public class layout {
    /**
     * Six ttdp_act_ layouts, 2131493480 to 2131493485, are followed by two named with activity_
     * instead, ttdp_activity_privacy_setting and ttdp_activity_report.
     */
    public static final int ttdp_act_author = 2131493480;
    public static final int ttdp_act_browser = 2131493481;
    /**
     * 视频推荐 短视频播放页
     */
    public static final int ttdp_act_draw_play = 2131493482;
    public static final int ttdp_act_fragment_container = 2131493483;
    public static final int ttdp_act_news_detail = 2131493484;
    public static final int ttdp_act_search = 2131493485;
    public static final int ttdp_activity_privacy_setting = 2131493486;
    public static final int ttdp_activity_report = 2131493487;
    public static final int ttdp_banner_view = 2131493488;
    public static final int ttdp_bubble_view = 2131493489;
    public static final int ttdp_dialog_privacy = 2131493490;
    public static final int ttdp_dislike_dialog_index_layout = 2131493491;
    public static final int ttdp_dislike_dialog_layout = 2131493492;
    public static final int ttdp_draw_share_layout = 2131493493;
    /**
     * The ttdp_frag_ layouts continue through ttdp_frag_report (2131493501);
     * ttdp_frag_draw_comment and ttdp_frag_draw_comment2 are two separate layouts.
     */
    public static final int ttdp_frag_detail_text = 2131493494;
    public static final int ttdp_frag_detail_video = 2131493495;
    public static final int ttdp_frag_draw = 2131493496;
    public static final int ttdp_frag_draw_comment = 2131493497;
    public static final int ttdp_frag_draw_comment2 = 2131493498;
    /**
     * 视频推荐 双列视频流的Frag页面
     */
    public static final int ttdp_frag_grid = 2131493499;
    public static final int ttdp_frag_live_card = 2131493500;
    /**
     * 视频推荐 举报相关页面(包含原文链接)
     */
    public static final int ttdp_frag_report = 2131493501;
    /**
     * The three ttdp_icd_ layouts, 2131493502 to 2131493504, carry names that match id
     * ttdp_draw_item_ringtone_title and the two video ad card ids, but they are layouts, not view
     * ids.
     */
    public static final int ttdp_icd_draw_item_ringtone_title = 2131493502;
    public static final int ttdp_icd_draw_item_video_ad_big_card = 2131493503;
    public static final int ttdp_icd_draw_item_video_ad_small_card = 2131493504;
    /**
     * Item layouts for the draw, grid and live lists run from here to ttdp_item_live_follow_list
     * (2131493516); draw video has four layouts, one plain and three ad forms.
     */
    public static final int ttdp_item_draw_video = 2131493505;
    public static final int ttdp_item_draw_video_ad = 2131493506;
    public static final int ttdp_item_draw_video_ad_native = 2131493507;
    public static final int ttdp_item_draw_video_ad_over_layout = 2131493508;
    public static final int ttdp_item_draw_video_live = 2131493509;
    public static final int ttdp_item_grid_ad = 2131493510;
    public static final int ttdp_item_grid_ad_card = 2131493511;
    public static final int ttdp_item_grid_video = 2131493512;
    public static final int ttdp_item_grid_video_card = 2131493513;
    public static final int ttdp_item_live_card = 2131493514;
    public static final int ttdp_item_live_card_ad = 2131493515;
    public static final int ttdp_item_live_follow_list = 2131493516;
    /**
     * 视频推荐 信息流广告layout
     */
    public static final int ttdp_item_news_ad = 2131493517;
    /**
     * ttdp_item_news_ad_mix is a second news ad layout, 2131493518, beside ttdp_item_news_ad.
     */
    public static final int ttdp_item_news_ad_mix = 2131493518;
    public static final int ttdp_item_news_big_image = 2131493519;
    public static final int ttdp_item_news_no_image = 2131493520;
    public static final int ttdp_item_news_related_ad = 2131493521;
    public static final int ttdp_item_news_related_image = 2131493522;
    public static final int ttdp_item_news_related_video = 2131493523;
    public static final int ttdp_item_news_small_image = 2131493524;
    public static final int ttdp_item_news_small_video = 2131493525;
    public static final int ttdp_item_news_three_image = 2131493526;
    public static final int ttdp_item_news_video = 2131493527;
    public static final int ttdp_item_report_list = 2131493528;
    public static final int ttdp_item_search_word = 2131493529;
    public static final int ttdp_item_share_dialog = 2131493530;
    public static final int ttdp_item_video_card_ad = 2131493531;
    /**
     * The four ttdp_layer_ layouts are 2131493532 to 2131493535; ttdp_layer_bottom_progress shares
     * its name with a drawable (2131231951).
     */
    public static final int ttdp_layer_bottom = 2131493532;
    public static final int ttdp_layer_bottom_progress = 2131493533;
    public static final int ttdp_layer_error = 2131493534;
    public static final int ttdp_layer_fullscreen_title = 2131493535;
    public static final int ttdp_layout_dmt_loading = 2131493536;
    public static final int ttdp_news_detail_like_layout = 2131493537;
    /**
     * id.ttdp_news_error_view (2131298427) has this name too; inflate with this value, look up
     * with that one.
     */
    public static final int ttdp_news_error_view = 2131493538;
    public static final int ttdp_news_frag_one_tab = 2131493539;
    public static final int ttdp_news_frag_tabs = 2131493540;
    public static final int ttdp_news_loadmore_view = 2131493541;
    /**
     * Same name as id.ttdp_news_refresh_view (2131298437), which addresses the view.
     */
    public static final int ttdp_news_refresh_view = 2131493542;
    public static final int ttdp_news_status_view = 2131493543;
    public static final int ttdp_push_view = 2131493544;
    public static final int ttdp_text_chain_item = 2131493545;
    public static final int ttdp_text_chain_view = 2131493546;
    /**
     * The ttdp_video_card_ layouts include separate empty, item, footer and header layouts,
     * 2131493547 to 2131493550, and ttdp_video_card_view.
     */
    public static final int ttdp_video_card_empty_item = 2131493547;
    public static final int ttdp_video_card_item = 2131493548;
    public static final int ttdp_video_card_item_footer = 2131493549;
    public static final int ttdp_video_card_item_header = 2131493550;
    public static final int ttdp_video_card_view = 2131493551;
    public static final int ttdp_video_single_card_news_view = 2131493552;
    public static final int ttdp_video_single_card_view = 2131493553;
    public static final int ttdp_view_draw_ad_comm_layout = 2131493554;
    public static final int ttdp_view_draw_guide = 2131493555;
    public static final int ttdp_view_draw_line_bar = 2131493556;
    public static final int ttdp_view_draw_seek = 2131493557;
    public static final int ttdp_view_error = 2131493558;
    public static final int ttdp_view_like_layout = 2131493559;
    public static final int ttdp_view_loadmore = 2131493560;
    public static final int ttdp_view_music_layout = 2131493561;
    public static final int ttdp_view_refresh = 2131493562;
    /**
     * Two toast layouts, 2131493563 and 2131493564, with the second carrying the draw suffix;
     * drawable has the similarly named ttdp_shape_toast and ttdp_shape_toast_draw.
     */
    public static final int ttdp_view_toast = 2131493563;
    public static final int ttdp_view_toast_draw = 2131493564;
}
