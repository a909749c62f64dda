/*
 * Gathers, once at construction, shared feature gates with a non-empty url, other than gate 18,
 * and returns random samples of them.
 */
package app.progress.viewmodel.picker

import app.feature.base.binding.BaseViewModel
import app.feature.gate.ui.FeatureGate
import app.feature.gate.ui.RequestHelper

class RandomItemPicker : BaseViewModel() {

    private val candidates: MutableList<FeatureGate>
    private var currentGate: FeatureGate? = null

    init {
        val gates = RequestHelper.sharedState.gates()
        val entities: FeatureGate? = gates.find(18)
        val exclude = entities?.buildCodeList()

        candidates = mutableListOf()
        for (entry in gates.all()) {
            val settings = entry.value.settings()
            // With no gate 18 found, exclude is null and no id is blocked; otherwise ids in its
            // code list are dropped.
            val isNameBlocked = exclude != null && exclude.contains(settings.id())
            val router = settings.url()

            // url может быть пустым/null => фильтруем
            val isUrlInvalid = router == null || router.isEmpty()

            if (!isNameBlocked && !isUrlInvalid) {
                if (18 != entry.key) {
                    candidates.add(entry.value)
                }
            }
        }
    }

    fun pick(): List<FeatureGate> {
        // Shuffles a copy, leaving candidates intact; with fewer than four candidates all are
        // returned.
        return candidates.shuffled().take(4)
    }
}
