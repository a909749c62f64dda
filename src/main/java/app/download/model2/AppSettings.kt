/*
 * Holds settings that Gson maps to and from JSON under the short keys given by @SerializedName;
 * the @Transient fields are left out of that JSON and live only in memory.
 */
package app.download.model2

import android.annotation.SuppressLint
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

// Only the empty primary constructor is parcelled; all state lives in body properties.
@Parcelize
@SuppressLint("ParcelCreator")
open class AppSettings() : Parcelable {

    @SerializedName("t")
    var type: Int = 0

    @SerializedName("update")
    var updateTime: Long = 0

    @Transient
    var loaded: Boolean = false

    @Transient
    var retryCount: Int = 0

    @Transient
    var priority: Int = 0

    @SerializedName("ra")
    var ratingEnabled: Boolean = false

    @SerializedName("iac")
    var inAppCheck: Boolean = false

    /**
     * Sets every field except ratingEnabled, which keeps its false default.
     */
    constructor(
        type: Int,
        updateTime: Long = 0,
        loaded: Boolean = false,
        inAppCheck: Boolean = false,
        retryCount: Int = 0,
        priority: Int = 0
    ) : this() {
        this.type = type
        this.updateTime = updateTime
        this.loaded = loaded
        this.inAppCheck = inAppCheck
        this.retryCount = retryCount
        this.priority = priority
    }
}
