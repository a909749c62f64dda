/*
 * Mutable counter record that is saved to and loaded from a three-element Gson array.
 */
package app.pay.handler

import com.google.gson.JsonArray
import com.google.gson.JsonElement

/** 次数与起止时间，序列化为 JSON 数组 [count, startTime, endTime] */
class CounterState {
    var count: Int = 0
    var startTime: Long = 0
    var endTime: Long = 0

    fun toJsonString(): String {
        return JsonArray().apply {
            add(count); add(startTime); add(endTime)
        }.toString()
    }

    fun fromJson(element: JsonElement) {
        val arr = element.asJsonArray
        // Throws if the element is not an array or has fewer than three items; fields assigned
        // before the failure keep their new values.
        count = arr[0].asJsonPrimitive.asInt
        startTime = arr[1].asJsonPrimitive.asLong
        endTime = arr[2].asJsonPrimitive.asLong
    }
}
