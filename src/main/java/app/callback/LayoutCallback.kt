package app.callback

/** A task that a screen runs when it comes back (see BaseFragment.runOnResume): [run] hands on to [onRun]. */
abstract class LayoutCallback : Runnable {
    abstract fun onRun()

    override fun run() {
        onRun()
    }
}
