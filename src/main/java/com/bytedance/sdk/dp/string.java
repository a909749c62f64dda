/*
 * Gives 69 string resource names fixed int values, from 2131821285 to 2131821353, each one above
 * the value declared before it. Callers use them with Context.getString, Resources.getString or
 * TextView.setText(int), which looks up the text instead of printing the number. These are
 * compile-time constants inlined by javac, so a caller sees a new value only after it is
 * recompiled.
 */
package com.bytedance.sdk.dp;

public class string {
    public static final int ttdp_back_tip = 2131821285;
    public static final int ttdp_complete = 2131821286;
    /**
     * 视频推荐 弹窗提示文字
     */
    public static final int ttdp_dislike_index_dislike_hint = 2131821287;
    public static final int ttdp_dislike_index_dislike_text = 2131821288;
    /**
     * ttdp_dislike_toast and ttdp_dislike_video are separate strings, 2131821289 and 2131821290.
     */
    public static final int ttdp_dislike_toast = 2131821289;
    public static final int ttdp_dislike_video = 2131821290;
    public static final int ttdp_draw_item_native_ad_click_retry_text = 2131821291;
    public static final int ttdp_news_draw_video_text = 2131821292;
    /**
     * id.ttdp_news_error_toast_text (2131298425) has this exact name; this value is the text and
     * that one is the view that shows it.
     */
    public static final int ttdp_news_error_toast_text = 2131821293;
    /**
     * 视频推荐 收藏点赞功能string
     */
    public static final int ttdp_news_favor_cancel_text = 2131821294;
    public static final int ttdp_news_favor_success_text = 2131821295;
    public static final int ttdp_news_favor_text = 2131821296;
    /**
     * The has_favor and has_like strings sit apart from ttdp_news_favor_text and
     * ttdp_news_like_text, so each state has its own text resource.
     */
    public static final int ttdp_news_has_favor_text = 2131821297;
    public static final int ttdp_news_has_like_text = 2131821298;
    public static final int ttdp_news_like_text = 2131821299;
    /**
     * 视频推荐 资讯页面加载文字
     */
    public static final int ttdp_news_loading_text = 2131821300;
    public static final int ttdp_news_no_data = 2131821301;
    public static final int ttdp_news_no_network_tip = 2131821302;
    /**
     * The no-update toast (2131821303) and the two update toasts (2131821306 and 2131821307) are
     * three distinct strings, one of them for recommendation.
     */
    public static final int ttdp_news_no_update_toast_text = 2131821303;
    public static final int ttdp_news_share_text = 2131821304;
    /**
     * 资讯列表页 置顶文字提示
     */
    public static final int ttdp_news_stick_text = 2131821305;
    public static final int ttdp_news_update_toast_text = 2131821306;
    public static final int ttdp_news_update_toast_text_for_recommendation = 2131821307;
    public static final int ttdp_no_more_data_tip = 2131821308;
    public static final int ttdp_open_live_from_micro_video_failed_hint = 2131821309;
    public static final int ttdp_privacy_desc = 2131821310;
    public static final int ttdp_red_first_tip = 2131821311;
    public static final int ttdp_report_fail_tip = 2131821312;
    /**
     * 举报string
     */
    public static final int ttdp_report_item_select_tip = 2131821313;
    /**
     * One of three no-network tips: ttdp_news_no_network_tip (2131821302), this one and
     * ttdp_str_no_network_tip (2131821339) each hold their own text.
     */
    public static final int ttdp_report_no_network_tip = 2131821314;
    public static final int ttdp_report_original_correct_link_tip = 2131821315;
    public static final int ttdp_report_original_link_tip = 2131821316;
    public static final int ttdp_report_success_tip = 2131821317;
    public static final int ttdp_request_fail_tip = 2131821318;
    public static final int ttdp_search_related = 2131821319;
    public static final int ttdp_str_author_page_error = 2131821320;
    public static final int ttdp_str_back = 2131821321;
    public static final int ttdp_str_cancel = 2131821322;
    public static final int ttdp_str_choose = 2131821323;
    /**
     * ttdp_str_comment_count and ttdp_str_comment_count2 are two resources, 2131821324 and
     * 2131821325; whether either takes format arguments depends on its text.
     */
    public static final int ttdp_str_comment_count = 2131821324;
    public static final int ttdp_str_comment_count2 = 2131821325;
    /**
     * The tag1 and tag2 comment strings differ only by suffix; ttdp_str_share_tag1 (2131821346)
     * has no second form.
     */
    public static final int ttdp_str_comment_tag1 = 2131821326;
    public static final int ttdp_str_comment_tag2 = 2131821327;
    public static final int ttdp_str_copy_success = 2131821328;
    public static final int ttdp_str_copylink = 2131821329;
    public static final int ttdp_str_draw_comment_error = 2131821330;
    public static final int ttdp_str_draw_guide = 2131821331;
    public static final int ttdp_str_draw_more = 2131821332;
    public static final int ttdp_str_draw_ringtone = 2131821333;
    public static final int ttdp_str_error_tip1 = 2131821334;
    public static final int ttdp_str_look_more = 2131821335;
    /**
     * ttdp_str_network_error and ttdp_str_network_error_retry are two texts, numbered one apart.
     */
    public static final int ttdp_str_network_error = 2131821336;
    public static final int ttdp_str_network_error_retry = 2131821337;
    public static final int ttdp_str_no_comment_tip = 2131821338;
    public static final int ttdp_str_no_network_tip = 2131821339;
    public static final int ttdp_str_no_wifi_tip = 2131821340;
    public static final int ttdp_str_privacy_setting = 2131821341;
    public static final int ttdp_str_report = 2131821342;
    public static final int ttdp_str_retry = 2131821343;
    public static final int ttdp_str_seek_net_tip = 2131821344;
    public static final int ttdp_str_settle = 2131821345;
    public static final int ttdp_str_share_tag1 = 2131821346;
    public static final int ttdp_str_video_error = 2131821347;
    public static final int ttdp_str_video_replay = 2131821348;
    /**
     * Shares its stem with id.ttdp_tv_title_personalized_recommendation (2131298485); pass this
     * one to setText.
     */
    public static final int ttdp_title_personalized_recommendation = 2131821349;
    public static final int ttdp_today_hot = 2131821350;
    public static final int ttdp_video_card_load_text = 2131821351;
    public static final int ttdp_video_card_refresh_text = 2131821352;
    /**
     * Last string constant, 2131821353.
     */
    public static final int ttdp_video_card_text = 2131821353;
}
