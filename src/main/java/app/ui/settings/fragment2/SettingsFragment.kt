/*
 * Builds a settings screen from an XML preference resource and gives its two categories and four
 * preferences titles from decoded strings. Each switch starts checked when its stored timestamp in
 * SettingsStore is within 24 hours of now. Tapping a switch writes either the current time or 0
 * back and sends a tracking event. Both checkboxes share this fragment's onPreferenceClick, which
 * opens a destination through navigateWithString when the tapped key matches one of two decoded
 * keys.
 */
package app.ui.settings.fragment2

import android.mhlife.bigver.R
import android.os.Bundle
import androidx.preference.CheckBoxPreference
import androidx.preference.Preference
import androidx.preference.PreferenceCategory
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreferenceCompat
import app.ads.session.manager.navigateWithString
import app.telvezo.EventTracker
import app.settings.store.SettingsStore
import app.text.decrypt.StringDecrypt
import com.b.x.StringDecoder
import java.util.concurrent.TimeUnit

class SettingsFragment : PreferenceFragmentCompat(), Preference.OnPreferenceClickListener {

    /**
     * Each key getter decodes its string again on every read, because nothing is cached.
     */
    private val switchKey: String
        get() = StringDecrypt.decrypt2(byteArrayOf(), 252)
    private val checkBoxKey: String
        get() = StringDecrypt.decrypt2(byteArrayOf(), 154)
    private val secondSwitchKey: String
        get() = StringDecoder.decodeBytes(byteArrayOf(), 52)
    private val secondCheckBoxKey: String
        get() = StringDecrypt.decrypt2(byteArrayOf(), 210)

    /**
     * This runs once the host activity exists, so the title can be set on it. If activity is null,
     * only the title is skipped and the event is still sent.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val localActivity = activity
        localActivity?.setTitle(StringDecrypt.decrypt2(byteArrayOf(), 209))
        EventTracker.sendRaw(StringDecoder.decodeBytes(byteArrayOf(), 63))
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        addPreferencesFromResource(R.xml.bce)
        val firstCategory = findPreference<PreferenceCategory>(StringDecrypt.decrypt2(byteArrayOf(), 127))
        firstCategory?.title = StringDecrypt.decrypt2(byteArrayOf(), 29)
        val secondCategory = findPreference<PreferenceCategory>(StringDecoder.decodeBytes(byteArrayOf(), 73))
        secondCategory?.title = StringDecrypt.decrypt2(byteArrayOf(), 200)

        val firstSwitch = findPreference<SwitchPreferenceCompat>(switchKey)
        // Math.abs makes a timestamp up to 24 hours in the future count too. A stored 0 gives a
        // difference near the current epoch millis, far above 86,400,000, so the switch starts
        // unchecked.
        firstSwitch?.isChecked = Math.abs(System.currentTimeMillis() - SettingsStore.instance.lastSyncTime) <= TimeUnit.HOURS.toMillis(24)
        firstSwitch?.title = StringDecrypt.decrypt2(byteArrayOf(), 139)
        firstSwitch?.setOnPreferenceClickListener { onSwitchClicked(firstSwitch, it) }

        val firstCheckbox: CheckBoxPreference? = findPreference(checkBoxKey)
        firstCheckbox?.onPreferenceClickListener = this
        firstCheckbox?.title = StringDecoder.decodeBytes(byteArrayOf(), 181)

        val secondSwitch = findPreference<SwitchPreferenceCompat>(secondSwitchKey)
        //通过获取最近1天时间来设置switch
        secondSwitch?.isChecked = Math.abs(System.currentTimeMillis() - SettingsStore.instance.lastOpenTime) <= TimeUnit.HOURS.toMillis(24)
        secondSwitch?.setOnPreferenceClickListener { onSecondSwitchClicked(secondSwitch, it) }
        secondSwitch?.title = StringDecoder.decodeBytes(byteArrayOf(), 79)

        val secondCheckbox: CheckBoxPreference? = findPreference(secondCheckBoxKey)
        secondCheckbox?.onPreferenceClickListener = this
        secondCheckbox?.title = StringDecoder.decodeBytes(byteArrayOf(), 198)
    }

    //第一个switch点击事件
    private fun onSwitchClicked(preference: SwitchPreferenceCompat?, clickedPreference: Preference?): Boolean {
        // The library toggles a two-state preference before calling its click listener, so
        // isChecked here is the state after the tap.
        if (preference?.isChecked == true) {
            SettingsStore.instance.updateTime = System.currentTimeMillis()
            EventTracker.sendRaw(StringDecoder.decodeBytes(byteArrayOf(), 200))
        } else {
            SettingsStore.instance.updateTime = 0
            EventTracker.sendRaw(StringDecoder.decodeBytes(byteArrayOf(), 207))
        }
        // Returning false leaves the click unconsumed, so the library's own further click handling
        // still runs.
        return false
    }

    //第二个switch点击事件
    private fun onSecondSwitchClicked(preference: SwitchPreferenceCompat?, clickedPreference: Preference?): Boolean {
        // lastOpenTime is also the value onCreatePreferences reads for this switch, so turning it
        // off writes 0 and makes it start unchecked next time.
        if (preference?.isChecked == true) {
            SettingsStore.instance.lastOpenTime = System.currentTimeMillis()
            EventTracker.sendRaw(StringDecrypt.decrypt2(byteArrayOf(), 103))
        } else {
            SettingsStore.instance.lastOpenTime = 0
            EventTracker.sendRaw(StringDecrypt.decrypt2(byteArrayOf(), 220))
        }
        return false
    }

    /**
     * Keys other than the two matched ones do nothing. context is null once the fragment is
     * detached, and in that case no navigation happens.
     */
    override fun onPreferenceClick(preference: Preference): Boolean {
        val key = preference.key
        if (key == StringDecoder.decodeBytes(byteArrayOf(), 189)) {
            context?.let { navigateWithString(it, StringDecoder.decodeBytes(byteArrayOf(), 63), StringDecoder.decodeBytes(byteArrayOf(), 168)) }
        } else if (key == StringDecoder.decodeBytes(byteArrayOf(), 42)) {
            context?.let { navigateWithString(it, StringDecoder.decodeBytes(byteArrayOf(), 192), StringDecoder.decodeBytes(byteArrayOf(), 158)) }
        }
        return false
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        @JvmField
        val TAG = StringDecrypt.decrypt2(byteArrayOf(), 249)

        @JvmStatic
        fun newInstance(): SettingsFragment {
            return SettingsFragment()
        }
    }
}
