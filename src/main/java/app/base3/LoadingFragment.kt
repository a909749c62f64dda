/*
 * Base Fragment that holds back subclass setup until the first onResume after each view creation:
 * onViewCreated sets a flag, and onResume then calls initView, loadData and observeData once, in
 * that order. It also keeps one lazily built loading dialog and a per-id view cache, and both are
 * cleared when the view is destroyed.
 */
package app.base3

import android.os.Bundle
import android.view.View
import app.dialog.widget.LoadingDialog
import androidx.fragment.app.Fragment

/**
 * Fragment 基类
 */
abstract class LoadingFragment : Fragment() {

    /**
     * Built on first use with requireContext(), so showLoading and dismissLoading only work while
     * the fragment is attached.
     */
    private val loadingDialog: LoadingDialog by lazy {
        LoadingDialog(requireContext())
    }

    // 视图缓存Map
    @JvmField
    val viewCache = mutableMapOf<Int, View>()
    private var needsLoad = false
    fun finishActivity() {
        activity?.finish()
    }

    /**
     * 隐藏加载等待弹窗
     */
    fun dismissLoading() {
        if (loadingDialog.isShowing) {
            loadingDialog.dismiss()
        }
    }

    /**
     * 显示加载等待弹窗
     */
    fun showLoading(message: String = "") {
        loadingDialog.setMessage(message)
        if (!loadingDialog.isShowing) {
            loadingDialog.show()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // 隐藏加载弹窗并清理视图缓存
        dismissLoading()
        clearViewCache()
    }

    override fun onResume() {
        super.onResume()
        if (needsLoad) {
            // The flag is cleared before the calls, so resuming again without a new view does not
            // repeat setup.
            needsLoad = false
            initView()
            loadData()
            observeData()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        needsLoad = true
    }

    abstract fun initView()
    abstract fun loadData()
    abstract fun observeData()

    open fun findViewCached(id: Int): View? {

        return viewCache.getOrPut(id) {
            // A missing view or id returns null from the whole method without caching anything, so
            // a later call looks it up again.
            view?.findViewById<View>(id) ?: return null
        }
    }

    /**
     * 清除缓存的视图
     */
    open fun clearViewCache() {
        viewCache.clear()
    }
}
