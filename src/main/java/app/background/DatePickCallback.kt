/*
 * Suspending callable that only asks AdLoader to preload when invoked.
 */
package app.background

class DatePickCallback {
    suspend operator fun invoke() {
        AdLoader.preload()
    }
}
