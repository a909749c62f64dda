/*
 * Gathers device and session checks that each answer with a Boolean and write a detail log line
 * when they refuse. The rooted-device test reads Build properties in a fixed order and stops at
 * the first match. Each match is reported and recorded as a once-only tracked event through
 * storeEvent. The other checks branch on login state from LoginChecker, on the audit and privacy
 * flags in SessionManager's preference values, and on a remote, resource or key-value flag.
 * Persistent state lives in other singletons; this object holds only decoded constants.
 */
package app.security.rootcheck

import android.os.Build
import app.auth.session.SessionManager
import app.base.AppHolder
import app.cache.db.KvStore2
import app.telvezo.AppSdk
import app.telvezo.EventTracker
import app.config2.RemoteConfig
import app.device.rom.ResourceReader
import app.log2.Logger2
import app.login.LoginChecker
import app.prefs4.PrefsFacade
import app.security.rootcheck.reflect.ReflectHelper
import app.text.decrypt.StringDecrypt
import com.b.x.StringDecoder
import java.util.Locale

/**
 * Device integrity verification system.
 * Checks for potentially risky or modified environments.
 */
object DeviceIntegrityChecker {

    /**
     * Decoded once, when the object is first accessed; like the lists below, these values stay
     * fixed for the rest of the process.
     */
    private val defaultEnabledOn = StringDecrypt.decrypt2(byteArrayOf(), 231)
    private val defaultName = StringDecoder.decodeBytes(byteArrayOf(), 149)

    /**
     * Substrings matched against the lowercased build fingerprint in isDeviceRooted.
     */
    private val knownSafe = listOf<String>()

    /**
     * Substrings matched against the lowercased build host in isDeviceRooted.
     */
    private val sensitiveDetear = listOf(StringDecrypt.decrypt2(byteArrayOf(), 106))

    /**
     * Missing preference values count as not disabled, so this is true only when values are loaded
     * and their audit flag is off.
     */
    fun isAuditDisabled(): Boolean {
        val prefValues = SessionManager.instance.getLiveDataProvider().prefValues
        return prefValues != null && !prefValues.isAuditEnabled
    }

    /**
     * Passes when no preference values are loaded yet or the privacy flag is set; otherwise it
     * writes a detail log line and fails.
     */
    fun checkSafeProperties(): Boolean {
        val prefValues = SessionManager.instance.getLiveDataProvider().prefValues
        if (prefValues == null || prefValues.isPrivacyShown) {
            return true
        }
        Logger2.getLoggerFor(StringDecrypt.decrypt2(byteArrayOf(), 176)).logDetail(StringDecrypt.decrypt2(byteArrayOf(), 61))
        return false
    }

    /**
     * Returns true on one path only: logged out, audit not enabled or no preference values, and
     * the remote flag set, which defaults to false when absent. Every false path writes a detail
     * log first, while the true path returns without logging. Example: a logged-out user with
     * audit enabled gets false even if the remote flag is on, because the audit test runs before
     * the flag is read.
     */
    fun checkRootManager(): Boolean {
        val loggedIn = LoginChecker.instance.isLoggedIn()
        val logger: Logger2
        val msg: String
        if (loggedIn) {
            logger = Logger2.getLoggerFor(StringDecrypt.decrypt2(byteArrayOf(), 211))
            msg = StringDecoder.decodeBytes(byteArrayOf(), 225)
        } else {
            val prefValues = SessionManager.instance.getLiveDataProvider().prefValues
            if (prefValues != null && prefValues.isAuditEnabled) {
                logger = Logger2.getLoggerFor(StringDecrypt.decrypt2(byteArrayOf(), 243))
                msg = StringDecoder.decodeBytes(byteArrayOf(), 64)
            } else if (RemoteConfig.instance.getBoolean(StringDecoder.decodeBytes(byteArrayOf(), 254), false)) {
                return true
            } else {
                logger = Logger2.getLoggerFor(StringDecrypt.decrypt2(byteArrayOf(), 219))
                msg = StringDecoder.decodeBytes(byteArrayOf(), 116)
            }
        }
        logger.logDetail(msg)
        return false
    }

