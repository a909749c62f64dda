/*
 * Stateless helpers that turn remote tab configuration into tab entries, build fragments for them,
 * and keep a TabLayout's custom tab views and in-process broadcasts in step with slot positions.
 * Config lookups rebuild a four-entry list from AppConfigHolder on every call. Name matching picks
 * one of two fragment sources or returns an error Observable. Slot helpers map a CardSlot's
 * position field to its list index, so the slot list must follow the TabLayout's tab order.
 * loadFragments fills in missing fragments, and filterReady then keeps only enabled slots that
 * have one.
 */
package app.ui.tabs2

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.ads.config.TabConfig
import app.base.RxActivity
import app.telvezo.AppSdk
import app.config2.AppConfigHolder
import app.dashboard.slot.CardSlot
import app.feature.fragment.navigation.FragmentLoader
import app.feature.fragment.navigation.FragmentRouteProvider
import app.text.decrypt.StringDecrypt
import app.ui.tabs2.view.TabItemView
import app.util2.AppLog2
import com.strings.decoder.StringDecoder
import com.google.android.material.tabs.TabLayout
import io.reactivex.rxjava3.core.Observable

/**
 * 탭 항목 관리 유틸리티.
 */
object TabManager {

    val TAG = StringDecrypt.decrypt2(byteArrayOf(), 187)


    // 구성 -> 탭 목록
    fun buildTabItems(): MutableList<TabConfig.Tab?> {
        // The list always holds four entries in fixed order; a missing config or tab adds a null
        // entry instead of shortening the list.
        val tabList = mutableListOf<TabConfig.Tab?>()
        tabList.add(AppConfigHolder.remoteConfig()?.tabConfig?.tab1())
        tabList.add(AppConfigHolder.remoteConfig()?.tabConfig?.tab2())
        tabList.add(AppConfigHolder.remoteConfig()?.tabConfig?.tab3())
        tabList.add(AppConfigHolder.remoteConfig()?.tabConfig?.tab4())
        return tabList
    }

    // 탭 목록에서 -> 항목 찾기
    fun findItemByName(tabItems: List<TabConfig.Tab?>, name: String): TabConfig.Tab? {
        // Returns the first match; null entries never match because their name reads as null while
        // the argument is non-null.
        for (tabItem in tabItems) if (tabItem?.name == name) return tabItem
        return null
    }

    // 구성 -> 항목 찾기
    fun findItem(name: String): TabConfig.Tab? {
        // Re-reads the remote config on each call, so the result follows the current config.
        val tabItems = buildTabItems()
        return findItemByName(tabItems, name)
    }

    // 항목 -> fragment
    fun createFragmentObservable(
        activity: FragmentActivity, tabItem: TabConfig.Tab,
        foreground: Boolean = true
    ): Observable<Fragment> {
        // Only two tab names are handled; any other name yields an error Observable rather than
        // throwing, so callers see the failure through onError.
        if (tabItem.name == StringDecrypt.decrypt2(byteArrayOf(), 130)) {
            // FragmentLoader is used only while AppSdk reports not ready; once it is ready this
            // branch emits an error.
            if (AppSdk.instance.isReady()) {
                return Observable.error(IllegalStateException(StringDecoder.decodeBytes(byteArrayOf(), 86)))
            } else {
                return FragmentLoader(tabItem, activity, foreground, false).load()
            }
        }
        else if (tabItem.name == StringDecrypt.decrypt2(byteArrayOf(), 50)) {
            // The route provider needs an RxActivity; any other activity type gets an error
            // Observable.
            if (activity is RxActivity) {
                return FragmentRouteProvider(activity, tabItem).observeFragments()
            }
            else {
                return Observable.error(IllegalStateException(StringDecoder.decodeBytes(byteArrayOf(), 181)))
            }
        }
        else {
            return Observable.error(IllegalStateException(StringDecrypt.decrypt2(byteArrayOf(), 94)))
        }
    }
    // 리스트 -> 위치로 아이템 찾기
    private fun findByPosition(tabList: List<CardSlot>, position: Int): CardSlot? {
        // Matches on the slot's position field, not its list index; the first match wins.
        for (tabItem in tabList) if (tabItem.position == position) return tabItem
        return null
    }

    // 리스트 -> 위치의 인덱스 찾기
    private fun indexOfPosition(tabList: List<CardSlot>, position: Int): Int {
        // Example: slots with positions [0, 2, 5] and position 5 give index 2; a position not
        // present gives -1.
        for ((index, tabItem) in tabList.withIndex()) if (tabItem.position == position) return index
        return -1
    }

    // 탭 레이아웃 -> 해당 위치의 탭 찾기
    fun findTab(tabLayout: TabLayout, tabList: List<CardSlot>, position: Int): TabLayout.Tab? {
        // The index goes straight to getTabAt, so with positions [0, 2, 5] position 5 selects the
        // third tab in the layout.
        val index = indexOfPosition(tabList, position)
        // An unknown position is logged and null is returned instead of guessing a tab.
        if (index < 0) {
            AppLog2.getInstance().logInfo(StringDecrypt.decrypt2(byteArrayOf(), 85), StringDecoder.decodeBytes(byteArrayOf(), 208) + position)
            return null
        }
        return tabLayout.getTabAt(index)
    }


