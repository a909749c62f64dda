package com.baidu.mobads.sdk.internal.b;

import com.text.decode.StringDecoder;
import com.baidu.mobads.proxy.R;
import com.baidu.mobads.sdk.api.IOAdEvent;
import com.baidu.mobads.sdk.api.IOAdEventListener;

import app.text.decrypt.StringDecrypt;

import java.util.Map;

public class a implements IOAdEventListener {

  // 按事件类型解析请求的资源名，并把结果写回事件数据
  @Override
  public void run(IOAdEvent event) {
    if (event != null) {
      String type = event.getType();
      Map<String, Object> data = event.getData();
      String name = (String) data.get(StringDecoder.decodeBytes(new byte[]{}, 83));
      Integer value = null;
      if (StringDecoder.decodeBytes(new byte[]{}, 200).equals(type)) {
        value = a(name);
      } else if (StringDecrypt.decrypt2(new byte[]{}, 205).equals(type)) {
        value = b(name);
      } else if (StringDecoder.decodeBytes(new byte[]{}, 148).equals(type)) {
        value = c(name);
      } else if (StringDecrypt.decrypt2(new byte[]{}, 234).equals(type)) {
        value = d(name);
      }
      data.put(StringDecrypt.decrypt2(new byte[]{}, 203), value);
    }
  }

  private Integer b(String name) {
    return null;
  }

  private Integer c(String name) {
    return null;
  }

  private Integer d(String name) {
    return null;
  }

