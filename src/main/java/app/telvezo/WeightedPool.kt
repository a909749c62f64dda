/*
 * Picks values at random, with each value's chance proportional to the weight it was added with.
 * addItem stores the weight on the Item and adds it to a running totalWeight. pickItem rolls a
 * number in [0, totalWeight) and walks the list from the end, subtracting weights until the roll
 * falls inside one item. The Factory companion creates empty typed pools and offers a deprecated
 * way to add an item.
 */
package app.telvezo

import android.content.res.Resources
import app.text.decrypt.StringDecrypt
import com.codec.strings.StringDecoder
import java.util.ArrayList
import java.util.Random

class WeightedPool<T> {

    private val items = ArrayList<Item<T>>(8)
    private var totalWeight: Int = 0
    /**
     * Seeded with the current time on first use, so picks differ between runs.
     */
    val random: Random by lazy { Random(System.currentTimeMillis()) }

    data class Item<T>(
        val value: T,
    ) {
        var weight: Int = 0
        override fun toString(): String = StringDecoder.decode(byteArrayOf(), 195) + value + ")"
    }

    fun addItem(item: Item<T>, weight: Int): WeightedPool<T> {
        // Zero or negative weights are dropped. This keeps totalWeight positive whenever items is
        // non-empty, which nextInt requires.
        if (weight <= 0) return this
        item.weight = weight
        totalWeight += weight
        items.add(item)
        return this
    }

    fun pickValue(): T = pickItem().value

    fun pickItem(): Item<T> {
        // An empty pool throws instead of rolling, because nextInt(0) would fail.
        if (items.isEmpty()) throw Resources.NotFoundException(StringDecrypt.decrypt2(byteArrayOf(), 247))

        // Walk from the last item, subtracting weights until the roll falls inside one.
        var randomWeight = random.nextInt(totalWeight)
        // Example: A is added with weight 2, then B with weight 3, so the total is 5. Rolls 0–2
        // return B. Rolls 3–4 drop to 0–1 after subtracting 3, then return A.
        for (i in items.indices.reversed()) {
            val current = items[i]
            if (randomWeight < current.weight) {
                return current
            }
            randomWeight -= current.weight
        }

        return items.first()
    }

    companion object Factory {

        @Deprecated("move to out scope", ReplaceWith("opt"))
        fun <T> getWeighted(target: WeightedPool<T>, key: T, int: Int) {
            target.addItem(Item(key), int)
        }

        @JvmStatic
        fun createStringPool(): WeightedPool<String> = WeightedPool<String>()
        @JvmStatic
        fun createIntegerPool(): WeightedPool<Int> = WeightedPool<Int>()
    }
}