    // 레이아웃 -> 특정 탭의 커스텀 뷰 갱신 (하이라이트)
    fun updateTabView(tabLayout: TabLayout, tabList: List<CardSlot>, position: Int, highlighted: Boolean) {
        val tab = findTab(tabLayout, tabList, position)
        if (tab == null) {
            AppLog2.getInstance().logInfo(StringDecoder.decodeBytes(byteArrayOf(), 232), StringDecrypt.decrypt2(byteArrayOf(), 144) + position)
            return
        }
        val customView = tab.customView
        // Only TabItemView custom views are changed; a tab with another view or none is left as is
        // without logging.
        if (customView is TabItemView) {
            customView.setHighlighted(highlighted)
        }
    }

    // 레이아웃 -> 특정 탭의 배지 값 갱신
    fun updateTabViewValue(tabLayout: TabLayout, tabList: List<CardSlot>, position: Int, value: Int) {
        val tab = findTab(tabLayout, tabList, position)
        if (tab == null) {
            AppLog2.getInstance().logInfo(StringDecrypt.decrypt2(byteArrayOf(), 89), StringDecrypt.decrypt2(byteArrayOf(), 194) + position)
            return
        }
        val customView = tab.customView
        if (customView is TabItemView) {
            // The badge count is passed through unchanged, with no range check here.
            customView.setBadge(value)
        }
    }

    // 리스트 -> 활성화+fragment 준비된 항목만 반환
    fun filterReady(tabList: List<CardSlot>): List<CardSlot> {
        // Works on a copy, so the caller's list is not modified; removing through the iterator
        // avoids a concurrent modification error.
        val result = ArrayList(tabList)
        val iterator = result.iterator()
        while (iterator.hasNext()) {
            val tabItem = iterator.next()
            // Kept slots stay in their original order.
            if (tabItem.isEnabled && tabItem.fragment != null) continue
            iterator.remove()
        }
        return result
    }

    // 리스트 -> 활성 탭 중 fragment 없는 항목의 fragment 로드 (실패 시 null 설정)
    fun loadFragments(tabList: List<CardSlot>) {
        AppLog2.getInstance().logInfo(StringDecrypt.decrypt2(byteArrayOf(), 5), StringDecrypt.decrypt2(byteArrayOf(), 4))

        for (tabItem in tabList) {
            // Disabled slots are skipped, and any fragment they already hold is left alone.
            if (!tabItem.isEnabled) {
                AppLog2.getInstance().logInfo(StringDecoder.decodeBytes(byteArrayOf(), 70), StringDecrypt.decrypt2(byteArrayOf(), 15) + tabItem.title + StringDecoder.decodeBytes(byteArrayOf(), 3))
                continue
            }
            // Slots that already have a fragment are kept, so calling again only fills gaps.
            if (tabItem.fragment != null) continue
            var fragment: Fragment? = null
            try {
                fragment = tabItem.createFragment()
                if (fragment == null) {
                    // blockingFirst blocks this thread until the first emission; an error or an
                    // empty completion throws, which the catch below absorbs.
                    val observable = tabItem.observeFragments()
                    fragment = observable?.blockingFirst()
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
            // Assigned even after a failure, so a failed slot ends with null and is tried again on
            // the next call.
            tabItem.fragment = fragment
        }

        AppLog2.getInstance().logInfo(StringDecrypt.decrypt2(byteArrayOf(), 207), StringDecrypt.decrypt2(byteArrayOf(), 142))
    }

    // 위치별 탭 상태 broadcast
    fun broadcastTabSelected(context: Context, position: Int, selected: Boolean) {
        AppLog2.getInstance().logInfo(StringDecoder.decodeBytes(byteArrayOf(), 251), StringDecoder.decodeBytes(byteArrayOf(), 210) + position + StringDecrypt.decrypt2(byteArrayOf(), 4) + selected)

        // LocalBroadcastManager delivers only to receivers registered with it in this process.
        val intent = Intent(StringDecoder.decodeBytes(byteArrayOf(), 13))
        intent.putExtra(StringDecrypt.decrypt2(byteArrayOf(), 232), position)
        intent.putExtra(StringDecoder.decodeBytes(byteArrayOf(), 224), selected)
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }

    // 위치별 배지 값 broadcast
    fun broadcastPosition(context: Context, position: Int, value: Int) {
        AppLog2.getInstance().logInfo(StringDecrypt.decrypt2(byteArrayOf(), 162), StringDecoder.decodeBytes(byteArrayOf(), 71) + position + StringDecoder.decodeBytes(byteArrayOf(), 190) + value)

        // Same pattern as the selection broadcast, but it carries the badge value as an Int extra.
        val intent = Intent(StringDecrypt.decrypt2(byteArrayOf(), 239))
        intent.putExtra(StringDecrypt.decrypt2(byteArrayOf(), 32), position)
        intent.putExtra(StringDecrypt.decrypt2(byteArrayOf(), 24), value)
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }
}
