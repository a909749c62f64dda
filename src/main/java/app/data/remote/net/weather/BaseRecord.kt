package app.data.remote.net.weather

/** The base of the weather records that add their own time to it. */
open class BaseRecord
