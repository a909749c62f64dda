/*
 * Builds a single channel tab: a horizontal container that centers one single-line TextView, with
 * margins that depend on whether a fixed width was given. Callers construct it with a dp padding
 * and a width, then restyle the label through setters that all forward to titleView.
 * setStrokeWidth only has a visible effect together with the fill-and-stroke paint style chosen at
 * creation.
 */
package app.news.ui.tab.pager.channel.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;

import com.bytedance.sdk.dp.R;

import app.cache.util.ScreenUtils2;

/** 信息流顶部 channel tab view */
public class ChannelTabView extends LinearLayout {
    public TextView titleView;
    public int tabWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
    public int paddingDp = 10;

    /**
     * The page argument is stored as the horizontal padding in dp. Both values must be assigned
     * before initViews reads them.
     */
    public ChannelTabView(Context context, int page, int width) {
        super(context);
        paddingDp = page;
        tabWidth = width;
        initViews();
    }

    public void initViews() {
        Context context = getContext();

        setGravity(Gravity.CENTER);

        TextView textView = new TextView(context);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.ttdp_news_channel_text_size));
        textView.setFocusable(true);
        textView.setGravity(Gravity.CENTER);
        textView.setSingleLine();
        textView.setTextColor(context.getResources().getColor(R.color.ttdp_news_tab_text_color));
        textView.setIncludeFontPadding(false);
        // Fill-and-stroke makes the width later passed to setStrokeWidth thicken the glyphs, not
        // just outline them.
        textView.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);

        // 宽度自适应时左右留间距，固定宽度时不留
        int padding = (int) (ScreenUtils2.dp2px(paddingDp) + 0.5F);
        // Adding 0.5 before the int cast rounds to the nearest pixel, so 27.6 px becomes 28. A
        // fixed width drops the margins so the tab keeps exactly that width.
        if (tabWidth != ViewGroup.LayoutParams.WRAP_CONTENT) {
            padding = 0;
        }
        LayoutParams params = new LayoutParams(tabWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(padding, 0, padding, 0);
        params.gravity = Gravity.CENTER;

        titleView = textView;
        addView(titleView, params);
    }

    public void setStrokeWidth(float width) {
        // 用来设置描边宽度
        titleView.getPaint().setStrokeWidth(width);
        // 重新绘制
        titleView.invalidate();
    }

    public void setText(CharSequence text) {
        titleView.setText(text);
    }

    public void setTextColor(@ColorInt int color) {
        titleView.setTextColor(color);
    }

    /**
     * TextView.setTextSize(float) reads the value in sp, unlike the pixel unit used in initViews.
     */
    public void setTextSize(int size) {
        titleView.setTextSize(size);
    }

    public void setTextColor(ColorStateList colorStateList) {
        titleView.setTextColor(colorStateList);
    }
}
