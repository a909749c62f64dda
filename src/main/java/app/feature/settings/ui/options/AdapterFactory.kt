/*
 * Builds a settings screen from a preference XML resource, retitles its two categories and two
 * switches with decoded strings, and keeps each switch in step with a flag in SettingsStore. When
 * the preferences are created, each switch shows its stored value, and a click on a switch copies
 * its checked state back to the store. onActivityCreated sets the host activity's title and sends
 * a tracking event.
 */
package app.feature.settings.ui.options

import android.mhlife.bigver.R
import android.os.Bundle
import androidx.preference.Preference
import androidx.preference.PreferenceCategory
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreferenceCompat
import app.analytics.core.report.EventTracker
import app.text.decrypt.StringDecrypt
import app.settings.store.SettingsStore
import app.feature.settings.ui.main.SettingsFragment
import com.b.x.StringDecoder

/**
 * 设置页面，包含开关1、开关2
 */
class AdapterFactory : PreferenceFragmentCompat(), Preference.OnPreferenceClickListener {

    /**
     * Has no backing field, so the key is decoded again on every read; onCreatePreferences reads
     * it to find the second switch.
     */
    private val secondaryKey: String
        get() = StringDecoder.decodeBytes(byteArrayOf(), 235)

    private val primaryKey: String
        get() = StringDecrypt.decrypt(byteArrayOf(), 123)

    companion object {
        // Decoded once, when the companion object is initialised, unlike the getter-based keys
        // above.
        @JvmField
        val TAG: String = StringDecrypt.decrypt(byteArrayOf(), 98)

        /** 创建实例 */
        @JvmStatic
        fun create(): SettingsFragment {
            // Callers get a new SettingsFragment instance, not this class.
            return SettingsFragment()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        activity?.title = StringDecrypt.decrypt(byteArrayOf(), 235)
        // Runs each time the host activity is created, so a recreated activity sends the event
        // again.
        EventTracker.sendRaw(StringDecrypt.decrypt(byteArrayOf(), 51))
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        // The preference tree must be inflated before the lookups below; findPreference returns
        // null for a key the resource lacks, and the safe calls then skip that item.
        addPreferencesFromResource(R.xml.f3)

        val firstCategory = findPreference<PreferenceCategory>(
            StringDecrypt.decrypt(byteArrayOf(), 78)
        )
        firstCategory?.title = StringDecrypt.decrypt(byteArrayOf(), 84)

        val secondCategory = findPreference<PreferenceCategory>(
            StringDecoder.decodeBytes(byteArrayOf(), 78)
        )
        secondCategory?.title = StringDecrypt.decrypt(byteArrayOf(), 254)

        // 开关1
        val primarySwitch = findPreference<SwitchPreferenceCompat>(primaryKey)
        primarySwitch?.isChecked = SettingsStore.instance.primarySwitch
        // The switch toggles itself before its click listener runs, so the handler reads the new
        // state.
        primarySwitch?.onPreferenceClickListener = Preference.OnPreferenceClickListener { preference ->
            onPrimarySwitchChanged(primarySwitch, preference)
        }
        primarySwitch?.title = StringDecrypt.decrypt(byteArrayOf(), 44)

        // 开关2
        val secondarySwitch = findPreference<SwitchPreferenceCompat>(secondaryKey)
        secondarySwitch?.isChecked = SettingsStore.instance.secondarySwitch
        secondarySwitch?.onPreferenceClickListener = Preference.OnPreferenceClickListener { preference ->
            onSecondarySwitchChanged(secondarySwitch, preference)
        }
        secondarySwitch?.title = StringDecrypt.decrypt(byteArrayOf(), 254)
    }

    override fun onPreferenceClick(preference: Preference): Boolean = false

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun onPrimarySwitchChanged(switch: SwitchPreferenceCompat?, preference: Preference): Boolean {
        // A null switch stores false. Returning false leaves the click unconsumed, so the
        // library's remaining click handling still runs. For example, an unchecked switch is
        // tapped, isChecked becomes true, and primarySwitch is stored as true.
        val value = switch?.isChecked ?: false
        SettingsStore.instance.primarySwitch = value
        return false
    }

    private fun onSecondarySwitchChanged(switch: SwitchPreferenceCompat?, preference: Preference): Boolean {
        val value = switch?.isChecked ?: false
        SettingsStore.instance.secondarySwitch = value
        return false
    }
}