    /**
     * Same decision order as checkRootManager, with its own remote flag key and its own logger and
     * message for each branch.
     */
    fun checkBusyBox(): Boolean {
        val loggedIn = LoginChecker.instance.isLoggedIn()
        val logger: Logger2
        val msg: String
        if (loggedIn) {
            logger = Logger2.getLoggerFor(StringDecrypt.decrypt2(byteArrayOf(), 219))
            msg = StringDecrypt.decrypt2(byteArrayOf(), 155)
        } else {
            val prefValues = SessionManager.instance.getLiveDataProvider().prefValues
            if (prefValues != null && prefValues.isAuditEnabled) {
                logger = Logger2.getLoggerFor(StringDecoder.decodeBytes(byteArrayOf(), 48))
                msg = StringDecrypt.decrypt2(byteArrayOf(), 195)
            } else if (RemoteConfig.instance.getBoolean(StringDecoder.decodeBytes(byteArrayOf(), 199), false)) {
                return true
            } else {
                logger = Logger2.getLoggerFor(StringDecoder.decodeBytes(byteArrayOf(), 174))
                msg = StringDecoder.decodeBytes(byteArrayOf(), 217)
            }
        }
        logger.logDetail(msg)
        return false
    }

    /**
     * Same decision order as checkRootManager and checkBusyBox, differing only in the remote flag
     * key and the log strings.
     */
    fun isSuExist(): Boolean {
        val loggedIn = LoginChecker.instance.isLoggedIn()
        val logger: Logger2
        val msg: String
        if (loggedIn) {
            logger = Logger2.getLoggerFor(StringDecoder.decodeBytes(byteArrayOf(), 92))
            msg = StringDecrypt.decrypt2(byteArrayOf(), 134)
        } else {
            val prefValues = SessionManager.instance.getLiveDataProvider().prefValues
            if (prefValues != null && prefValues.isAuditEnabled) {
                logger = Logger2.getLoggerFor(StringDecrypt.decrypt2(byteArrayOf(), 128))
                msg = StringDecoder.decodeBytes(byteArrayOf(), 73)
            } else if (RemoteConfig.instance.getBoolean(StringDecrypt.decrypt2(byteArrayOf(), 90), false)) {
                return true
            } else {
                logger = Logger2.getLoggerFor(StringDecrypt.decrypt2(byteArrayOf(), 122))
                msg = StringDecoder.decodeBytes(byteArrayOf(), 169)
            }
        }
        logger.logDetail(msg)
        return false
    }

    /**
     * Runs six tests in sequence and returns at the first match, so later tests and their events
     * are skipped once an earlier one fires. Each hit writes a debug report and a once-only
     * tracked event under its own key; false means none matched.
     */
    fun isDeviceRooted(): Boolean {
        // Lowercases with the default locale here, while the fingerprint, host and tags tests
        // below use Locale.ROOT.
        val buildType = Build.TYPE.lowercase(Locale.getDefault())
        if (buildType.contains(StringDecoder.decodeBytes(byteArrayOf(), 247)) || buildType.contains(StringDecoder.decodeBytes(byteArrayOf(), 161))) {
            reportReflection(StringDecoder.decodeBytes(byteArrayOf(), 194), StringDecrypt.decrypt2(byteArrayOf(), 5))
            storeEvent(StringDecrypt.decrypt2(byteArrayOf(), 167))
            return true
        }
        val clsObj: Class<Build> = Build::class.java
        // Reads a static Build field by name through a null receiver; only a Boolean true matches,
        // so null or any other value falls through to the next test.
        if (ReflectHelper.instance.forClass(clsObj).getField(null, StringDecrypt.decrypt2(byteArrayOf(), 10)) == true) {
            reportReflection(StringDecoder.decodeBytes(byteArrayOf(), 170), StringDecrypt.decrypt2(byteArrayOf(), 46))
            storeEvent(StringDecoder.decodeBytes(byteArrayOf(), 84))
            return true
        }
        // Matches when any listed substring occurs anywhere in the lowercased fingerprint.
        if (knownSafe.any { build ->
                Build.FINGERPRINT.lowercase(Locale.ROOT).contains(build)
            }) {
            reportReflection(StringDecrypt.decrypt2(byteArrayOf(), 156), StringDecoder.decodeBytes(byteArrayOf(), 84) + Build.FINGERPRINT)
            storeEvent(StringDecoder.decodeBytes(byteArrayOf(), 87))
            return true
        }
        // Same substring test as the fingerprint one, applied to the lowercased build host.
        if (sensitiveDetear.any { build ->
                Build.HOST.lowercase(Locale.ROOT).contains(build)
            }) {
            reportReflection(StringDecoder.decodeBytes(byteArrayOf(), 209), StringDecrypt.decrypt2(byteArrayOf(), 190) + Build.HOST)
            storeEvent(StringDecoder.decodeBytes(byteArrayOf(), 58))
            return true
        }
        // Matches a single substring within the lowercased build tags.
        if (Build.TAGS.lowercase(Locale.ROOT).contains(StringDecoder.decodeBytes(byteArrayOf(), 96))) {
            reportReflection(StringDecoder.decodeBytes(byteArrayOf(), 94), StringDecoder.decodeBytes(byteArrayOf(), 249) + Build.TAGS)
            storeEvent(StringDecrypt.decrypt2(byteArrayOf(), 49))
            return true
        }
        val clsObj2: Class<Build> = Build::class.java
        // A second static field read by name, with the same rule that only a Boolean true counts
        // as a match.
        if (ReflectHelper.instance.forClass(clsObj2).getField(null, StringDecoder.decodeBytes(byteArrayOf(), 232)) == true) {
            reportReflection(StringDecoder.decodeBytes(byteArrayOf(), 21), StringDecrypt.decrypt2(byteArrayOf(), 206))
            storeEvent(StringDecoder.decodeBytes(byteArrayOf(), 18))
            return true
        }
        return false
    }

