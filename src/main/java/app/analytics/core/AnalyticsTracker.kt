package app.analytics.core

/** The start-up code registers its event sinks on the dispatcher under this name. */
typealias AnalyticsTracker = EventDispatcher
