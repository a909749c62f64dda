/*
 * Coroutine-style contract: the fetch and delete methods take a Kotlin Continuation and return
 * Object, while mapIndex converts an index synchronously.
 */
package app.repository;

import java.util.List;

import app.menu.item.MenuItem;

import kotlin.coroutines.Continuation;

public interface RecordRepository {
    Object fetchRecords(boolean offlineMode, Continuation<? super List<MenuItem>> continuation);

    int mapIndex(int index);

    Object deleteRecords(List<MenuItem> list, Continuation<? super Boolean> continuation);
}
