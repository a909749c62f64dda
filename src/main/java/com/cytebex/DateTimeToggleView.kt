/*
 * A composite view that inflates a date layout, shows today's date followed by the weekday and
 * hands a chosen time in milliseconds to a caller-supplied callback. Each time the view becomes
 * visible a date picker is built; its two callbacks store the picker's toggle view and the latest
 * picked date in fields that the confirm button and the checkbox listener read. Confirm passes the
 * picked time only when it is not earlier than now and otherwise shows a toast, while clear passes
 * -1.
 */
package com.cytebex

import android.content.Context
import android.mhlife.bigver.R
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import app.ui.main.feature.module.component.data.cache.storage.AdapterCreator
import app.cache.storage.DateUtils
import app.ui.main.databinding.apiHost
import app.util3.AppUtils
import com.b.x.StringDecoder
import app.widget.picker.view.AdTemplateView
import java.util.Calendar
import java.util.Date

class DateTimeToggleView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val binding: apiHost = DataBindingUtil.inflate(
        LayoutInflater.from(context), R.layout.xsa, this, true
    )

    /**
     * Starts at construction time, so confirming without picking compares it with a later "now",
     * giving a negative difference and the toast.
     */
    private var selectedDate: Date = Date()

    /**
     * No-op default, so clickCallback is never null before setClickCallback is called.
     */
    object DefaultLongCallback: (Long) -> Unit {
        override fun invoke(p1: Long) {
            // Do nothing
        }
    }

    private var clickCallback: (Long) -> Unit = DefaultLongCallback

    private var toggleView: View? = null


    init {
        val dMs = binding.dateText
        dMs.text = DateUtils.formatNow() + DateUtils.currentWeekday()

        binding.clearButton.setOnClickListener {
            handleClearClick(it)
        }

        // A difference of zero or more means the picked time is now or later; for example, a pick
        // of 10:05 against a now of 10:00 gives a positive difference and fires the callback.
        binding.confirmButton.setOnClickListener { view ->

            if (selectedDate.time - Date().time >= 0){
                clickCallback(this@DateTimeToggleView.selectedDate.time)
            }else{
                AppUtils.showToast(StringDecoder.decodeBytes(byteArrayOf(),79))
            }


        }
    }

    private fun setupDatePicker() {
        val picker = AdapterCreator.instance.create(
            context,
            Calendar.getInstance(),
            binding.calendarContainer,
            {
                this.toggleView = it
            },
            {
                this.selectedDate = it
            }
        )

        // Setting the listener again on each setup replaces the previous one, so it always acts on
        // the newest picker.
        binding.toggleCheckBox.setOnCheckedChangeListener { button, checked ->
            handleCheckedChange(picker,button, checked)
        }


    }

    private fun handleClearClick(it: View) {
        clickCallback(-1)
    }

    private fun handleCheckedChange(
        picker: AdTemplateView,
        button: CompoundButton,
        checked: Boolean
    ) {
        // isPressed limits this to user touches, so programmatic changes such as setCheckBoxState
        // leave the picker alone.
        if (button.isPressed) {
            picker.isExpanded = !picker.isExpanded
            toggleView?.let {
                AdapterCreator.instance.animateScale(it, if (checked) 1.5f else 1f,if (!checked) 1.1f else 1f)
            }
            // Called after isExpanded is flipped, so the picker applies the new expanded state.
            picker.applyState()
        }
    }

    /**
     * Runs on every change to VISIBLE, creating a new picker in calendarContainer each time.
     */
    public override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if (visibility == View.VISIBLE) {
            setupDatePicker()
        }
    }

    fun setCheckBoxState(checked: Boolean = false) {
        binding.toggleCheckBox.isChecked = checked

    }


    fun setClickCallback(callback: (Long) -> Unit) {
        clickCallback = callback
    }
    fun onRelease() {

    }

    companion object {
        /**
         * Same value that the clear button sends to the callback.
         */
        @Suppress("PropertyName")
        const val CLEARED_VALUE: Long = -1L
    }

}
