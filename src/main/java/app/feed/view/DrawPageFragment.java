/*
 * Shows a tabbed news page: channel attributes loaded in onInit become tab holders, which fill a
 * NewsPagerAdapter that backs the NewsViewPager and the NewsPagerSlidingTab. onViewCreated finds
 * both views and then calls setupPager, which relies on mChannelList having been filled first.
 * mSelectIndex is set from the current tab id and then by the page-change listener, and
 * visibility, hidden-state, refresh and scroll-to-top calls are forwarded to the page at that
 * index. Trace records of type EventBuilder change the text of one matching tab and refresh that
 * tab.
 */
package app.feed.view;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.text.decode.StringDecoder;
import com.bytedance.sdk.dp.DPLuck;
import com.bytedance.sdk.dp.DPWidgetNewsParams;
import com.bytedance.sdk.dp.R;
import com.bytedance.sdk.dp.core.bunews.tab.NewsPagerSlidingTab;
import app.feed.view.event.EventBuilder;
import com.bytedance.sdk.dp.core.bunews.tab.NewsViewPager;

import ad.cache.AdCacheManager;
import app.content.feed.core.ResultSink.NewsBasePackage.AbsDrawFragment;
import app.content.feed.core.ResultSink.NewsBasePackage.BaseDetailFragment;
import app.content.feed.core.ResultSink.NewsBasePackage.FeedVideoHost;
import app.config7.AppConfig2;
import app.feed.view.NewsItemBase;
import app.sdk.init.LuckViewProvider;
import app.profile.model.ProfileGroup.Attribute;
import app.trace.dispatch.TraceDispatcher;
import app.trace.dispatch.TraceListener;
import app.trace.dispatch.TraceRecord;
import app.cache.util.ItemFinder;
import app.cache.util.ScreenUtils2;
import app.news.ui.tab.pager.channel.adapter.NewsPagerAdapter;
import app.news.ui.tab.pager.channel.adapter.TabHolder;
import app.text.decrypt.StringDecrypt;

import java.util.ArrayList;
import java.util.List;

public class DrawPageFragment extends BaseDetailFragment implements NewsListCallback {

    /**
     * Set through setParams and may be null; getOffscreenLimit and loadAttributes both fall back
     * when it is.
     */
    public DPWidgetNewsParams mNewsParams;
    public List<Attribute> mChannelList = new ArrayList<>();
    public NewsViewPager mViewPager;
    public NewsPagerSlidingTab mTabView;
    /**
     * When non-empty, getCurrentTabId returns this before any position-based lookup.
     */
    public String mTabId = null;
    public NewsPagerAdapter mPagerAdapter;
    /**
     * A value of -1 means no position is chosen, so getCurrentTabId falls back to getDefaultTabId.
     */
    public int mSelectPosition = -1;

    /**
     * Starts at 0, is set by findCurrentIndex in setupPager, and is then updated by
     * onPageSelected.
     */
    public int mSelectIndex;

    @Override
    public FeedVideoHost createPresenter() {
        return generateHost();
    }

    @Override
    public void onVisibleChanged(boolean isVisible) {
        super.onVisibleChanged(isVisible);
        // Only the currently selected page hears about visibility changes, and the null check
        // skips a holder that is not available.
        if (mPagerAdapter != null && mSelectIndex >= 0) {
            AbsDrawFragment detailFragment = mPagerAdapter.getHolder(mSelectIndex);
            if (detailFragment != null) {
                detailFragment.onVisibleChanged(isVisible);
            }
        }
    }

    public AdStyleGroup generateHost() {
        return new AdStyleGroup();
    }

