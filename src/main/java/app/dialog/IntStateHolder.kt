/*
 * ObservableState of Int that starts at 0. Both constructors pass straight to the superclass, one
 * of them with a LifecycleOwner.
 */
package app.dialog

import androidx.lifecycle.LifecycleOwner

/**
 * 简单的整型状态持有者，初始值为 0。
 */
class IntStateHolder : ObservableState<Int> {

    constructor() : super()

    override fun initialValue(): Int = 0

    constructor(owner: LifecycleOwner) : super(owner)
}
