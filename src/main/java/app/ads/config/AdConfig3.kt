package app.ads.config

/**
 * The ad scenes of the remote config (`RemoteConfig2`'s block "b"), written from its callers: the scene converter
 * (`app.mapper.ClassMetadataConverter`) fills the lock, unlock, home, charge, electric, Wi-Fi and timer scenes, and
 * the debug panel (`app.diagnostics.info.SummaryFragment`) shows the scene lists, counters and delays.
 */
class AdConfig3 {
    var lockOn: String? = null
    var lockStyles: List<AdSceneConfig>? = null
    var lockFirstTime: String? = null
    var lockNumLimit: String? = null

    var unlockOn: String? = null
    var unlockStyles: List<AdSceneConfig>? = null
    var unlockFirstTime: String? = null
    var unlockNumLimit: String? = null
    var unlockSuperOn: String? = null
    var unlockRate: String? = null

    var homeOn: String? = null
    var homeStyles: List<AdSceneConfig>? = null
    var homeFirstTime: String? = null
    var homeNumLimit: String? = null
    var homeSuperOn: String? = null
    var homeInterval: String? = null
    var homeAutoInterval: String? = null

    var chargeOn: String? = null
    var chargeStyles: List<AdSceneConfig>? = null
    var chargeSuperOn: String? = null

    var electricEnabled: String? = null
    var electricStyles: List<AdSceneConfig>? = null
    var electricPersons: String? = null
    var electricPopMethod: String? = null
    var electricSuperOn: String? = null
    var electricPopInterval: String? = null

    var wifiOn: String? = null
    var wifiStyles: List<AdSceneConfig>? = null
    var wifiSuperOn: String? = null

    var timerEnabled: String? = null
    var timerStyles: List<AdSceneConfig>? = null
    var timerSuperOn: String? = null
    var timerNumLimit: String? = null
    var timerBeginTime: String? = null
    var timerEndTime: String? = null
    var timerInterval: String? = null

    var names: List<AdSceneConfig>? = null
    var nameLabel: String? = null

    var statusId: String? = null
    var statusName: String? = null
    var statusItems: List<AdSceneConfig>? = null
    var statusCount: Int = 0
    var statusTitle: String? = null
    var statusSubtitle: String? = null
    var statusNote: String? = null
    var rangeUnit: String? = null

    var sceneName: String? = null
    var sceneList: List<AdSceneConfig>? = null
    var sceneCount: Int = 0

    var replyId: String? = null
    var replyScenes: List<AdSceneConfig>? = null

    var retryName: String? = null
    var retryCount: Int = 0
    var retryList: List<AdSceneConfig>? = null
    var retryLabel: String? = null

    var scenes: List<AdSceneConfig>? = null
    var pageIndex: Int = 0

    var delayOne: Long = -1
    var delayTwo: Long = -1
    var delayThree: Long = -1
    var delayFour: Long = -1
    var delayFive: Long = -1
    var delaySix: Long = -1

    /** One style of a scene: its name, description, weight and tags; [key] and [value] as the panel lists them. */
    class AdSceneConfig {
        var name: String? = null
        var description: String = ""
        var weight: String? = null
        var tags: List<String>? = null
        var key: String? = null
        var value: String? = null

        override fun toString(): String = "$name($weight)$tags"
    }
}
