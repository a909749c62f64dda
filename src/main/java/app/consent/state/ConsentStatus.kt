package app.consent.state

data class ConsentStatus(
  var status: Int = 0,
  var version: Int = 0
) {
  val isEnabled: Boolean get() = status == 1
}
