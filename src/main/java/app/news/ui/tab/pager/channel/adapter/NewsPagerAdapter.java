/*
 * Feeds a ViewPager with one fragment per channel tab, using either androidx fragments or platform
 * fragments depending on which constructor was called; every lifecycle method branches on
 * useSupport. The pager calls instantiateItem and destroyItem, which queue adds and removes on a
 * lazily begun transaction, then finishUpdate, which commits it and notifies updateListener. Live
 * fragments, saved states of destroyed pages, and the AdTemplateView behind each page are kept in
 * SparseArrays keyed by position. This lets a removed page come back with its state and lets
 * scrollPageToTop or refreshItem reach a live page. The same item list also serves tab data to the
 * sliding tab strip.
 */
package app.news.ui.tab.pager.channel.adapter;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.PagerAdapter;

import com.b.x.StringDecoder;
import com.bytedance.sdk.dp.DPWidgetNewsParams;
import com.bytedance.sdk.dp.core.bunews.tab.NewsPagerSlidingTab;

import app.content.feed.core.ResultSink.NewsBasePackage.AbsDrawFragment;
import app.feed.core.news.ui.view.AdTemplateView;
import app.text.decrypt.StringDecrypt;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** 信息流频道 ViewPager 的 Adapter，每个 item 对应一个频道的 Fragment */
public class NewsPagerAdapter extends PagerAdapter implements NewsPagerSlidingTab.garteVia_2.iLILL1Lill {
    /**
     * Only the manager matching useSupport is set; the other stays null.
     */
    public FragmentManager fragmentManager = null;
    public android.app.FragmentManager platformFragmentManager = null;

    /**
     * Tab data in page order; its size is the page count.
     */
    public final List<TabHolder> items = new ArrayList<>();
    /**
     * Open transaction shared by every add and remove of one pager update; it is null again after
     * a successful commit.
     */
    public FragmentTransaction transaction = null;
    public android.app.FragmentTransaction platformTransaction = null;

    /**
     * Live fragments by position; an entry exists only from instantiateItem until destroyItem.
     */
    public SparseArray<Fragment> fragments = new SparseArray<>();
    public SparseArray<android.app.Fragment> platformFragments = new SparseArray<>();

    /**
     * Instance states of destroyed pages by position, fed back into a fresh fragment created at
     * the same position.
     */
    public SparseArray<Fragment.SavedState> savedStates = new SparseArray<>();
    public SparseArray<android.app.Fragment.SavedState> platformSavedStates = new SparseArray<>();

    /**
     * True for the androidx constructor, false for the platform one, and never changed afterwards.
     */
    public boolean useSupport;

    /**
     * Passed to every AdTemplateView that backs a page.
     */
    public DPWidgetNewsParams mParams;

    // fragment 是否可见的回调接口
    public interface VisibilityCallback {
        /**
         * Fragments implementing this get onSelected when they become the primary page and
         * onDeselected when another page takes over.
         */
        void onSelected();

        void onDeselected();
    }

    // ViewPager 更新结束的回调接口
    public interface UpdateListener {
        void onUpdateFinished();
    }

    public NewsPagerAdapter(Context context, FragmentManager fm, DPWidgetNewsParams params) {
        fragmentManager = fm;
        useSupport = true;
        mParams = params;
    }

    public NewsPagerAdapter(Context context, android.app.FragmentManager fm, DPWidgetNewsParams params) {
        platformFragmentManager = fm;
        useSupport = false;
        mParams = params;
    }

    // 更新结束时的回调
    public UpdateListener updateListener;

    // 每个位置对应的 Holder
    public SparseArray<AdTemplateView> holders = new SparseArray<>();

    // 将指定位置的页面滚动到顶部
    public void scrollPageToTop(int position) {
        // getHolder returns null for a position with no live page, so the call then does nothing.
        AdTemplateView holder = getHolder(position);
        if (holder != null) {
            holder.scrollToTop();
        }
    }

    // 替换全部 item
    public void replaceItems(List<TabHolder> ads) {
        // Clearing first means a null list leaves the adapter empty before appendItems throws.
        items.clear();
        appendItems(ads);
    }

    // 将某个 item 进行刷新
    public void refreshItem(int position) {
        AdTemplateView holder = getHolder(position);
        if (holder != null) {
            holder.refresh();
        }
    }

    public void appendItems(List<TabHolder> ads) {
        // A null list is rejected with a RuntimeException. An empty list still triggers
        // notifyDataSetChanged.
        if (ads == null) throw new RuntimeException(StringDecrypt.decrypt(new byte[]{}, 183));

        items.addAll(ads);

        // Makes the pager re-read getCount and rebuild its pages.
        notifyDataSetChanged();
    }

