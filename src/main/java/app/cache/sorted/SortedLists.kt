/*
 * Helpers for Task lists kept ordered by a caller's comparator: a binary search that encodes
 * insertion points, sorted insertion, merging of several sorted buckets, tail trimming, and a pass
 * that sets each task's state. insertSorted relies on binarySearch's negative encoding, and
 * mergeAll folds buckets through the pairwise merge.
 */
package app.cache.sorted

import app.device.params.model.Task
import app.text.decrypt.StringDecrypt

object SortedLists {

    @JvmStatic
    fun <T> binarySearch(list: List<T>, key: T, cmp: Comparator<T>): Int {
        var lo = 0
        var hi = list.size - 1
        while (lo <= hi) {
            // The unsigned shift halves the sum without going negative if lo + hi overflows.
            val mid = (lo + hi) ushr 1
            val c = cmp.compare(list[mid], key)
            if (c == 0) return mid
            if (c < 0) lo = mid + 1 else hi = mid - 1
        }
        // A miss returns -(insertion point + 1), always negative; a key above all three items of a
        // list gives lo = 3 and returns -4.
        return lo.inv()
    }

    fun insertSorted(list: MutableList<Task>, item: Task, cmp: Comparator<Task>): Int {
        var index = binarySearch(list, item, cmp)
        // Inverting a miss again recovers the insertion point; on a hit the item goes at the
        // matched index, which may be any of several equal elements.
        index = if (index < 0) index.inv() else index
        if (index >= list.size) list.add(item) else list.add(index, item)
        return index
    }

    // Gives every task a state: one for the primary task, one for pending tasks, one for the rest.
    fun markStates(list: List<Task>, primary: Task?): Boolean {
        var found = false
        for (item in list) {
            val isTarget = item == primary
            if (isTarget) found = true
            val newState = when {
                isTarget -> StringDecrypt.decrypt(byteArrayOf(), 226)
                item.isPending -> StringDecrypt.decrypt(byteArrayOf(), 234)
                else -> StringDecrypt.decrypt(byteArrayOf(), 210)
            }
            item.state = newState
        }
        // True only if primary equals an element; a null primary matches nothing.
        return found
    }

    // Merges two lists that are already sorted by cmp; an empty or missing side returns the other list itself.
    private fun merge(a: List<Task>?, b: List<Task>?, cmp: Comparator<Task>): List<Task>? {
        if (a.isNullOrEmpty()) return b
        if (b.isNullOrEmpty()) return a
        val result = ArrayList<Task>(a.size + b.size)
        var i = 0
        var j = 0
        val total = a.size + b.size
        // total only bounds the loop; the break branches copy whatever remains of the other list.
        for (k in 0 until total) {
            when {
                i >= a.size -> {
                    if (j < b.size) result.addAll(b.subList(j, b.size))
                    break
                }
                j >= b.size -> {
                    if (i < a.size) result.addAll(a.subList(i, a.size))
                    break
                }
                else -> {
                    val aItem = a[i]
                    val cVal = b[j]
                    val c = cmp.compare(aItem, cVal)
                    if (c < 0) {
                        result.add(aItem)
                        i++
                    } else if (c > 0) {
                        result.add(cVal)
                        j++
                    } else {
                        // on a tie the element of the first list goes first
                        result.add(aItem)
                        i++
                    }
                }
            }
        }
        return result
    }

    fun mergeAll(cmp: Comparator<Task>, vararg buckets: List<Task>?): List<Task> {
        var acc: List<Task>? = null
        for (b in buckets) {
            // A null first bucket leaves acc null so the next bucket is taken as is; since ties
            // favour the first argument, earlier buckets precede equal items from later ones.
            acc = if (acc == null) b else SortedLists.merge(acc, b, cmp)
        }
        // The result can be one of the input lists itself rather than a new list.
        return acc ?: emptyList()
    }

    fun removeTail(list: MutableList<Task>, keep: Int): List<Task> {
        if (keep <= 0) return emptyList()
        if (list.size <= keep) return emptyList()
        // The tail is copied before clearing because subList is a view; with size 5 and keep 2,
        // items 2 to 4 are returned and two remain.
        val tail = list.subList(keep, list.size).toList()
        list.subList(keep, list.size).clear()
        return tail
    }

}
