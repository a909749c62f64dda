/*
 * Builds runtime Cell and SpaceConfig objects from the parsed rule models. toCell copies a
 * CellInfo2 entry and its nested AdCellRule into a Cell, and attaches a PageCache built from the
 * retention event and window periods. toSpaceConfigs passes each callback aim module of a
 * StrategyConfig through toSpaceConfig, so every resulting SpaceConfig has the strategy id as its
 * space id. The methods keep no shared state.
 */
package app.ads.cell.rule.model

import app.cache2.Cell
import app.cache2.PageCache
import app.cache2.SpaceConfig
import app.data.store.DatabaseProvider
import strategy.callback.module.CallbackAimModule
import strategy.callback.module.StrategyConfig
import app.text.decrypt.StringDecrypt
import com.text.decode.StringDecoder
import com.google.gson.reflect.TypeToken

/** Converts parsed cell rule models into runtime config objects. */
object AdTemplateView {

    @JvmStatic
    fun toCell(wrapper: CellInfo2): Cell {
        val cell = Cell()
        cell.cellCode = wrapper.cellCode
        cell.operator = wrapper.operator
        cell.cellValue = wrapper.cellValue
        val rule = wrapper.cellInfo
        // Without a nested rule, the cell gets only code, operator and value, and every other
        // field keeps its Cell default.
        if (rule != null) {
            cell.cellBehaviorType = rule.cellBehaviorType
            cell.cellType = rule.cellType
            cell.adType = rule.adType
            cell.spaceId = rule.spaceId
            cell.satisfy = rule.satisfy
            cell.timeFrame = rule.timeFrame
            val cache = PageCache()
            // Status is set to one of two decoded constants, depending on whether the retention
            // event equals a third decoded constant.
            cache.status = if (rule.retentionEvent == StringDecoder.decodeBytes(byteArrayOf(), 7)) {
                StringDecrypt.decrypt2(byteArrayOf(), 255)
            } else {
                StringDecoder.decodeBytes(byteArrayOf(), 233)
            }
            cache.message = rule.retentionEvent
            cache.items = rule.windowPeriods ?: emptyList()
            cell.callback = cache
            val listType = object : TypeToken<List<String>>() {}.type
            // Ad type and space id are parsed as JSON string lists; on failure the values stay unset.
            runCatching<List<String>> {
                DatabaseProvider.gson.fromJson(rule.adType, listType)
            }.onSuccess { cell.impressionUrls = it }
            runCatching<List<String>> {
                DatabaseProvider.gson.fromJson(rule.spaceId, listType)
            }.onSuccess { cell.clickUrls = it }
        }
        return cell
    }

    @JvmStatic
    fun toSpaceConfigs(strategyConfig: StrategyConfig): List<SpaceConfig> {
        return strategyConfig.callbackAimModules.map { module ->
            toSpaceConfig(strategyConfig, module)
        }
    }

    @JvmStatic
    fun toSpaceConfig(strategyConfig: StrategyConfig, module: CallbackAimModule): SpaceConfig {
        val spaceConfig = SpaceConfig()
        // For example, strategy id 42 gives the space id "42" for every module of that strategy.
        spaceConfig.spaceId = strategyConfig.strategyId.toString()
        spaceConfig.aimType = module.template
        // Null module lists become empty lists, so callers never see null here.
        spaceConfig.modules = module.modules ?: emptyList()
        return spaceConfig
    }
}
