/*
 * Builds a Gson-serializable ad report at the moment of the call, holding session identifiers,
 * device traits and the ad exposure and eCPM counters. create runs the shared build in
 * buildFromContext and then sets the given spaceId and asuid on top, so callers who need those two
 * values must go through create. Each field's JSON key comes from its SerializedName annotation,
 * not from the property name.
 */
package app.ad.device

import android.os.Build
import app.ads.sdk.core.time.util.SyncedClock
import app.ads.sdk.core.time.util.TimeWindowUtil
import app.ads.timing.AdStyleGroup
import app.process.util.AppUtils
import app.runtime.AppBootstrap
import com.google.gson.annotations.SerializedName

class AdReport {
    companion object {
        @JvmStatic
        fun create(spaceId: String, asuid: String): AdReport {
            // asuid and spaceId are set after the shared build and replace their empty defaults.
            return buildFromContext().also {
                it.asuid = asuid
                it.spaceId = spaceId
            }
        }

        @JvmStatic
        fun buildFromContext(): AdReport {
            val ctx = AppUtils.getContext()
            val data = AdReport()

            data.appId = AppBootstrap.getSession().appId
            data.cha = AppBootstrap.getSession().cha

            val now = run {
                // When SyncedClock gives no positive time, the day check is skipped and now is
                // true. For example, ts = 0 gives isNew 1. Otherwise the first element of
                // checkSameDay's pair decides.
                val ts = SyncedClock.currentTime()
                if (ts > 0) TimeWindowUtil.instance.checkSameDay(ts).first else true
            }
            // 1 when there is no timestamp yet or the day check passes, 2 otherwise
            data.isNew = if (!now) 2 else 1

            data.deviceOs = DeviceInfo.getDeviceInfo()
            data.deviceBrand = Build.BRAND
            data.vpnOn = boolToInt(DeviceInfo.isVpnActive(ctx))

            // All six counters are copied from this one snapshot object, so they come from a
            // single read.
            val stats = AdStyleGroup.instance().snapshot(false)
            data.curAdExposeNum   = stats.curAdExposeNum
            data.curVideoExposeNum= stats.curVideoExposeNum
            data.adExposeTotal    = stats.adExposeTotal
            data.videoExposeTotal = stats.videoExposeTotal
            // The eCPM values pass through toInt, so a fractional value such as 12.9 is stored as
            // 12.
            data.curEcpmMax       = stats.curEcpmMax.toInt()
            data.ecpmTotal        = stats.ecpmTotal.toInt()

            data.version  = ""
            data.apiLevel = Build.VERSION.SDK_INT.toString()
            return data
        }

        /**
         * Turns flags into 1 or 0 for integer JSON fields such as vpn_on.
         */
        private fun boolToInt(v: Boolean): Int = if (v) 1 else 0
        private fun intToBool(v: Int): Boolean = v != 0
    }

    @SerializedName("app_id")            var appId: String = ""
    @SerializedName("asuid")             var asuid: String = ""
    @SerializedName("cha")               var cha: String = ""
    @SerializedName("space_id")          var spaceId: String = ""
    /**
     * The defaults of 1 for isNew and vpnOn only hold for reports built directly, because
     * buildFromContext always overwrites both.
     */
    @SerializedName("is_new")            var isNew: Int = 1
    @SerializedName("device_os")         var deviceOs: String = ""
    @SerializedName("device_brand")      var deviceBrand: String = ""
    @SerializedName("vpn_on")            var vpnOn: Int = 1
    @SerializedName("version")           var version: String = ""
    @SerializedName("api_level")         var apiLevel: String = ""
    /**
     * buildFromContext never assigns platform, so its empty default is what gets serialized.
     */
    @SerializedName("plateform")         var platform: String = ""

    @SerializedName("cur_ad_expose_num")   var curAdExposeNum: Int = 0
    @SerializedName("cur_video_expose_num")var curVideoExposeNum: Int = 0
    @SerializedName("ad_expose_total")     var adExposeTotal: Int = 0
    @SerializedName("video_expose_total")  var videoExposeTotal: Int = 0
    @SerializedName("cur_ecpm_max")        var curEcpmMax: Int = 0
    @SerializedName("ecpm_total")          var ecpmTotal: Int = 0
}
