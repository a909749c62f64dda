/*
 * Holds a reward's amount, type and currency, as passed to onRewarded.
 */
package ads.lifecycle

data class RewardItem(
    val amount: Double,
    val type: String,
    val currency: String
)
