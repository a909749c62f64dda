package app.items;

import app.base.AppHolder;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ItemListProvider {
    public static final ItemListProvider INSTANCE = new ItemListProvider();

    private ItemListProvider() {
    }

    public List<CountedLabel> loadItems() {
        AppHolder.INSTANCE.getApplication();
        return CollectionsKt.mutableListOf(new CountedLabel[]{});
    }
}
