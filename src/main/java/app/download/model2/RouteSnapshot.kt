package app.download.model2

import android.annotation.SuppressLint

@SuppressLint("ParcelCreator")
class RouteSnapshot(
    shot: Int,
    startTime: Long = 0L,
    depth: Boolean = false,
    flat: Boolean = false,
) : AppSettings(shot, startTime, depth, flat)
