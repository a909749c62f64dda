package com.lorretra.daysevent

import android.content.Context
import android.mhlife.bigver.R
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import app.core.ui.binding.DaysEventBinding
import app.util3.AppUtils
import app.text.decrypt.StringDecrypt
import kotlin.jvm.JvmOverloads

class DaysEventView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    private val binding: DaysEventBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.s0q, this, true)
    private var clickEvent: (Int) -> Unit = InstanceHolder
    val daysEventName: String
        get() = binding.input.text.toString()

    init {
        binding.cancelButton.setOnClickListener { onCancelClick(this@DaysEventView,it) }
        binding.submitButton.setOnClickListener { onSubmitClick(binding,this@DaysEventView,it) }
    }

    fun setClickEvent(function: (Int) -> Unit) {
        clickEvent = function
    }

    fun onReset() {}

    fun clearInput() {
        binding.input.setText("")
    }

    companion object {

        private fun onCancelClick(daysEventView: DaysEventView, view: View) {
            daysEventView.clickEvent(ACTION_CANCEL)
        }

        private fun onSubmitClick(binding: DaysEventBinding,daysEventView: DaysEventView,view: View) {
            if (binding.input.text.toString().isNotBlank()) {
                daysEventView.clickEvent(ACTION_SUBMIT)
            } else {
                AppUtils.showToast(StringDecrypt.decrypt2(byteArrayOf(), 102))
            }
        }

        const val ACTION_CANCEL = 0
        const val ACTION_SUBMIT = 1
    }

    private object InstanceHolder : (Int) -> Unit {
        override fun invoke(value: Int) {
            onValueSelected(value)
        }

        fun onValueSelected(value: Int) {
        }
    }
}
