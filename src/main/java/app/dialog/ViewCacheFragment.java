/*
 * Dialog fragment base that keeps findViewById results in an insertion-ordered map keyed by
 * resource id and supplies an IntStateHolder as its state object. findCachedView fills the cache
 * lazily from the current root view, and onDestroyView empties it so views from a destroyed
 * hierarchy are not returned later.
 */
package app.dialog;

import android.view.View;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class ViewCacheFragment extends BaseBindingDialogFragment<Integer> {
    public Map<Integer, View> viewCache17;

    public ViewCacheFragment() { this.viewCache17 = new LinkedHashMap<>(); }

    @Override
    public ObservableState<Integer> createViewModel() {
        return new IntStateHolder(this);
    }

    @Override
    public void clearViewCache() { this.viewCache17.clear(); }

    @Override
    public View findCachedView(int resId) {
        View view = this.viewCache17.get(resId);
        // Misses are never stored, so a view that appears later is still found on a following
        // call.
        if (view == null) {
            View root = getView();
            if (root != null) {
                View it = root.findViewById(resId);
                if (it != null) {
                    view = it;
                    this.viewCache17.put(resId, view);
                } else {
                    view = null;
                }
            } else {
                view = null;
            }
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }
}