    /**
     * Tests in this order: logged in, audit enabled, then a boolean app resource; each of these
     * writes a detail log and returns false. Only after that does it return true, when the SDK is
     * not ready or the key-value flag is false, its default when unset. With the SDK ready and the
     * flag true it logs and returns false.
     */
    fun isXposedInstalled(): Boolean {
        val loggedIn = LoginChecker.instance.isLoggedIn()
        val logger: Logger2
        val msg: String
        if (loggedIn) {
            logger = Logger2.getLoggerFor(StringDecoder.decodeBytes(byteArrayOf(), 38))
            msg = StringDecrypt.decrypt2(byteArrayOf(), 210)
        } else {
            val prefValues = SessionManager.instance.getLiveDataProvider().prefValues
            if (prefValues != null && prefValues.isAuditEnabled) {
                logger = Logger2.getLoggerFor(StringDecoder.decodeBytes(byteArrayOf(), 97))
                msg = StringDecrypt.decrypt2(byteArrayOf(), 130)
            } else if (ResourceReader.instance.getBooleanResource(AppHolder.AppContextHolder.instance.getApplication(), StringDecrypt.decrypt2(byteArrayOf(), 215))) {
                logger = Logger2.getLoggerFor(StringDecrypt.decrypt2(byteArrayOf(), 215))
                msg = StringDecrypt.decrypt2(byteArrayOf(), 218)
            } else if (!AppSdk.instance.isReady || !KvStore2.instance.getBoolean(StringDecoder.decodeBytes(byteArrayOf(), 101), false)) {
                return true
            } else {
                logger = Logger2.getLoggerFor(StringDecrypt.decrypt2(byteArrayOf(), 14))
                msg = StringDecoder.decodeBytes(byteArrayOf(), 12)
            }
        }
        logger.logDetail(msg)
        return false
    }

    fun reportReflection(message: String, details: String) {
        // Writes one legacy debug log entry with a fixed tag and text.
        Logger2.logLegacyDebugInfo(StringDecoder.decodeBytes(byteArrayOf(), 54), StringDecrypt.decrypt2(byteArrayOf(), 223))
    }

    fun resolveValue(input: Int, input2: String, input3: String): String {
        // Reads the config holder's value from the SDK afresh on each call.
        return AppSdk.instance.getConfigHolder().value
    }

    fun resolveSecondaryValue(input: Int, input2: String, input3: String): String {
        // Reads the config holder's secondary value from the SDK afresh on each call.
        return AppSdk.instance.getConfigHolder().secondaryValue
    }

    // Tracks the event only once; the key is remembered in preferences afterwards.
    fun storeEvent(key: String, extra: HashMap<String, String>? = null) {
        // A key already stored as true means the event was tracked before, so nothing is sent
        // again.
        if (PrefsFacade.getBoolean3(key, false)) {
            return
        }
        // A null extra becomes an empty map; otherwise its entries are copied into a read-only map
        // before tracking.
        val data = extra?.toMap() ?: emptyMap()
        EventTracker.trackEvent(key, data)
        // Set only after tracking returns, so if trackEvent throws, the key stays unset and a
        // later call tracks it again.
        PrefsFacade.putBoolean(key, true)
    }
}
