/*
 * Gson-mapped holder pairing a callback_aim_template string with its list of ModuleRule entries.
 */
package strategy.callback.module

import com.google.gson.annotations.SerializedName

class CallbackAimModule {

    @SerializedName("callback_aim_template")
    var template: String = ""

    @SerializedName("modules")
    var modules: List<ModuleRule> = emptyList()
}
