package app.ads.timing

/** Counts of the ads shown: in the current period and in total, with their eCPM. */
class AdStyleGroup private constructor() {

    class Stats(
        val curAdExposeNum: Int,
        val curVideoExposeNum: Int,
        val adExposeTotal: Int,
        val videoExposeTotal: Int,
        val curEcpmMax: Double,
        val ecpmTotal: Double,
    )

    private var curAdExposeNum = 0
    private var curVideoExposeNum = 0
    private var adExposeTotal = 0
    private var videoExposeTotal = 0
    private var curEcpmMax = 0.0
    private var ecpmTotal = 0.0

    /** The counts as they stand; [resetCurrent] starts a new period afterwards. */
    @Synchronized
    fun snapshot(resetCurrent: Boolean): Stats {
        val stats = Stats(curAdExposeNum, curVideoExposeNum, adExposeTotal, videoExposeTotal, curEcpmMax, ecpmTotal)
        if (resetCurrent) {
            curAdExposeNum = 0
            curVideoExposeNum = 0
            curEcpmMax = 0.0
        }
        return stats
    }

    companion object {
        private val shared by lazy { AdStyleGroup() }

        @JvmStatic
        fun instance(): AdStyleGroup = shared
    }
}
