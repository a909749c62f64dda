package app.core.common.state.flag

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import java.util.WeakHashMap

// M : 全局单例 LiveData 标志存储 — 用于跨组件传递布尔状态。
class FlagStore private constructor() {

    companion object {
        // L : 单例的延迟初始化.
        private val instanceLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { FlagStore() }

        // L : 单例.
        val shared: FlagStore
            get() = instanceLazy.value

        // M : 获取 FlagStore 单例。
        @JvmStatic
        fun getInstance(): FlagStore = shared
    }

    init {
        // L : 构造时分配、未被使用的集合。
        ArrayList<Any>()
        WeakHashMap<Any, Any>()
    }

    // L : 内部可变 LiveData — 仅本类可写。
    private val mutableFlag: MutableLiveData<Boolean> = MutableLiveData(false)

    // M : 对外暴露的只读 LiveData — 调用方只能观察，不能修改。
    val flag: LiveData<Boolean> = mutableFlag
}
