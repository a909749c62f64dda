/*
 * Adapter that displays SearchWord rows. Its only delegate is SearchWordItem, which is created in
 * buildTypeList and exposed as wordItem.
 */
package news.detail;

import android.content.Context;

import app.adapter.BaseItemAdapter;
import grid.adapter.ItemDelegate;

import java.util.ArrayList;
import java.util.List;

public class SearchWordView extends BaseItemAdapter {
    public SearchWordItem wordItem;

    public SearchWordView(Context context) {
        super(context);
    }

    @Override
    public List<ItemDelegate> buildTypeList() {
        List<ItemDelegate> itemList = new ArrayList<>();
        wordItem = new SearchWordItem();
        itemList.add(wordItem);
        return itemList;
    }
}
