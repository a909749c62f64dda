/*
 * Stores a LabeledValue as JSON through AdStyleGroup and reads it back, returning null when
 * nothing usable is stored. It also builds a date picker from a fixed chain of builder settings
 * and rebalances that picker's column widths. Saving and reading each decode their storage key at
 * call time. applyChildWeights works on any view holding a container with id bd8 whose children
 * use LinearLayout params.
 */
package app.cache.storage

import android.content.Context
import android.graphics.Color
import android.mhlife.bigver.R
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.model.state.LabeledValue
import app.picker.widget.builder.DatePickerBuilder
import app.picker.widget.view.DatePicker
import app.text.decrypt.StringDecrypt
import com.b.x.StringDecoder
import java.util.Calendar
import java.util.Date

object AdapterCreator {

    private val keyPrefix = StringDecoder.decode(byteArrayOf(), 140)

    /**
     * Serializes the value with GsonHolder.toJson8 and writes the string under a key decoded on
     * each call.
     */
    fun saveLabeledValue(labeledValue: LabeledValue) {
        AdStyleGroup.putString(StringDecrypt.decrypt2(byteArrayOf(), 49), GsonHolder.toJson8(labeledValue))
    }

    fun getLabeledValue(): LabeledValue? {
        val json =
                AdStyleGroup.getString(StringDecoder.decode(byteArrayOf(), 194))
        // A missing or empty string counts as nothing stored, so parsing is skipped.
        return if (json.isNullOrEmpty()) {
            null
        } else {
            // Malformed JSON is caught and reported as null, so callers cannot tell a parse
            // failure from an absent value.
            try {
                GsonHolder.gson.fromJson(json, LabeledValue::class.java)
            } catch (e: Exception) {
                null
            }
        }
    }

    /**
     * 创建日期选择器
     * @param onDateSelected 日期选择回调
     */
    fun createDatePicker(
            context: Context,
            defaultDate: Calendar,
            container: ViewGroup,
            onViewClick: (View) -> Unit,
            onDateSelected: (Date) -> Unit,
    ): DatePicker {
        // The builder's own two-argument callback does nothing; a chosen date reaches the caller
        // only through setOnDateSelected, and clicks on the inflated layout go to onViewClick.
        val builder = DatePickerBuilder(context) { _, _ ->

        }
                .setAutoDismiss(true)
                .setDate(defaultDate)
                .setLayoutRes(R.layout.dr2) { view1 ->
                    onViewClick.invoke(view1)
                }
                .setOnDateSelected { date ->
                    onDateSelected.invoke(date)
                }
                .setItemTextSize(13)
                .setShowDivider(true)
                .setHeaderColor(Color.parseColor(StringDecrypt.decrypt2(byteArrayOf(), 199)))
                .setBackgroundColor(Color.BLACK)
                .setTypeFlags(true, true, true, false, false, false)
                .setLabels(

                        StringDecrypt.decrypt2(byteArrayOf(), 193),
                        StringDecoder.decode(byteArrayOf(), 186),
                        StringDecoder.decode(byteArrayOf(), 19),
                        StringDecoder.decode(byteArrayOf(), 0),
                        StringDecoder.decode(byteArrayOf(), 133),
                        StringDecoder.decode(byteArrayOf(), 220)
                )
                .setLineSpacing(3f)
                .setMargins(0, 0, 0, 0, 0, 0)
                .setCurved(false)
                .setSelectedColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), 79)))
                .setVisibleItemCount(5)
                .setContainer(container)
                .setInterceptTouch(false)
        val datePicker = builder.build()
        // Back presses and outside taps cannot dismiss the built picker.
        datePicker.setCancelable(false)
        datePicker.setCanceledOnTouchOutside(false)
        return datePicker
    }

    // 设置指定子视图的布局权重
    fun applyChildWeights(datePickerView: View, h: Float, s: Float) {
        // The view must contain bd8, and each child must carry LinearLayout.LayoutParams, or the
        // casts below throw.
        val container = datePickerView.findViewById<ViewGroup>(R.id.bd8)
        // 第一列使用权重h
        val firstColumn = container.getChildAt(0)
        val pf = firstColumn.layoutParams as LinearLayout.LayoutParams
        pf.weight = h
        // Assigning the params back makes the new weight take effect on the next layout.
        firstColumn.layoutParams = pf

        // 其余各列使用权重s
        for (i in 1 until container.childCount) {
            val column = container.getChildAt(i)
            val lp = column.layoutParams as LinearLayout.LayoutParams
            lp.weight = s
            column.layoutParams = lp
        }
    }


}
