/*
 * Declares a host that creates Fragments by page and action or by package and name, reports
 * readiness, and loads font lists and string pairs through AdUnit callbacks.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import app.auth.model.FontInfo;
import app.auth.model.StringPair;
import app.download.model.AdUnit;
import app.download.model.Slot;

import java.util.List;

public interface FragmentHost2 {
    Fragment createFragment(int page, String action);
    boolean isReady();
    Fragment createFragmentByName(String packageName, String name);
    /**
     * Both widget queries are deprecated in favour of a custom app widget.
     */
    @kotlin.Deprecated(message = "please custom app widget")
    boolean hasWidget();
    @kotlin.Deprecated(message = "please custom app widget")
    boolean hasAppWidget();

    void loadFonts(AdUnit<Slot<List<FontInfo>>> callback);
    void loadPairs(int position, AdUnit<Slot<List<StringPair>>> callback);

    void loadFonts(int page, AdUnit<Slot<List<FontInfo>>> callback);

    void checkReady(AdUnit<Boolean> consumer);

    /**
     * Narrows the font lookup by a StringPair as well as a page.
     */
    void loadFontsFor(StringPair pair, int page, AdUnit<Slot<List<FontInfo>>> callback);
}