    @Override
    public void onHiddenChanged(final boolean hidden) {
        super.onHiddenChanged(hidden);
        if (mPagerAdapter != null && mSelectIndex >= 0) {
            AbsDrawFragment detailFragment = mPagerAdapter.getHolder(mSelectIndex);
            if (detailFragment != null) {
                detailFragment.onHiddenChanged(hidden);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResult(boolean isSuccess, List channelCategories) {
    }

    public void setupPager() {
        // android.app.Fragment has getChildFragmentManager only from API 17, so older platforms
        // use the plain fragment manager.
        if (isSupportFragment()) {
            androidx.fragment.app.FragmentManager fragmentManager = hostFragment.getChildFragmentManager();
            mPagerAdapter = new NewsPagerAdapter(getActivity(), fragmentManager, mNewsParams);
        } else {
            android.app.FragmentManager fragmentManager = Build.VERSION.SDK_INT < 17 ? appFragment.getFragmentManager() : appFragment.getChildFragmentManager();
            mPagerAdapter = new NewsPagerAdapter(getActivity(), fragmentManager, mNewsParams);
        }
        // buildTabs returns null for an empty channel list, so the adapter is still attached but
        // no pages are added and no current item is set.
        List<TabHolder> iConfigHolders = buildTabs();

        mViewPager.setAdapter(mPagerAdapter);
        if (iConfigHolders != null && !iConfigHolders.isEmpty()) {
            // getOffscreenLimit keeps the limit between 1 and the tab count.
            mViewPager.setOffscreenPageLimit(getOffscreenLimit(iConfigHolders.size()));

            mPagerAdapter.replaceItems(iConfigHolders);
            mPagerAdapter.notifyDataSetChanged();

            mSelectIndex = findCurrentIndex();
            // If the arguments carry the position key, that stored int wins over mSelectIndex and
            // the jump is not animated.
            if (getArguments() != null && getArguments().containsKey(StringDecrypt.decrypt2(new byte[]{}, 66))) {
                mViewPager.setCurrentItem(getArguments().getInt(StringDecrypt.decrypt2(new byte[]{}, 70)), false);
            } else {
                mViewPager.setCurrentItem(mSelectIndex);
            }
        }

        mTabView.setViewPager(mViewPager);
        mTabView.setOnPageChangeListener(mPageChangeListener);
        mTabView.setRoundCornor(true);
        mTabView.setEnableIndicatorAnim(true);
        String colorString = AppConfig2.getInstance().getIndicatorColor();
        // Color.parseColor throws IllegalArgumentException when the configured string is not a
        // valid color.
        int color = Color.parseColor(colorString);
        mTabView.setIndicatorColor(color);
        mTabView.setIndicatorWidth(ScreenUtils2.dp2px(20.0F));
    }

    /**
     * Uses the tab count when no positive limit is configured, then clamps the result to the range
     * 1 to tabSize; for five tabs, a limit of 0 gives 5, 3 gives 3 and 8 gives 5.
     */
    public final int getOffscreenLimit(int tabSize) {
        int limit = mNewsParams == null || mNewsParams.mOffscreenPageLimit <= 0 ? tabSize : mNewsParams.mOffscreenPageLimit;
        if (limit < 1) {
            limit = 1;
        }
        return limit > tabSize ? tabSize : limit;
    }

    /**
     * The list is cleared first so that repeated calls replace the channels instead of appending
     * duplicates; a missing mNewsParams looks items up with an empty scene.
     */
    public final void loadAttributes() {
        mChannelList.clear();
        List<Attribute> input = ItemFinder.findValidItems(mNewsParams == null ? "" : mNewsParams.mScene);
        mChannelList.addAll(input);
    }

    @Override
    public Object getLayoutId() {
        return R.layout.ttdp_news_frag_tabs;
    }

    @Override
    public void onViewCreated(View rootView) {
        setLuckView(LuckViewProvider.getLuckView(getHostContext(), DPLuck.SCENE_NEWS_FEED_TABS));
        mTabView = (NewsPagerSlidingTab) findViewById(R.id.ttdp_news_tab_channel);
        mViewPager = (NewsViewPager) findViewById(R.id.ttdp_news_vp_content);

        // Must run after both views are found and after onInit has loaded mChannelList.
        setupPager();
    }

    /**
     * Makes one tab per attribute from its unit and value, returning null rather than an empty
     * list when there are no channels.
     */
    public final List<TabHolder> buildTabs() {
        List<TabHolder> holders = new ArrayList<>();
        if (mChannelList.isEmpty()) {
            return null;
        }

        for (Attribute channel : mChannelList) {
            TabHolder holder = new TabHolder(new NewsPagerSlidingTab.garteVia_2(channel.getUnit(), channel.getValue()));
            // When the tab's iLILL1Lill text matches this string and the tab style is 0, the tab
            // gets replacement text through ILLlLIllLl1l; the next check does the same for style
            // 1.
            if (StringDecrypt.decrypt2(new byte[]{}, 39).contentEquals(holder.getTab().iLILL1Lill())
                    && AppConfig2.getInstance().getTabStyle() == 0) {
                holder.getTab().ILLlLIllLl1l(StringDecrypt.decrypt2(new byte[]{}, 109));
            }
            if (StringDecrypt.decrypt2(new byte[]{}, 236).contentEquals(holder.getTab().iLILL1Lill())
                    && AppConfig2.getInstance().getTabStyle() == 1) {
                holder.getTab().ILLlLIllLl1l(StringDecoder.decodeBytes(new byte[]{}, 105));
            }
            holders.add(holder);
        }
        return holders;
    }

    public void setParams(@NonNull DPWidgetNewsParams params) {
        mNewsParams = params;
    }

    @Override
    public void onInit(@Nullable Bundle savedInstanceState) {
        loadAttributes();
        // This registration is paired with the unregister call in onPause.
        TraceDispatcher.getInstance().register(mTraceListener);
    }

    /**
     * 获取定位 对应的tab索引
     */
    public int findPositionById(String tabId) {
        // mPagerAdapter must already exist, so this is usable only after setupPager has run.
        return mPagerAdapter.findPositionById(tabId);
    }

    /**
     * 根据id返回当前tab的索引
     */
    public final int findCurrentIndex() {
        // A tab id the adapter cannot find comes back negative and is mapped to 0; for example, -1
        // becomes 0, so the pager always gets a valid first tab.
        if (getCurrentTabId() != null && mPagerAdapter != null) {
            int index = findPositionById(getCurrentTabId());
            return index < 0 ? 0 : index;
        }
        return 0;
    }

    public String getDefaultTabId() {
        return "";
    }

    /**
     * The lookup order is mTabId first, then the text of the tab at mSelectPosition, then
     * getDefaultTabId, which returns an empty string.
     */
    public String getCurrentTabId() {
        if (!TextUtils.isEmpty(mTabId)){
            return mTabId;
        }
        return mSelectPosition >= 0 ? getTabTextAt(mSelectPosition) : getDefaultTabId();
    }

    /**
     * 根据索引返回tab的text
     */
    public String getTabTextAt(int position) {
        // mPagerAdapter must already exist.
        return mPagerAdapter.getTabText(position);
    }

    @Override
    public void refresh() {
        // Does nothing while there is no activity or while it is finishing.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (mPagerAdapter != null) {
            mPagerAdapter.refreshItem(mSelectIndex);
        }
    }

    @Override
    public void scrollToTop() {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (mPagerAdapter != null) {
            mPagerAdapter.scrollPageToTop(mSelectIndex);
        }
    }

    public ViewPager.OnPageChangeListener mPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // Keeps the index that visibility, hidden-state, refresh and scroll-to-top calls are
            // forwarded to.
            if (mSelectIndex != position) {
                mSelectIndex = position;
            }
        }
    };

