package app.core.common.observer

import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

// H : 跳过首次数据变更的观察者包装 — 第一次变更被忽略，之后的变更转发给 delegate。
class OnceObserver<T>(private val delegate: Observer<T>) : Observer<T> {

    // L : 原子标记 — AtomicBoolean 确保多线程下 pending 标志的可见性。
    private val pending = AtomicBoolean(true)

    override fun onChanged(t: T) {
        // L : Boolean 原子操作 — getAndSet 交换并返回旧值，旧值为 true 说明是第一次变更，跳过。
        if (!pending.getAndSet(false)) {
            delegate.onChanged(t)
        }
    }
}
