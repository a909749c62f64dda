package app.cache.sync

import strategy.callback.module.StrategyConfig
import com.google.gson.reflect.TypeToken

class EventListToken : TypeToken<StrategyConfig?>()