  // 资源名到 drawable id 的映射，未匹配时返回 null
  private Integer a(final String name) {
    if (StringDecoder.decodeBytes(new byte[]{}, 189).equals(name)) {
      return R.drawable.bd_bg_blur_white;
    } else if (StringDecoder.decodeBytes(new byte[]{}, 118).equals(name)) {
      return R.drawable.bd_bg_app_icon;
    } else if (StringDecoder.decodeBytes(new byte[]{}, 98).equals(name)) {
      return R.drawable.bd_bg_hot_recommendation;
    } else if (StringDecrypt.decrypt2(new byte[]{}, 164).equals(name)) {
      return R.drawable.bd_bg_black_round_rectangle;
    } else if (StringDecoder.decodeBytes(new byte[]{}, 170).equals(name)) {
      return R.drawable.bd_ic_video_play;
    } else if (StringDecoder.decodeBytes(new byte[]{}, 125).equals(name)) {
      return R.drawable.bd_ic_stars;
    } else if (StringDecrypt.decrypt2(new byte[]{}, 5).equals(name)) {
      return R.drawable.bd_ic_fallback;
    } else if (StringDecoder.decodeBytes(new byte[]{}, 229).equals(name)) {
      return R.drawable.bd_ic_guide_circle;
    } else if (StringDecrypt.decrypt2(new byte[]{}, 120).equals(name)) {
      return R.drawable.bd_ic_guide_finger;
    } else if (StringDecoder.decodeBytes(new byte[]{}, 242).equals(name)) {
      return R.drawable.bd_ic_white_play;
    } else if (StringDecoder.decodeBytes(new byte[]{}, 63).equals(name)) {
      return R.drawable.bd_ic_white_pause;
    } else if (StringDecrypt.decrypt2(new byte[]{}, 203).equals(name)) {
      return R.drawable.bd_ic_white_apo;
    } else if (StringDecoder.decodeBytes(new byte[]{}, 115).equals(name)) {
      return R.drawable.bd_ic_white_dl;
    } else if (StringDecoder.decodeBytes(new byte[]{}, 189).equals(name)) {
      return R.drawable.bd_ic_white_link;
    } else if (StringDecoder.decodeBytes(new byte[]{}, 94).equals(name)) {
      return R.drawable.bd_ic_white_fullscreen_shrink;
    } else if (StringDecrypt.decrypt2(new byte[]{}, 55).equals(name)) {
      return R.drawable.bd_ic_white_fullscreen_stretch;
    } else if (StringDecoder.decodeBytes(new byte[]{}, 12).equals(name)) {
      return R.drawable.bd_ic_black_cross;
    } else if (StringDecrypt.decrypt2(new byte[]{}, 176).equals(name)) {
      return R.drawable.bd_ic_white_cross_dark_round;
    } else if (StringDecoder.decodeBytes(new byte[]{}, 82).equals(name)) {
      return R.drawable.bd_rsp_big_red_heart;
    } else if (StringDecrypt.decrypt2(new byte[]{}, 159).equals(name)) {
      return R.drawable.bd_rsp_small_red_heart;
    } else if (StringDecrypt.decrypt2(new byte[]{}, 209).equals(name)) {
      return R.drawable.bd_ic_gray_cross;
    } else if (StringDecoder.decodeBytes(new byte[]{}, 33).equals(name)) {
      return R.drawable.bd_ic_light_gray_cross;
    } else if (StringDecoder.decodeBytes(new byte[]{}, 81).equals(name)) {
      return R.drawable.bd_ic_white_cross;
    } else if (StringDecoder.decodeBytes(new byte[]{}, 81).equals(name)) {
      return R.drawable.bd_ic_gray_complaints;
    } else if (StringDecrypt.decrypt2(new byte[]{}, 69).equals(name)) {
      return R.drawable.bd_ic_gray_low_quality;
    } else if (StringDecoder.decodeBytes(new byte[]{}, 8).equals(name)) {
      return R.drawable.bd_ic_gray_repeat;
    } else if (StringDecrypt.decrypt2(new byte[]{}, 58).equals(name)) {
      return R.drawable.bd_ic_gray_unlike;
    } else if (StringDecrypt.decrypt2(new byte[]{}, 108).equals(name)) {
      return R.drawable.bd_ic_white_ad_logo_gray_bg;
    } else if (StringDecrypt.decrypt2(new byte[]{}, 96).equals(name)) {
      return R.drawable.bd_ic_white_bqt_logo_gray_bg;
    } else if (StringDecoder.decodeBytes(new byte[]{}, 36).equals(name)) {
      return R.drawable.bd_ic_white_shake_gesture;
    } else if (StringDecoder.decodeBytes(new byte[]{}, 164).equals(name)) {
      return R.drawable.bd_ic_arrow_up;
    } else if (StringDecoder.decodeBytes(new byte[]{}, 41).equals(name)) {
      return R.drawable.bd_ic_blue_no_ad;
    } else if (StringDecrypt.decrypt2(new byte[]{}, 76).equals(name)) {
      return R.drawable.bd_ic_fallback_gray;
    } else if (StringDecoder.decodeBytes(new byte[]{}, 82).equals(name)) {
      return R.drawable.bd_ic_gift_box;
    } else if (StringDecoder.decodeBytes(new byte[]{}, 95).equals(name)) {
      return R.drawable.bd_ic_gift_ribbon;
    } else if (StringDecoder.decodeBytes(new byte[]{}, 221).equals(name)) {
      return R.drawable.bd_ic_gold_star;
    } else if (StringDecoder.decodeBytes(new byte[]{}, 206).equals(name)) {
      return R.drawable.bd_ic_gray_left_quot;
    } else if (StringDecoder.decodeBytes(new byte[]{}, 72).equals(name)) {
      return R.drawable.bd_ic_gray_right_quot;
    } else if (StringDecoder.decodeBytes(new byte[]{}, 253).equals(name)) {
      return R.drawable.bd_ic_gray_star;
    } else if (StringDecoder.decodeBytes(new byte[]{}, 15).equals(name)) {
      return R.drawable.bd_ic_half_gold_star;
    } else if (StringDecrypt.decrypt2(new byte[]{}, 176).equals(name)) {
      return R.drawable.bd_ic_orange_cross;
    } else if (StringDecoder.decodeBytes(new byte[]{}, 28).equals(name)) {
      return R.drawable.bd_ic_twist_phone;
    } else if (StringDecrypt.decrypt2(new byte[]{}, 226).equals(name)) {
      return R.drawable.bd_ic_white_ad_logo;
    } else if (StringDecrypt.decrypt2(new byte[]{}, 153).equals(name)) {
      return R.drawable.bd_ic_white_answer_error;
    } else if (StringDecoder.decodeBytes(new byte[]{}, 209).equals(name)) {
      return R.drawable.bd_ic_white_answer_right;
    } else if (StringDecoder.decodeBytes(new byte[]{}, 36).equals(name)) {
      return R.drawable.bd_ic_white_cross_in_circle;
    } else if (StringDecrypt.decrypt2(new byte[]{}, 241).equals(name)) {
      return R.drawable.bd_ic_black_arrow_left;
    } else if (StringDecoder.decodeBytes(new byte[]{}, 163).equals(name)) {
      return R.drawable.bd_ic_black_three_points;
    } else if (StringDecoder.decodeBytes(new byte[]{}, 130).equals(name)) {
      return R.drawable.bd_ic_gray_ad;
    } else if (StringDecoder.decodeBytes(new byte[]{}, 4).equals(name)) {
      return R.drawable.bd_ic_gray_ad_logo;
    } else if (StringDecoder.decodeBytes(new byte[]{}, 52).equals(name)) {
      return R.drawable.bd_ic_gray_bqt_logo;
    } else if (StringDecoder.decodeBytes(new byte[]{}, 97).equals(name)) {
      return R.drawable.bd_ic_gray_cross_black_round;
    } else if (StringDecoder.decodeBytes(new byte[]{}, 18).equals(name)) {
      return R.drawable.bd_ic_gray_cross_white_oval;
    } else if (StringDecrypt.decrypt2(new byte[]{}, 74).equals(name)) {
      return R.drawable.bd_ic_gray_logo;
    } else if (StringDecoder.decodeBytes(new byte[]{}, 79).equals(name)) {
      return R.drawable.bd_ic_slide_arrow_duplicate;
    } else if (StringDecoder.decodeBytes(new byte[]{}, 175).equals(name)) {
      return R.drawable.bd_ic_slide_arrow_point;
    } else if (StringDecoder.decodeBytes(new byte[]{}, 211).equals(name)) {
      return R.drawable.bd_ic_white_ad_gray_bg;
    } else if (StringDecoder.decodeBytes(new byte[]{}, 246).equals(name)) {
      return R.drawable.bd_ic_white_arrow_left;
    } else if (StringDecoder.decodeBytes(new byte[]{}, 188).equals(name)) {
      return R.drawable.bd_ic_white_arrow_right;
    } else if (StringDecoder.decodeBytes(new byte[]{}, 118).equals(name)) {
      return R.drawable.bd_ic_white_bqt_gray_bg;
    } else if (StringDecoder.decodeBytes(new byte[]{}, 203).equals(name)) {
      return R.drawable.bd_ic_white_bqt_logo;
    } else if (StringDecrypt.decrypt2(new byte[]{}, 79).equals(name)) {
      return R.drawable.bd_ic_white_comments;
    } else if (StringDecrypt.decrypt2(new byte[]{}, 231).equals(name)) {
      return R.drawable.bd_ic_white_cross_circle_shadow;
    } else if (StringDecoder.decodeBytes(new byte[]{}, 62).equals(name)) {
      return R.drawable.bd_ic_white_finger_shadow;
    } else if (StringDecoder.decodeBytes(new byte[]{}, 93).equals(name)) {
      return R.drawable.bd_ic_white_logo;
    } else if (StringDecoder.decodeBytes(new byte[]{}, 57).equals(name)) {
      return R.drawable.bd_ic_white_logo_gray_bg;
    } else if (StringDecrypt.decrypt2(new byte[]{}, 185).equals(name)) {
      return R.drawable.bd_ic_white_pause_gray_round;
    } else if (StringDecoder.decodeBytes(new byte[]{}, 168).equals(name)) {
      return R.drawable.bd_ic_white_replay;
    } else if (StringDecoder.decodeBytes(new byte[]{}, 214).equals(name)) {
      return R.drawable.bd_ic_white_replay_gray_round;
    } else if (StringDecrypt.decrypt2(new byte[]{}, 239).equals(name)) {
      return R.drawable.bd_ic_white_speed075;
    } else if (StringDecoder.decodeBytes(new byte[]{}, 243).equals(name)) {
      return R.drawable.bd_ic_white_speed100;
    } else if (StringDecrypt.decrypt2(new byte[]{}, 89).equals(name)) {
      return R.drawable.bd_ic_white_speed125;
    } else if (StringDecrypt.decrypt2(new byte[]{}, 160).equals(name)) {
      return R.drawable.bd_ic_white_speed150;
    } else if (StringDecrypt.decrypt2(new byte[]{}, 189).equals(name)) {
      return R.drawable.bd_ic_white_speed175;
    } else if (StringDecrypt.decrypt2(new byte[]{}, 81).equals(name)) {
      return R.drawable.bd_ic_white_speed200;
    } else if (StringDecrypt.decrypt2(new byte[]{}, 33).equals(name)) {
      return R.drawable.bd_ic_white_three_points;
    } else if (StringDecoder.decodeBytes(new byte[]{}, 43).equals(name)) {
      return R.drawable.bd_ic_white_voice;
    } else if (StringDecoder.decodeBytes(new byte[]{}, 48).equals(name)) {
      return R.drawable.bd_ic_white_voice_mute;
    } else if (StringDecrypt.decrypt2(new byte[]{}, 43).equals(name)) {
      return R.drawable.bd_ic_yellow_dl_black_bg;
    } else if (StringDecoder.decodeBytes(new byte[]{}, 35).equals(name)) {
      return R.drawable.bd_ic_yellow_lp_black_bg;
    }
    return null;
  }

