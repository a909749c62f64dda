package app.ui.host2

import android.app.Activity
import android.view.ViewGroup

fun Activity.forActivity(): ActivityHost = ActivityHost(this)

fun ViewGroup.forViewGroup(): ViewGroupHost = ViewGroupHost(this)
