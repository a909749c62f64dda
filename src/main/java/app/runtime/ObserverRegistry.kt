/*
 * Keeps an ordered set of callbacks with no duplicates, using a map whose values only mark
 * presence, and every method locks the registry. Registration returns success and notifies the
 * optional listener of each addition. Removing a callback that is absent notifies the listener
 * instead. Listener calls run while the lock is held. registerWithLifecycle pairs a callback with
 * a LifecycleUnregister that removes it when the owner is destroyed.
 */
package app.runtime

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * 观察者集合(不可重复添加)
 */
class ObserverRegistry<CB>{
    private val observers = linkedMapOf<CB,Any>()

    /**
     * 设置监听
     */
    var listener: Listener<CB>? = null

    interface Listener<CB>{
        fun onAdded(callback: CB)
        fun onRemoveMissing(callback: CB)
    }

    /**
     * 获取所有回调
     */
    @Synchronized
    fun getKeys():MutableSet<CB>{
        // Returns the map's live key view, not a copy, so later changes show through it.
        return observers.keys
    }

    /**
     * 已注册回调数量
     */
    @Synchronized
    fun size():Int{
        return observers.size
    }

    /**
     * 注册一个回调
     */
    @Synchronized
    fun register(callback:CB):Boolean{
        if (observers[callback]!=null){
            //已注册无法重复注册
            return false
        }
        // The value is only a non-null marker, which the null check above relies on.
        observers[callback] = this
        listener?.onAdded(callback)
        return true
    }

    /**
     * 注册一个回调,并绑定生命周期
     * 生命周期结束自动移除
     */
    @Synchronized
    fun registerWithLifecycle(callback:CB,owner: LifecycleOwner):Boolean{
        // An already registered callback gets no second lifecycle observer.
        if (!register(callback)){
            return false
        }
        LifecycleUnregister(callback,this).observe(owner)
        return true
    }

    @Synchronized
    fun unregister(callback:CB):Boolean{
        if (observers[callback]!=null){
            observers.remove(callback)
            return true
        }
        //什么都没做(移除不存在的回调)
        listener?.onRemoveMissing(callback)
        return false
    }

    class LifecycleUnregister<CB>(
        private val callback: CB,
        private val registry: ObserverRegistry<CB>,
    ): LifecycleEventObserver {

        fun observe(owner: LifecycleOwner){
            owner.lifecycle.addObserver(this)
        }

        override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
            // Reached on ON_DESTROY. If the callback was already removed by hand, this triggers
            // onRemoveMissing.
            if (event.targetState == Lifecycle.State.DESTROYED){
                registry.unregister(callback)
            }
        }

    }



}
