package app.ui

import androidx.appcompat.widget.fontscale.FontScaleManager
import androidx.collection.ArrayMap
import androidx.lifecycle.MutableLiveData
import app.download.model.Slot
import app.auth.model.AuthConfig
import app.auth.model.FontEventListener
import app.auth.model.Session
import app.text.decrypt.StringDecrypt

class FontScaleSettings {

    val resultsLiveData = MutableLiveData<Slot<AuthConfig>>()
    val fontScaleLiveData = FontScaleManager.getInstance().fontScaleLiveData

    var session: Session? = null

    var enabled = true
    var autoApply = true
    var timeoutMillis = 180000L
    var animated = true
    var defaultLevel = 1
    var maxLevel = 3
    var minLevel = 3
    var selectedFont = ""

    var mode = 0
    val fontGroups: MutableMap<String, MutableList<FontEventListener>> = ArrayMap()

    fun getCurrentFontScale(): AuthConfig? = resultsLiveData.value?.value

    fun removeGroup(key: String) {
        fontGroups.remove(key)
    }

    fun getFontLevel(): Int = FontScaleManager.getInstance().getFontLevel()

    fun withFontLevel(value: Int): FontScaleSettings {
        FontScaleManager.getInstance().setFontLevel(value)
        return this
    }

    fun addGroupItem(groupKey: String, listener: FontEventListener): FontScaleSettings {
        var list = fontGroups[groupKey]
        if (list == null) {
            list = mutableListOf()
            fontGroups[groupKey] = list
        }
        list.add(listener)
        return this
    }

    fun getFontGroup(key: String): List<FontEventListener>? = fontGroups[key]

    companion object {
        @JvmField
        val constantText = StringDecrypt.decrypt(byteArrayOf(), 26)
        @JvmStatic
        val instance by lazy { FontScaleSettings() }
    }
}
