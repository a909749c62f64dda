/*
 * A fragment with no layout that checks on creation whether this app's package is the current live
 * wallpaper. If it is not, the fragment opens the wallpaper picker; if it is, the fragment removes
 * itself. Any later resume, such as returning from the picker, also removes it. Removal first sets
 * the shared IntStateHolder to -2, and observeWallpaperChange exposes that holder's stream.
 */
package app.receiver

import android.app.WallpaperManager
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import app.base.AppHolder
import app.base.BaseFragment2
import app.dialog.IntStateHolder
import com.app.wallpaper.ImageWallpaperService
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// 背景图管理片段
class AdContext : BaseFragment2() {

    private val viewCache28 = mutableMapOf<Int, View>()

    // 原子变量
    private val resumedOnce = AtomicBoolean(false)

    /**
     * Created on first access, so removeFragment and observeWallpaperChange share one holder
     * instance.
     */
    private val helperLazy = lazy { IntStateHolder(this) }
    private val helper : IntStateHolder get() = helperLazy.value

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        checkIfWallpaperActive()
    }

    // 检查是否为当前设置的动态壁纸
    private fun checkIfWallpaperActive() {
        // 异步检查
        getFragmentScope().launch(Dispatchers.Default) {
            val isCurrentWallpaper = withContext(Dispatchers.Default) {
                val holder = AppHolder.instance
                val wallpaperManager = WallpaperManager.getInstance(holder.getApplication())
                val wallpaperInfo = wallpaperManager.wallpaperInfo
                // False when no live wallpaper is set, because wallpaperInfo is then null and the
                // comparison becomes null == packageName.
                wallpaperInfo?.packageName == holder.getApplication().packageName
            }
            if (!isCurrentWallpaper) {
                // 如果不是当前壁纸，就显示壁纸选择界面
                ImageWallpaperService.launcher.launchWallpaperPicker(requireContext())
            } else {
                // 是当前壁纸，直接关闭
                removeFragment()
            }
        }
    }

    private fun removeFragment() {
        helper.setValue(-2)
        val fragmentManager = parentFragmentManager
        val transaction = fragmentManager.beginTransaction()
        transaction.remove(this)
        transaction.commit()
    }

    fun observeWallpaperChange(fm : FragmentManager, tag : String): Observable<Int> {
        return helper.observe(fm, tag, this)
    }

    // 第二次及以后的 resume（例如从壁纸选择界面返回）时移除自身
    override fun onResume() {
        super.onResume()
        // The flag is false on the first resume, so nothing is removed then. On the second resume
        // it swaps from true to false and the fragment is removed, then it is set back to true.
        if (resumedOnce.compareAndSet(true, false)) {
            removeFragment()
        }
        resumedOnce.set(true)
    }

    // 不需要布局文件，重写这个方法
    override fun getLayoutId(): Int {
        return 0 // 返回0表示不需要布局文件
    }

    // 重写 initViews 方法，但实际上不使用 views
    override fun initViews() {
        // 壁纸管理器不需要初始化视图,不做任何初始化操作
    }

    // 提供查找视图的缓存机制（即使不使用也提供）
    override fun findViewCached(id: Int): View? {
        // A lookup that finds nothing, or runs with no view attached, is not stored, so a later
        // call retries findViewById.
        var cached = viewCache28[id]
        if (cached == null) {
            cached = view?.findViewById<View>(id)
            if (cached != null) {
                viewCache28[id] = cached
            }
        }
        return cached
    }

    // 清除缓存
    override fun clearViewCache() {
        viewCache28.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after the view is destroyed so views from the old hierarchy are never returned
        // from the cache.
        clearViewCache()
    }

}
