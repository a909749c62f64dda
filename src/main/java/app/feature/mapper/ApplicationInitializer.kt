package app.feature.mapper

import android.app.Application

/**
 * Written from its caller (missing): the DRouter service form of a start-up step that the application runs once
 * in onCreate; `app.feature.core.AppInitializer` implements it (its ad SDK start and the launch count).
 */
interface ApplicationInitializer {
    fun initialize(application: Application)
}
