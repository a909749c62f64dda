/*
 * Top-level Gson-mapped strategy with version and id numbers plus its array of CallbackAimModule
 * entries.
 */
package strategy.callback.module

import com.google.gson.annotations.SerializedName

class StrategyConfig {

    @SerializedName("strategy_ver")
    var version: Int = 0

    @SerializedName("strategy_id")
    var strategyId: Int = 0

    @SerializedName("callback_aim_module_array")
    var callbackAimModules: List<CallbackAimModule> = emptyList()
}
