package app.feature.gate.ui

object MapFactory : Function0<MutableMap<Int, AdTemplateView>> {
    override fun invoke()
        = LinkedHashMap<Int, AdTemplateView>()
}
