/*
 * A base loader that attaches itself to a TaskQueue and processes that queue's tasks. start takes
 * the queue from currentRequest and stores it as owner. attachTo then enqueues this loader and
 * calls onAdExpose, but only when the AtomicFlag's tryAcquire succeeds. cancelIfIdle removes the
 * loader from the queue when tryRelease succeeds. test, the ObjectPredicate entry point, runs
 * fetchItems, transform and contains on each item, turning exceptions into logs or empty lists. It
 * then releases the flag and calls deliver on AppBootstrap.scope. Subclasses supply
 * currentRequest, transform and deliver.
 */
package app.sync.task

import app.ads.sdk.core.config.AdInfo2
import app.ads.sdk.core.config.factory.state.ObjectPredicate
import app.ads.sdk.core.config.factory.state.TaskQueue
import app.analytics.store.IdentityHolder
import app.device.params.task.Task
import app.flow.adapters.AtomicFlag
import app.runtime.AppBootstrap
import app.text.decrypt.StringDecrypt
import com.b.x.StringDecoder
import kotlinx.coroutines.launch

/**
 * 核心广告加载器基础类。
 */
abstract class AdLoader(info: AdInfo2) : AdTemplateView(info), ObjectPredicate {

    /**
     * Set only by start. While it is null, attachTo and cancelIfIdle do nothing.
     */
    private var owner: TaskQueue? = null
    /**
     * Acquired before enqueueing and released by cancelIfIdle or after a successful test.
     */
    private val state = AtomicFlag()

    /** 当前正在使用的请求 */
    abstract fun currentRequest(): TaskQueue?

    /** 原始数据加载逻辑（返回原始数据） */
    open fun fetchItems(request: TaskQueue): List<Task> = request.snapshot

    /** 数据类型转换逻辑 */
    abstract fun transform(tasks: List<Task>): List<Task>

    /** 结果分发逻辑 */
    abstract fun deliver(tasks: List<Task>)

    /** 若已绑定请求且状态释放成功，则将自身从请求中移除。 */
    fun cancelIfIdle() {
        // The loader is removed from its queue only if tryRelease reports a successful release.
        owner?.let { req ->
            if (state.tryRelease()) req.remove2(this)
        }
    }

    /** 将当前实例添加到请求的等待列表中。 */
    fun attachTo() {
        owner?.let { req ->
            if (state.tryAcquire()) {
                req.enqueue(this)
                onAdExpose()
            }
        }
    }

    /** 加入请求后的回调 */
    open fun onAdExpose() {}

    /** 开始启动流程 */
    open fun start() {
        // With no current request, start logs a warning and returns, so owner keeps its previous
        // value.
        val req = currentRequest() ?: run {
            IdentityHolder.Logger2.subTag(StringDecrypt.decrypt2(byteArrayOf(), 69)).tag().w(adName() + StringDecoder.decodeBytes(byteArrayOf(), 112))
            return
        }
        owner = req
        attachTo()
    }

    override fun test(request: TaskQueue): Boolean {
        // A fetch exception becomes an empty list, which leads to the false return below.
        val raw = try {
            fetchItems(request)
        } catch (e: Exception) {
            IdentityHolder.Logger2.subTag(StringDecrypt.decrypt2(byteArrayOf(), 209)).withId("").e(adName() + StringDecoder.decodeBytes(byteArrayOf(), 114), e)
            emptyList()
        }

        // Returning false skips delivery and leaves the flag unreleased on this path.
        if (raw.isEmpty()) {
            IdentityHolder.Logger2.subTag(StringDecoder.decodeBytes(byteArrayOf(), 152)).withId("").w(adName() + StringDecrypt.decrypt2(byteArrayOf(), 58))
            return false
        }

        // A transform exception yields an empty list, but test still returns true and deliver
        // receives the empty list.
        val processed = try {
            transform(raw)
        } catch (e: Exception) {
            IdentityHolder.Logger2.subTag(StringDecoder.decodeBytes(byteArrayOf(), 45)).withId("").e(adName() + StringDecrypt.decrypt2(byteArrayOf(), 64), e)
            emptyList()
        }

        try {
            // The results of contains are discarded. An exception stops the remaining items but
            // does not stop delivery.
            processed.forEach { request.contains(it) }
        } catch (e: Exception) {
            IdentityHolder.Logger2.subTag(StringDecoder.decodeBytes(byteArrayOf(), 125)).withId("").e(adName() + StringDecoder.decodeBytes(byteArrayOf(), 67), e)
        }

        // The release and deliver run in a coroutine, so they may happen after test has already
        // returned true.
        AppBootstrap.scope.launch {
            state.tryRelease()
            deliver(processed)
        }
        return true
    }
}
