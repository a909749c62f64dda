/*
 * Row delegate for SearchWord entries. It matches any SearchWord regardless of position, uses the
 * search-word layout as its key, and binds only the text field. Null holders or other item types
 * are ignored.
 */
package news.detail;

import com.bytedance.sdk.dp.R;

import grid.adapter.GridViewHolder;
import grid.adapter.ItemDelegate;

public class SearchWordItem extends ItemDelegate {

    @Override
    public Object getItemKey() {
        return R.layout.ttdp_item_search_word;
    }

    @Override
    public boolean isForType(Object item, int position) {
        return item instanceof SearchWord;
    }

    @Override
    public void onBindViewHolder(GridViewHolder viewHolder, Object item, int position) {
        if (viewHolder == null || !(item instanceof SearchWord)) {
            return;
        }
        viewHolder.setText4(R.id.ttdp_search_word, ((SearchWord) item).text);
    }
}
