/*
 * Keeps an ordered list of ItemModel pages, selects one by index, and reports page-count changes
 * to a lifecycle-bound callback.
 */
package app.ui.model2;

import androidx.lifecycle.LifecycleOwner;

import app.ui.model.ItemModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface PageStore {
    public void addPage(ItemModel item);
    public void selectPage(int index);
    public List<ItemModel> getPages();
    public void observePageCount(LifecycleOwner owner, Function1<? super Integer, Unit> observer);


}