    @Override
    public void startUpdate(ViewGroup container) {
    }

    @Override
    @RequiresApi(api = 15)
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // 用来实现可见性回调
        if (useSupport) {
            // Callbacks run only when the primary object changes, so repeated calls for the same
            // page fire nothing. The old page is hidden and deselected before the new one is shown
            // and selected.
            Fragment fragment = (Fragment) object;
            if (fragment != currentFragment) {
                // 上一个 Fragment 不可见
                if (currentFragment != null) {
                    currentFragment.setMenuVisibility(false);
                    currentFragment.setUserVisibleHint(false);
                    if (currentFragment instanceof VisibilityCallback) {
                        ((VisibilityCallback) currentFragment).onDeselected();
                    }
                }

                // 被选中的 fragment 可见
                if (fragment != null) {
                    fragment.setMenuVisibility(true);
                    fragment.setUserVisibleHint(true);
                    if (fragment instanceof VisibilityCallback) {
                        ((VisibilityCallback) fragment).onSelected();
                    }
                }
                // Remembered so the next change can deselect it.
                currentFragment = fragment;
            }
        } else {
            // Mirrors the androidx branch for platform fragments, tracked in
            // currentPlatformFragment.
            android.app.Fragment fragment = (android.app.Fragment) object;
            if (fragment != currentPlatformFragment) {
                if (currentPlatformFragment != null) {
                    currentPlatformFragment.setMenuVisibility(false);
                    currentPlatformFragment.setUserVisibleHint(false);
                    if (currentPlatformFragment instanceof VisibilityCallback) {
                        ((VisibilityCallback) currentPlatformFragment).onDeselected();
                    }
                }
                if (fragment != null) {
                    fragment.setMenuVisibility(true);
                    fragment.setUserVisibleHint(true);
                    if (fragment instanceof VisibilityCallback) {
                        ((VisibilityCallback) fragment).onSelected();
                    }
                }
                currentPlatformFragment = fragment;
            }
        }
    }

    @Override
    @RequiresApi(api = 15)
    public Object instantiateItem(ViewGroup container, int position) {
        if (useSupport) {
            // A cached fragment is returned without touching the transaction.
            Fragment fragment = fragments.get(position);

            // 已存在则直接返回
            if (fragment != null) return fragment;

            // Begun lazily so all adds and removes of one update share a single transaction,
            // committed in finishUpdate.
            if (transaction == null) {
                transaction = fragmentManager.beginTransaction();
            }

            fragment = createFragment(position);
            Fragment.SavedState state = savedStates.get(position);
            // State saved by destroyItem for this position restores the page when it is rebuilt.
            if (state != null) {
                fragment.setInitialSavedState(state);
            }

            // 新建的页面默认不可见
            fragment.setMenuVisibility(false);
            fragment.setUserVisibleHint(false);

            fragments.put(position, fragment);
            // The fragment's view will be placed in the pager container by its id once
            // finishUpdate commits.
            transaction.add(container.getId(), fragment);
            return fragment;

        } else {
            // Same flow as the androidx branch, using the platform manager, cache and saved
            // states.
            android.app.Fragment fragment = platformFragments.get(position);

            // 已存在则直接返回
            if (fragment != null) return fragment;

            if (platformTransaction == null) {
                platformTransaction = platformFragmentManager.beginTransaction();
            }

            fragment = createPlatformFragment(position);
            android.app.Fragment.SavedState state = platformSavedStates.get(position);
            if (state != null) {
                fragment.setInitialSavedState(state);
            }

            // 新建的页面默认不可见
            fragment.setMenuVisibility(false);
            fragment.setUserVisibleHint(false);

            platformFragments.put(position, fragment);
            platformTransaction.add(container.getId(), fragment);
            return fragment;
        }

    }

    public Fragment createFragment(int position) {
        // The AdTemplateView is recorded under the position before its fragment is returned, so
        // getHolder can reach the page. The tab title goes into the fragment's arguments under a
        // decoded key.
        AbsDrawFragment newsListFragment = new AdTemplateView(mParams);
        ((SparseArray) holders).append(position, newsListFragment);
        Fragment fragment = newsListFragment.getFragment();

        Bundle bundle = new Bundle();
        bundle.putString(StringDecrypt.decrypt(new byte[]{}, 129), getTabTitle(position));
        fragment.setArguments(bundle);
        return fragment;
    }

    public final android.app.Fragment createPlatformFragment(int position) {
        // Same as createFragment, but the fragment comes from getFragment2.
        AbsDrawFragment tabFragment2 = new AdTemplateView(mParams);
        ((SparseArray) holders).append(position, tabFragment2);
        android.app.Fragment fragment = tabFragment2.getFragment2();

        Bundle bundle = new Bundle();
        bundle.putString(StringDecrypt.decrypt(new byte[]{}, 77), getTabTitle(position));
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (useSupport) {
            if (transaction == null) {
                transaction = fragmentManager.beginTransaction();
            }

            // State is captured before removal so instantiateItem can restore it if this position
            // is shown again.
            savedStates.put(position, fragmentManager.saveFragmentInstanceState((Fragment) object));

            fragments.remove(position);
            transaction.remove((Fragment) object);
            // Dropping the holder makes scrollPageToTop and refreshItem do nothing for this
            // position until the page is rebuilt.
            holders.remove(position);
        } else {
            if (platformTransaction == null) {
                platformTransaction = platformFragmentManager.beginTransaction();
            }

            platformSavedStates.put(position, platformFragmentManager.saveFragmentInstanceState((android.app.Fragment) object));

            platformFragments.remove(position);
            platformTransaction.remove((android.app.Fragment) object);
            holders.remove(position);
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        if (useSupport) {
            // A page view belongs to the fragment whose root view it is.
            return ((Fragment) object).getView() == view;
        } else {
            return ((android.app.Fragment) object).getView() == view;
        }
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        if (useSupport) {
            if (transaction != null) {
                try {
                    // Allowing state loss lets the commit proceed even after the host has saved
                    // its state. Executing pending transactions right away means the added
                    // fragments are attached when this returns.
                    transaction.commitAllowingStateLoss();
                    transaction = null;
                    fragmentManager.executePendingTransactions();
                } catch (Exception e) {
                    // 提交失败时通过反射重置 FragmentManager 的内部标记
                    try {

                        // On any exception, a boolean field of the manager's concrete class, found
                        // by its decoded name, is set back to false if it is true. A missing or
                        // inaccessible field is ignored.
                        Class<?> fragmentManagerIml = fragmentManager.getClass();
                        Field field = fragmentManagerIml.getDeclaredField(StringDecrypt.decrypt(new byte[]{}, 191));
                        field.setAccessible(true);
                        if (field.getBoolean(fragmentManager)) {
                            field.setBoolean(fragmentManager, false);
                        }
                    } catch (NoSuchFieldException noSuchFieldException) {
                    } catch (IllegalAccessException illegalAccessException) {
                    }
                }
            }
        } else {
            if (platformTransaction != null) {
                try {
                    platformTransaction.commitAllowingStateLoss();
                    platformTransaction = null;
                    platformFragmentManager.executePendingTransactions();
                } catch (Exception e) {
                    try {
                        Class<?> fragmentManagerIml = platformFragmentManager.getClass();
                        // Same recovery as the androidx branch, applied to the platform manager.
                        Field field = fragmentManagerIml.getDeclaredField(StringDecrypt.decrypt(new byte[]{}, 85));
                        field.setAccessible(true);
                        if (field.getBoolean(platformFragmentManager)) {
                            field.setBoolean(platformFragmentManager, false);
                        }
                    } catch (NoSuchFieldException noSuchFieldException) {
                    } catch (IllegalAccessException illegalAccessException) {
                    }
                }
            }
        }

        // Fires on every finishUpdate, whether or not a transaction was pending or the commit
        // failed.
        if (updateListener != null) updateListener.onUpdateFinished();
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
        if (useSupport) {
            if (state != null) {
                Bundle bundle = (Bundle) state;
                // The loader is set before reading so the saved fragment states can be
                // unparcelled.
                bundle.setClassLoader(loader);
                SparseArray<Fragment.SavedState> fs = bundle.getSparseParcelableArray(StringDecrypt.decrypt(new byte[]{}, 186));
                // Both maps start empty, and the fragments map is rebuilt only from the bundle.
                // When the bundle has no state array, savedStates stays empty; otherwise it
                // becomes the restored array itself.
                savedStates.clear();
                fragments.clear();
                if (fs != null) {
                    savedStates = fs;
                }
                Iterator iterator = bundle.keySet().iterator();
                while (iterator.hasNext()) {
                    String key = (String) iterator.next();
                    if (key.startsWith(StringDecrypt.decrypt(new byte[]{}, 59))) {
                        // The position is everything after the key's first character, so this
                        // parses only with a one-character prefix. For example, that prefix
                        // followed by 3 maps to position 3.
                        int pos = Integer.parseInt(key.substring(1));
                        Fragment fragment = fragmentManager.getFragment(bundle, key);
                        if (fragment != null) {
                            // Restored fragments start without menus; setPrimaryItem later makes
                            // the current one visible.
                            fragment.setMenuVisibility(false);
                            fragments.put(pos, fragment);
                        }
                    }
                }
            }
        } else {
            if (state != null) {
                Bundle bundle = (Bundle) state;
                bundle.setClassLoader(loader);
                SparseArray<android.app.Fragment.SavedState> fs = bundle.getSparseParcelableArray(StringDecrypt.decrypt(new byte[]{}, 125));
                platformSavedStates.clear();
                platformFragments.clear();
                if (fs != null) {
                    platformSavedStates = fs;
                }
                Iterator iterator = bundle.keySet().iterator();
                while (iterator.hasNext()) {
                    String key = (String) iterator.next();
                    if (key.startsWith(StringDecrypt.decrypt(new byte[]{}, 227))) {
                        // Same one-character-prefix parsing as the androidx branch.
                        int pos = Integer.parseInt(key.substring(1));
                        android.app.Fragment fragment = platformFragmentManager.getFragment(bundle, key);
                        if (fragment != null) {
                            fragment.setMenuVisibility(false);
                            platformFragments.put(pos, fragment);
                        }
                    }
                }
            }
        }
    }

    @Override
    public Parcelable saveState() {
        // Stays null when there are no saved states and no live fragments. For example, live pages
        // at 0 and 2 with no saved states give a bundle with two fragment entries whose keys end
        // in 0 and 2.
        Bundle state = null;
        if (useSupport) {
            if (savedStates.size() > 0) {
                state = new Bundle();
                state.putSparseParcelableArray(StringDecrypt.decrypt(new byte[]{}, 26), savedStates);
            }
            for (int i = 0; i < fragments.size(); i++) {
                Fragment f = fragments.get(fragments.keyAt(i));
                if (f != null) {
                    if (state == null) state = new Bundle();
                    String key = StringDecrypt.decrypt(new byte[]{}, 142) + fragments.keyAt(i);
                    // putFragment stores a reference that the manager can resolve again in
                    // restoreState through getFragment.
                    fragmentManager.putFragment(state, key, f);
                }
            }
        } else {
            if (platformSavedStates.size() > 0) {
                state = new Bundle();
                state.putSparseParcelableArray(StringDecoder.decodeBytes(new byte[]{}, 206), platformSavedStates);
            }
            for (int i = 0; i < platformFragments.size(); i++) {
                android.app.Fragment f = platformFragments.get(platformFragments.keyAt(i));
                if (f != null) {
                    if (state == null) state = new Bundle();
                    String key = StringDecrypt.decrypt(new byte[]{}, 252) + platformFragments.keyAt(i);
                    platformFragmentManager.putFragment(state, key, f);
                }
            }
        }
        return state;
    }

    @Override
    public int getCount() {
        // The page count follows the item list, so changes to items need notifyDataSetChanged
        // before the pager sees them.
        return items.size();
    }

    /**
     * Last primary fragment for each mode, used by setPrimaryItem to detect a change.
     */
    public Fragment currentFragment = null;
    public android.app.Fragment currentPlatformFragment = null;

    public final String getTabTitle(int position) {
        // Starts from a decoded default. items.get throws for a position outside the list, unlike
        // a(position).
        String title = StringDecrypt.decrypt(new byte[]{}, 93);
        TabHolder item = items.get(position);
        if (item != null && item.getTab() != null) {
            title = item.getTab().IILLlIl();
        }
        return title;
    }

    /**
     * Returns null for an empty list or an out-of-range position, so the tab strip gets no data
     * rather than an exception.
     */
    @Override
    public NewsPagerSlidingTab.garteVia_2 a(int position) {
        if (items == null || items.isEmpty()) {
            return null;
        }

        if (position >= 0 && position < items.size()) {
            return items.get(position).getTab();
        }

        return null;
    }

    public int findPositionById(String tabId) {
        if (items == null || TextUtils.isEmpty(tabId)) return -1;
        // Returns the first matching position, or -1 for an empty id or no match; entries with no
        // tab are skipped. The id is compared with the same IILLlIl value used as the tab title,
        // so with values x, y, y the id y gives 1.
        int position = -1;

        for (int i = 0; i < items.size(); i++) {
            TabHolder item = items.get(i);
            if (item == null) continue;
            if (item.getTab() == null) continue;
            if (tabId.equals(item.getTab().IILLlIl())) {
                position = i;
                break;
            }
        }

        return position;
    }

    public AdTemplateView getHolder(int position) {
        // Null when no page is currently built at that position.
        return holders.get(position);
    }

    public String getTabText(int position) {
        // Falls back to an empty string when there is no tab at the position or its IILLlIl value
        // is null.
        String text = "";
        NewsPagerSlidingTab.garteVia_2 tabInfo = a(position);
        if (tabInfo != null && tabInfo.IILLlIl() != null) {
            text = tabInfo.IILLlIl();
        }
        return text;
    }

}
