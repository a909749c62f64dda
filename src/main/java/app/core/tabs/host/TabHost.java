package app.core.tabs.host;

import android.view.View;

import app.model.FragmentTab;

/** A tab's view in the tab bar. */
public interface TabHost {
    void setTabData(FragmentTab tab);

    View getTabRootView();
}
