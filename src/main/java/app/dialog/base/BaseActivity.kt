/*
 * Base activity that sets the content view from getLayoutId and then runs loadData in onSetup, and
 * calls setupViews from onPreCreate after the parent's work. It owns one LoadingDialog that is
 * created lazily on first use. The show, dismiss and cancel helpers all go through getDialog, so
 * any of them, even dismissDialog, builds the dialog if it does not exist yet.
 */
package app.dialog.base

import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import app.base.RxActivity
import app.dialog.widget.LoadingDialog

@Suppress("ObjectLiteralToLambda")
abstract class BaseActivity : RxActivity() {

    private val  dialogLazy = lazy { LoadingDialog(this) }

    private fun isBackKey(
        di: DialogInterface,
        i: Int,
        event: KeyEvent
    ): Boolean {
        // Returning true consumes the back key, so the dialog is not cancelled by it; held-key
        // repeats, with repeatCount above zero, are not consumed.
        return i == KeyEvent.KEYCODE_BACK && event.repeatCount == 0
    }

    private fun getDialog(): LoadingDialog {
        return dialogLazy.value
    }

    abstract fun getLayoutId(): Int

    open fun initContentView() {
        setContentView(getLayoutId())
    }

    abstract fun loadData()


    fun setOutsideTouchCancelable(touchCancelable: Boolean) {
        getDialog().setOnKeyListener { di, i, event -> isBackKey(di, i, event) }
        getDialog().setCanceledOnTouchOutside(touchCancelable)
    }

    fun dismissDialog() {
        if (getDialog().isShowing) {
            getDialog().dismiss()
        }
    }

    override fun onSetup() {
        initContentView()
        loadData()
    }

    override fun onPreCreate(bundle: Bundle?) {
        super.onPreCreate(bundle)
        setupViews(bundle)
    }

    fun showMessage(m: String? = "") {
        // A null message becomes empty text, and a dialog that is already visible only has its
        // text replaced.
        getDialog().setMessage(m.orEmpty())
        if (!getDialog().isShowing) {
            getDialog().show()
        }
    }

    override fun clearViewCache() {

    }

    abstract fun setupViews(bundle: Bundle?)

}