    @Override
    public void destroy() {
        super.destroy();
        if (mNewsParams != null) {
            // The hash code of the params object is the key under which the ad cache listener is
            // removed.
            AdCacheManager.getInstance().removeListener(mNewsParams.hashCode());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        TraceDispatcher.getInstance().unregister(mTraceListener);
    }

    public TraceListener mTraceListener = new TraceListener() {
        @Override
        public void onTrace(TraceRecord record) {
            // All other record types are ignored.
            if(record instanceof EventBuilder){
                if(mPagerAdapter == null){
                    return;
                }
                int selectedIndex = -1;
                // Finds the first tab whose iLILL1Lill text matches either of two strings, and
                // stops without changes if none matches.
                for(int i = 0; i< mPagerAdapter.getCount();i++){
                    NewsPagerSlidingTab.garteVia_2 iTabLayout = mPagerAdapter.a(i);
                    if(StringDecoder.decodeBytes(new byte[]{}, 8).contentEquals(iTabLayout.iLILL1Lill())
                     || StringDecrypt.decrypt2(new byte[]{}, 78).contentEquals(iTabLayout.iLILL1Lill())){
                        selectedIndex = i;
                        break;
                    }
                }
                if(selectedIndex<0){
                    return;
                }
                EventBuilder newsItem = (EventBuilder)record;
                // Item type 1 sets one text on the found tab and any other type sets a different
                // text; in both cases that tab is then refreshed.
                if(newsItem.getItemType() == 1){
                    mPagerAdapter.a(selectedIndex).ILLlLIllLl1l(StringDecoder.decodeBytes(new byte[]{}, 166));
                    mPagerAdapter.refreshItem(selectedIndex);
                }else {
                    mPagerAdapter.a(selectedIndex).ILLlLIllLl1l(StringDecrypt.decrypt2(new byte[]{}, 50));
                    mPagerAdapter.refreshItem(selectedIndex);
                }
            }
        }
    };
}
