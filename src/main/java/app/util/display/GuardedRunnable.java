package app.util.display;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 单次执行守卫的 Runnable 基类，防止重复触发。
 * 内部通过 AtomicBoolean 保证 compareAndSet(false → true) 原子性，
 * 在守卫状态被重置前 doWork() 只被执行一次。
 */
public abstract class GuardedRunnable extends AtomicBoolean implements Runnable {

    /**
     * 尝试将守卫状态从 true 重置为 false（单次消费）。
     */
    public final boolean tryConsume() {
        return compareAndSet(true, false);
    }

    /**
     * 仅在守卫状态为 false 时执行 doWork()，执行前置 true 锁定。
     */
    @Override
    public void run() {
        if (!compareAndSet(false, true)) {
            return;
        }
        doWork();
    }

    public abstract void doWork();
}
