package app.bigfont.heart.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.viewmodel.BaseViewModel

/**
 * The state that the heart-rate pages share through their activity: the page shown (0 the measuring
 * page, 1 the result), whether a measurement runs (the loading animation), and the last rate measured.
 */
class HeartDetailViewModel : BaseViewModel() {
    private val page = MutableLiveData(0)
    private val active = MutableLiveData(false)
    private val rate = MutableLiveData(0)

    val count: LiveData<Int>
        get() = rate

    fun pageIndex(): LiveData<Int> = page

    fun loading(): LiveData<Boolean> = active

    fun setActive(running: Boolean) {
        active.value = running
    }

    /** Records the rate measured last. */
    fun dataIndex(heartRate: Int) {
        rate.value = heartRate
    }

    /** Shows the given page; the measuring page ends with page 1, the result. */
    fun batchSize(pageIndex: Int) {
        page.value = pageIndex
    }

    /** Back to the given page (0, measuring) for a new measurement. */
    fun reset(pageIndex: Int) {
        active.value = false
        page.value = pageIndex
    }
}
