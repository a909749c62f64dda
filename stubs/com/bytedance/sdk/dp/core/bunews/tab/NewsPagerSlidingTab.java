package com.bytedance.sdk.dp.core.bunews.tab;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Stand-in for the content SDK's tab strip of the news tabs: one text per page of its pager (the titles come from the
 * adapter's tabs when it hands them out), a tap selects the page, and a bar under the selected tab marks it.
 */
public class NewsPagerSlidingTab extends HorizontalScrollView {
    public final LinearLayout strip;
    public final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public ViewPager viewPager;
    public ViewPager.OnPageChangeListener pageChangeListener;
    public int indicatorWidth;
    public int selected;
    public boolean roundCorner;
    public boolean indicatorAnim;

    public NewsPagerSlidingTab(Context context) {
        this(context, null);
    }

    public NewsPagerSlidingTab(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setWillNotDraw(false);
        strip = new LinearLayout(context);
        strip.setOrientation(LinearLayout.HORIZONTAL);
        addView(strip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        indicatorPaint.setColor(0xFFF04142);
    }

    public void setViewPager(NewsViewPager pager) {
        viewPager = pager;
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float offset, int offsetPixels) {
                if (pageChangeListener != null) pageChangeListener.onPageScrolled(position, offset, offsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                select(position);
                if (pageChangeListener != null) pageChangeListener.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (pageChangeListener != null) pageChangeListener.onPageScrollStateChanged(state);
            }
        });
        notifyDataSetChanged();
    }

    public void notifyDataSetChanged() {
        strip.removeAllViews();
        PagerAdapter adapter = viewPager == null ? null : viewPager.getAdapter();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            int pad = (int) (12 * getResources().getDisplayMetrics().density);
            tab.setPadding(pad, 0, pad, 0);
            garteVia_2 info = adapter instanceof garteVia_2.iLILL1Lill ? ((garteVia_2.iLILL1Lill) adapter).a(i) : null;
            tab.setText(info != null ? info.IILLlIl() : adapter.getPageTitle(i));
            tab.setOnClickListener(v -> viewPager.setCurrentItem(position));
            strip.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }
        select(viewPager.getCurrentItem());
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        pageChangeListener = listener;
    }

    public void setIndicatorColor(int color) {
        indicatorPaint.setColor(color);
        invalidate();
    }

    public void setIndicatorWidth(int width) {
        indicatorWidth = width;
        invalidate();
    }

    public void setRoundCornor(boolean round) {
        roundCorner = round;
    }

    public void setEnableIndicatorAnim(boolean enable) {
        indicatorAnim = enable;
    }

    private void select(int position) {
        selected = position;
        for (int i = 0; i < strip.getChildCount(); i++) {
            strip.getChildAt(i).setSelected(i == position);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = strip.getChildAt(selected);
        if (tab == null) {
            return;
        }
        int width = indicatorWidth > 0 ? indicatorWidth : tab.getWidth();
        float center = tab.getLeft() + tab.getWidth() / 2f;
        float height = 3 * getResources().getDisplayMetrics().density;
        canvas.drawRect(center - width / 2f, getHeight() - height, center + width / 2f, getHeight(), indicatorPaint);
    }

    /** One tab: its channel and the title it shows. */
    public static class garteVia_2 {
        public final String channel;
        public String title;

        public garteVia_2(String channel, String title) {
            this.channel = channel;
            this.title = title;
        }

        public String iLILL1Lill() {
            return channel;
        }

        public String IILLlIl() {
            return title;
        }

        public void ILLlLIllLl1l(String title) {
            this.title = title;
        }

        /** An adapter that hands out the tab of each page. */
        public interface iLILL1Lill {
            garteVia_2 a(int position);
        }
    }
}
