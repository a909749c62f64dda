package app.base

import app.di.core.base.module.loader.LoaderHolder

/** Tells whether the app has a live or a resumed activity (answered by [BaseAppInitializer.ForegroundChecker]). */
interface AdLoader : LoaderHolder
