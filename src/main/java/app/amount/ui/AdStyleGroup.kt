/*
 * A fragment that lets the user type an amount, pick a label from a four-column icon grid, and
 * save both as a ledger entry. initViews sets up the header, raises the keyboard, filters the
 * input and fills the grid from LedgerStore.drawableItemList, preselecting its first item. Then it
 * adds the listeners. currentLabel is the state shared between grid clicks and the confirm button,
 * which builds a LedgerEntry, stores it, reports an event and closes the activity.
 */
package app.amount.ui

import android.graphics.Rect
import android.mhlife.bigver.R
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.Window
import android.view.inputmethod.InputMethodManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import app.base.BaseBindingFragment
import app.cache.storage.LedgerStore
import app.event.bridge.EventReporter
import app.model.state.IndexedLabel
import app.model.state.LedgerEntry
import app.text.decrypt.StringDecrypt
import app.ui.adapter2.AdHost
import app.ui.binding4.AmountInputBinding
import app.util3.AppUtils
import com.b.x.StringDecoder
import java.math.BigDecimal

class AdStyleGroup : BaseBindingFragment<AmountInputBinding>() {

    private var currentLabel: String = ""
    /**
     * Grid adapter, created on first use when setupRecyclerView attaches it.
     */
    private val index: AdHost by lazy {
        AdHost()
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): AmountInputBinding {
        return AmountInputBinding.inflate(inflater, container, false)
    }

    override fun initViews() {
        setupHeader()
        setupListeners()
    }

    private fun setupHeader() {
        binding.header.apply {
            setTitle(StringDecoder.decodeBytes(byteArrayOf(), 108), R.color.lca)
            setBackColor(R.color.lca)
            setHeaderBackground(R.color.tcg)
            setClickActions(onBackClick = {
                requireActivity().finish()
            })
        }
        showKeyboard()

        LedgerStore.applyDecimalFilter(binding.amountInput)
        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        binding.recyclerView.apply {
            layoutManager = GridLayoutManager(context, 4)
            adapter = index
        }
        index.setList(LedgerStore.drawableItemList)
        // The item list must be non-empty, since index 0 is read to choose the initial label and
        // icon.
        LedgerStore.drawableItemList[0].let { first ->
            currentLabel = first.label
            updateSelection(first)
        }
    }

    private fun setupListeners() {
        activity?.window?.let { window ->
            binding.amountInput.viewTreeObserver.addOnGlobalLayoutListener(
                object : ViewTreeObserver.OnGlobalLayoutListener {
                    // This runs on every layout pass, so the margin follows the keyboard as it
                    // opens and closes.
                    override fun onGlobalLayout() {
                        val bottomMargin = adjustBottomMargin(window)
                        setBottomMargin(bottomMargin)
                    }
                }
            )
        }

        // The position indexes the adapter's data, and each item there is expected to be an
        // IndexedLabel.
        index.setOnItemClickListener { adapter, _, position ->
            val item = adapter.data[position] as IndexedLabel
            currentLabel = item.label
            updateSelection(item)
        }

        binding.confirmButton.setOnClickListener { onConfirmClick(it) }
    }

    // Height hidden below the visible window frame, e.g. by the soft keyboard
    private fun adjustBottomMargin(window: Window): Int {
        val r = Rect()
        window.decorView.getWindowVisibleDisplayFrame(r)
        // For example, a root height of 2400 with a visible frame ending at 1600 gives a margin of
        // 800. It gives 0 when nothing is hidden.
        return window.decorView.rootView.height - r.bottom
    }

    private fun showKeyboard() {
        binding.rootLayout.requestFocus()
        val imm =
            requireContext().getSystemService(StringDecrypt.decrypt2(byteArrayOf(), 114)) as InputMethodManager
        imm.showSoftInput(binding.rootLayout, 0)
    }

    private fun onConfirmClick(view: View) {
        val text = binding.amountInput.text.toString()
        // Empty input is not saved. It resets the field and shows the same toast as a parse
        // failure.
        if (text.isEmpty()) {
            clearInput()
            return
        }

        try {
            val amount = text.toDouble()
            // 保留1位小数 四舍五入
            val formattedAmount = BigDecimal(amount).setScale(1, BigDecimal.ROUND_HALF_UP)

            // The order id carries the selected label. The date fields come from LedgerStore, and
            // todayParts must hold at least two elements.
            val tx = LedgerEntry(
                orderId = currentLabel,
                amount = formattedAmount,
                timestamp = System.currentTimeMillis(),
                currency = LedgerStore.formatCurrentDate(StringDecrypt.decrypt2(byteArrayOf(), 45)),
                channel = LedgerStore.formatCurrentDate(StringDecoder.decodeBytes(byteArrayOf(), 167)),
                status = LedgerStore.todayParts[0],
                note = LedgerStore.todayParts[1]
            )
            LedgerStore.addEntry(tx)
            EventReporter.reportText06(StringDecoder.decodeBytes(byteArrayOf(), 21))
            // The activity closes only after the entry has been added and reported.
            requireActivity().finish()
        } catch (e: Exception) {
            clearInput()
        }
    }

    private fun clearInput() {
        binding.amountInput.setText("")
        AppUtils.showToast(StringDecoder.decodeBytes(byteArrayOf(), 116))
    }

    private fun updateSelection(item: IndexedLabel) {
        // This reads currentLabel rather than item.label, so both callers set currentLabel first.
        binding.labelText.text = currentLabel
        binding.iconImage.setImageResource(item.iconRes)
    }

    private fun setBottomMargin(margin: Int) {
        // The cast requires rootLayout's parent to be a ConstraintLayout. Assigning the params
        // back applies the new margin.
        val layoutParams = binding.rootLayout.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.bottomMargin = margin
        binding.rootLayout.layoutParams = layoutParams
    }

    override fun clearViewCache() {
    }
}
