package app.core.tabs.host;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import java.util.Collections;
import java.util.List;

import app.model.FragmentTab;

/** The screen that holds the tab pager: its pager, tab bar, fragment manager and lifecycle, and a view for each tab. */
public interface AdTemplateView {
    FragmentManager getTabFragmentManager();

    Lifecycle getHostLifecycle();

    ViewPager2 getPager();

    TabLayout getTabLayout();

    /** The view of one tab in the tab bar, or null for a plain text tab. */
    TabHost createTabAdapter(Context context, FragmentTab tab, int position);

    /** Called when the pager has its tabs. */
    void refresh();

    /** The tabs that the screen gives itself; when none, the controller loads them. */
    default List<FragmentTab> getTabs() {
        return Collections.emptyList();
    }

    /** The arguments for every tab's fragment; when null, each gets its own. */
    default Bundle getExtras() {
        return null;
    }
}
