/*
 * Loads a list of menu items from a record repository into LiveData and turns taps on those items
 * into actions. Construction starts an asynchronous load whose result is published through items;
 * toggleItem and handleMenuItem then act on items the UI has shown. handleAction maps a numeric
 * item code to gate navigation, a platform settings check that is logged, or a torch toggle, and
 * shows the cancel dialog for any other code. The repository, the message lookup and the platform
 * engine are all reached through singletons or the constructor argument, so the class keeps no
 * state of its own beyond the list.
 */
package app.settings.toggle

import android.content.Context
import android.os.Build
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import app.cache3.Platform
import app.dialog2.CancelDialog
import app.event.bridge.EventReporter
import app.feature.base.binding.BaseViewModel
import app.feature.gate.ui.GateNavigator
import app.menu.card.ErrorMessages
import app.menu.item.MenuItem
import app.menu.item.MenuItemList
import app.repository.RecordRepository
import app.text.decrypt.StringDecrypt
import app.text.util.LogHelper
import app.text.util.launch
import app.torch.FlashlightController
import com.b.x.StringDecoder

/**
 * forceReload is only passed on to the first fetch in init; it is not kept as a property.
 */
class AppInfoProvider(val batchSize: RecordRepository, forceReload: Boolean = false) :
    BaseViewModel() {

    /**
     * Declared above init on purpose: initializers run in declaration order, so this field already
     * exists when the init block writes through items.
     */
    private val retryBackoff = MutableLiveData<MenuItemList>()

    /**
     * Loading begins as soon as the object is built, so items.value stays null until loadMenuItems
     * returns.
     */
    init {
        launch(this) {
            items.value = loadMenuItems(forceReload)
        }
    }

    val items: MutableLiveData<MenuItemList>
        get() = retryBackoff

    /**
     * Fetches the records, then makes one mapIndex call per item to fill its retryCount from its
     * code, before wrapping the list.
     */
    private suspend fun loadMenuItems(forceReload: Boolean): MenuItemList {
        val items = batchSize.fetchRecords(forceReload)
        for (item in items) {
            item.retryCount = batchSize.mapIndex(item.code)
        }
        return MenuItemList(items)
    }

    /**
     * Both branches flip selected and refresh only the row at position, so position must match the
     * item's place in the adapter.
     */
    fun toggleItem(adapter: RecyclerView.Adapter<*>, position: Int, item: MenuItem) {
        item.clickTime = System.currentTimeMillis()
        if (!item.selected) {
            item.selected = true
            adapter.notifyItemChanged(position)
        } else {
            item.selected = false
            adapter.notifyItemChanged(position)
        }
        // The repository call runs in a coroutine after the row has already been redrawn, so the
        // UI does not wait for it.
        launch(this) {
            // If the initial load has not finished, items.value is null and the coroutine ends
            // without touching the repository.
            val items = items.value?.items ?: return@launch
            batchSize.deleteRecords(items)
        }
    }

    /**
     * The message for the item's code is reported before the action runs, so a tap is reported
     * even when the action then fails.
     */
    fun handleMenuItem(context: Context, menuItem: MenuItem) {
        val itemId = menuItem.code
        val description = ErrorMessages.instance.getMessage(itemId)
        EventReporter.instance.reportText01(description)
        handleAction(context, itemId)
    }

    // Unknown codes and some failed actions fall back to the cancel dialog.
    fun handleAction(context: Context, code: Int) {
        // Only 111, 211 and 511 catch exceptions here; a throw from any other branch reaches the
        // caller.
        when (code) {
            101 -> openRoute(context)
            102 -> openGate30(context)
            104 -> openGate34(context)
            105 -> openGate36(context)
            107 -> openGate37(context)
            108 -> openGate38(context)
            111 -> try {
                logGranted(context)
            } catch (e: Exception) {
                e.printStackTrace()
                CancelDialog.instance.showDialog(context)
            }

            211 -> try {
                logSupported(context)
            } catch (e: Exception) {
                e.printStackTrace()
                CancelDialog.instance.showDialog(context)
            }

            311 -> logReady(context)
            411 -> logActive(context)
            // Code 511 switches the torch on when it is off. When it is on, it is switched off
            // only on API level 21 or higher; below that, the branch does nothing.
            511 -> {
                val flashlight = FlashlightController.instance
                if (!flashlight.isTorchOn()) {
                    try {
                        flashlight.turnOn()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        CancelDialog.instance.showDialog(context)
                    }
                } else if (Build.VERSION.SDK_INT >= 21) {
                    try {
                        flashlight.turnOff()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        CancelDialog.instance.showDialog(context)
                    }
                }
            }

            611 -> logVisible(context)
            711 -> logPresent(context)
            811 -> logEnabled(context)

            else -> CancelDialog.instance.showDialog(context)
        }
    }


    /**
     * The route is decoded on each call and passed straight to the navigator.
     */
    private fun openRoute(context: Context) {
        app.ads.session.manager.navigate(
            context,
            StringDecoder.decodeBytes(
                byteArrayOf(),
                0xD1,
            )
        )
    }

    /**
     * Each gate helper differs only in the number passed, for example code 104 leads to gate 34.
     */
    private fun openGate30(context: Context) {
        GateNavigator.instance().navigateTo(context, 30)
    }

    private fun openGate34(context: Context) {
        GateNavigator.instance().navigateTo(context, 34)
    }

    private fun openGate36(context: Context) {
        GateNavigator.instance().navigateTo(context, 36)
    }

    private fun openGate37(context: Context) {
        GateNavigator.instance().navigateTo(context, 37)
    }

    private fun openGate38(context: Context) {
        GateNavigator.instance().navigateTo(context, 38)
    }

    /**
     * Each log helper builds a new engine, asks one settings question, and logs a decoded tag and
     * a decoded prefix with the Boolean appended, so a true result gives a message ending in
     * "true".
     */
    private fun logGranted(context: Context) {
        val isEnabled = Platform.createEngine().settings().isGranted(context)
        LogHelper.logInfo(
            StringDecrypt.decrypt2(
                byteArrayOf(),
                0xAA,
            ),
            StringDecrypt.decrypt2(
                byteArrayOf(),
                0x87,
            ) + isEnabled
        )
    }

    private fun logSupported(context: Context) {
        val isEnabled = Platform.createEngine().settings().isSupported(context)
        LogHelper.logInfo(
            StringDecrypt.decrypt2(
                byteArrayOf(),
                0xB9,
            ),
            StringDecrypt.decrypt2(
                byteArrayOf(),
                0x66,
            ) + isEnabled
        )
    }

    private fun logVisible(context: Context) {
        val isEnabled = Platform.createEngine().settings().isVisible(context)
        LogHelper.logInfo(
            StringDecoder.decodeBytes(
                byteArrayOf(),
                0x3A,
            ),
            StringDecrypt.decrypt2(
                byteArrayOf(),
                0xD6,
            ) + isEnabled
        )
    }

    private fun logPresent(context: Context) {
        val isEnabled = Platform.createEngine().settings().isPresent(context)
        LogHelper.logInfo(
            StringDecoder.decodeBytes(
                byteArrayOf(),
                0x73,
            ),
            StringDecrypt.decrypt2(
                byteArrayOf(),
                0x7A,
            ) + isEnabled
        )
    }

    private fun logActive(context: Context) {
        val isEnabled = Platform.createEngine().settings().isActive(context)
        LogHelper.logInfo(
            StringDecoder.decodeBytes(
                byteArrayOf(),
                0x94,
            ),
            StringDecrypt.decrypt2(
                byteArrayOf(),
                0xCB,
            ) + isEnabled
        )
    }

    private fun logReady(context: Context) {
        val isEnabled = Platform.createEngine().settings().isReady(context)
        LogHelper.logInfo(
            StringDecoder.decodeBytes(
                byteArrayOf(),
                0xFC,
            ),
            StringDecrypt.decrypt2(
                byteArrayOf(),
                0x28,
            ) + isEnabled
        )
    }

    private fun logEnabled(context: Context) {
        val isEnabled = Platform.createEngine().settings().isEnabled(context)
        LogHelper.logInfo(
            StringDecoder.decodeBytes(
                byteArrayOf(),
                0x9E,
            ),
            StringDecrypt.decrypt2(
                byteArrayOf(),
                0xDB,
            ) + isEnabled
        )
    }

    companion object {
        @JvmField
        val dataIndex: String = StringDecrypt.decrypt2(
            byteArrayOf(), 0xB1
        )
    }
}
