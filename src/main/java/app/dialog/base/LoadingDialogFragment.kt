/*
 * Fragment counterpart of the activity base: onSetup runs initViews2 then loadData, and initViews
 * is left empty. One lazily created LoadingDialog backs showMessage2, dismissDialog and
 * setOutsideTouchCancelable.
 */
package app.dialog.base

import android.content.DialogInterface
import android.view.KeyEvent
import app.base.BaseFragment2
import app.dialog.widget.LoadingDialog

@Suppress("ObjectLiteralToLambda")
abstract class LoadingDialogFragment : BaseFragment2() {

    /**
     * requireContext throws if the fragment is not attached when the dialog is first needed.
     */
    private val  dialogLazy = lazy { LoadingDialog(requireContext()) }

    private fun getDialog(): LoadingDialog {
        return dialogLazy.value
    }

    private fun isBackKey(
        di: DialogInterface,
        i: Int,
        event: KeyEvent
    ): Boolean {
        return i == KeyEvent.KEYCODE_BACK && event.repeatCount == 0
    }

    /**
     * Unlike the activity version, the message cannot be null; a dialog that is already visible
     * just gets the new text.
     */
    fun showMessage2(m: String = "") {
        getDialog().setMessage(m)
        if (!getDialog().isShowing) {
            getDialog().show()
        }
    }

    override fun onSetup() {
        initViews2()
        loadData()
    }

    abstract fun initViews2()

    override fun initViews() {

    }

    fun setOutsideTouchCancelable(touchCancelable: Boolean) {
        getDialog().setOnKeyListener { di, i, event -> isBackKey(di, i, event) }
        getDialog().setCanceledOnTouchOutside(touchCancelable)
    }

    fun dismissDialog() {
        if (getDialog().isShowing) {
            getDialog().dismiss()
        }
    }

    abstract fun loadData()

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Runs on both hiding and showing, because the hidden flag is not checked.
        runOnResume.run()
    }

    override fun clearViewCache() {

    }

}