  public static class a_2 {
    public static final String a = StringDecrypt.decrypt2(new byte[]{}, 40);
    public static final String b = StringDecoder.decodeBytes(new byte[]{}, 110);
    public static final String c = StringDecrypt.decrypt2(new byte[]{}, 49);
    public static final String d = StringDecoder.decodeBytes(new byte[]{}, 245);
    public static final String e = StringDecrypt.decrypt2(new byte[]{}, 224);
    public static final String f = StringDecrypt.decrypt2(new byte[]{}, 0);
    public static final String g = StringDecoder.decodeBytes(new byte[]{}, 235);
    public static final String h = StringDecrypt.decrypt2(new byte[]{}, 187);
    public static final String i = StringDecrypt.decrypt2(new byte[]{}, 97);
    public static final String j = StringDecrypt.decrypt2(new byte[]{}, 84);
    public static final String k = StringDecoder.decodeBytes(new byte[]{}, 21);
    public static final String l = StringDecoder.decodeBytes(new byte[]{}, 56);
    public static final String m = StringDecrypt.decrypt2(new byte[]{}, 74);
    public static final String n = StringDecoder.decodeBytes(new byte[]{}, 86);
    public static final String o = StringDecoder.decodeBytes(new byte[]{}, 83);
    public static final String p = StringDecoder.decodeBytes(new byte[]{}, 19);
    public static final String q = StringDecoder.decodeBytes(new byte[]{}, 58);
    public static final String r = StringDecoder.decodeBytes(new byte[]{}, 21);
    public static final String s = StringDecoder.decodeBytes(new byte[]{}, 212);
    public static final String t = StringDecoder.decodeBytes(new byte[]{}, 185);
    public static final String u = StringDecrypt.decrypt2(new byte[]{}, 92);
    public static final String v = StringDecrypt.decrypt2(new byte[]{}, 123);
    public static final String w = StringDecoder.decodeBytes(new byte[]{}, 229);
    public static final String x = StringDecrypt.decrypt2(new byte[]{}, 235);
    public static final String y = StringDecrypt.decrypt2(new byte[]{}, 36);
    public static final String z = StringDecrypt.decrypt2(new byte[]{}, 106);
    public static final String A = StringDecrypt.decrypt2(new byte[]{}, 29);
    public static final String B = StringDecoder.decodeBytes(new byte[]{}, 151);
    public static final String C = StringDecoder.decodeBytes(new byte[]{}, 34);
    public static final String D = StringDecoder.decodeBytes(new byte[]{}, 24);
    public static final String E = StringDecoder.decodeBytes(new byte[]{}, 111);
    public static final String F = StringDecoder.decodeBytes(new byte[]{}, 150);
    public static final String G = StringDecoder.decodeBytes(new byte[]{}, 239);
    public static final String H = StringDecoder.decodeBytes(new byte[]{}, 193);
    public static final String I = StringDecoder.decodeBytes(new byte[]{}, 47);
    public static final String J = StringDecoder.decodeBytes(new byte[]{}, 29);
    public static final String K = StringDecrypt.decrypt2(new byte[]{}, 144);
    public static final String L = StringDecrypt.decrypt2(new byte[]{}, 22);
    public static final String M = StringDecrypt.decrypt2(new byte[]{}, 233);
    public static final String N = StringDecoder.decodeBytes(new byte[]{}, 70);
    public static final String O = StringDecrypt.decrypt2(new byte[]{}, 98);
    public static final String P = StringDecrypt.decrypt2(new byte[]{}, 27);
    public static final String Q = StringDecrypt.decrypt2(new byte[]{}, 25);
    public static final String R = StringDecoder.decodeBytes(new byte[]{}, 28);
    public static final String S = StringDecrypt.decrypt2(new byte[]{}, 12);
    public static final String T = StringDecrypt.decrypt2(new byte[]{}, 251);
    public static final String U = StringDecoder.decodeBytes(new byte[]{}, 93);
    public static final String V = StringDecrypt.decrypt2(new byte[]{}, 150);
    public static final String W = StringDecoder.decodeBytes(new byte[]{}, 45);
    public static final String X = StringDecrypt.decrypt2(new byte[]{}, 89);
    public static final String Y = StringDecoder.decodeBytes(new byte[]{}, 21);
    public static final String Z = StringDecoder.decodeBytes(new byte[]{}, 185);
    public static final String aa = StringDecoder.decodeBytes(new byte[]{}, 222);
    public static final String ab = StringDecrypt.decrypt2(new byte[]{}, 243);
    public static final String ac = StringDecoder.decodeBytes(new byte[]{}, 67);
    public static final String ad = StringDecoder.decodeBytes(new byte[]{}, 55);
    public static final String ae = StringDecoder.decodeBytes(new byte[]{}, 112);
    public static final String af = StringDecrypt.decrypt2(new byte[]{}, 161);
    public static final String ag = StringDecoder.decodeBytes(new byte[]{}, 168);
    public static final String ah = StringDecoder.decodeBytes(new byte[]{}, 239);
    public static final String ai = StringDecoder.decodeBytes(new byte[]{}, 96);
    public static final String aj = StringDecrypt.decrypt2(new byte[]{}, 225);
    public static final String ak = StringDecrypt.decrypt2(new byte[]{}, 119);
    public static final String al = StringDecrypt.decrypt2(new byte[]{}, 58);
    public static final String am = StringDecoder.decodeBytes(new byte[]{}, 66);
    public static final String an = StringDecoder.decodeBytes(new byte[]{}, 248);
    public static final String ao = StringDecrypt.decrypt2(new byte[]{}, 175);
    public static final String ap = StringDecrypt.decrypt2(new byte[]{}, 197);
    public static final String aq = StringDecrypt.decrypt2(new byte[]{}, 137);
    public static final String ar = StringDecoder.decodeBytes(new byte[]{}, 108);
    public static final String as = StringDecrypt.decrypt2(new byte[]{}, 181);
    public static final String at = StringDecrypt.decrypt2(new byte[]{}, 225);
    public static final String au = StringDecrypt.decrypt2(new byte[]{}, 176);
    public static final String av = StringDecrypt.decrypt2(new byte[]{}, 67);
    public static final String aw = StringDecoder.decodeBytes(new byte[]{}, 137);
    public static final String ax = StringDecoder.decodeBytes(new byte[]{}, 46);
    public static final String ay = StringDecoder.decodeBytes(new byte[]{}, 176);
    public static final String az = StringDecoder.decodeBytes(new byte[]{}, 210);
    public static final String aA = StringDecoder.decodeBytes(new byte[]{}, 76);
    public static final String aB = StringDecoder.decodeBytes(new byte[]{}, 66);
  }
}
