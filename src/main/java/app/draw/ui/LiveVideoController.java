/*
 * Contract that extends the inherited list view with item binding, indexed access, a duration
 * query and mute and visibility switches.
 */
package app.draw.ui;

import java.util.List;

public interface LiveVideoController extends app.content.feed.core.ResultSink.NewsBasePackage.NewsListView {

    void bindItems(int index, boolean firstFlag, boolean secondFlag, List items);

    int getCount();

    long getDuration();

    Object getItem(int index);

    void setMuted(boolean muted);

    void setVisible(boolean visible);
}
