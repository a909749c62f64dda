/*
 * Open generic base holding one string read from the Gson key "primary".
 */
package app.weather.model2

import com.google.gson.annotations.SerializedName

open class PrimaryResult<T> {

    @SerializedName("primary")
    var primaryValue: String = ""
}
