package app.core.wifi.data.source

/** A value that takes a while to measure (a ratio, 0..1). */
interface FloatSource {
    suspend fun fetchValue(): Float
}
