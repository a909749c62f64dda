/*
 * Holds one NewsPagerSlidingTab.garteVia_2 tab object given at construction and returns it
 * unchanged.
 */
package app.news.ui.tab.pager.channel.adapter;

import com.bytedance.sdk.dp.core.bunews.tab.NewsPagerSlidingTab;

public class TabHolder {

    public NewsPagerSlidingTab.garteVia_2 tab;

    public TabHolder(NewsPagerSlidingTab.garteVia_2 tab) {
        this.tab = tab;
    }

    public NewsPagerSlidingTab.garteVia_2 getTab() {
        return tab;
    }
}
