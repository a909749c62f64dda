package app.core.common.context

import android.app.Application

// L : 应用级别的 Application 单例持有者。
object AppHolder {

    // L : 全局唯一 Application — 供 AdLoader 等模块取用。
    lateinit var application: Application
}
