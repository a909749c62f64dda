/*
 * Sends events, together with the device details, to a set of registered sinks. A tracked event
 * first goes synchronously to the registry's listeners, then through the registry's checks. Only
 * if no check rejects it is it handed to a single-threaded coroutine scope that calls each
 * observer under a read lock. Flush and the batch, interval and queue settings reach the observers
 * through the same scope, and adding or removing an observer takes the write lock.
 */
package app.analytics.core

import androidx.collection.ArrayMap
import app.analytics.core.RequestSender.SendResult
import app.log2.Logger2
import app.text.decrypt.StringDecrypt
import com.base.text.StringDecoder
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read
import kotlin.concurrent.write
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class EventDispatcher private constructor() : EventSink {
  companion object {
    private val lazyInstance = lazy { EventDispatcher() }

    @get:JvmName("sharedInstance")
    val instance: EventDispatcher by lazyInstance

    @JvmStatic
    fun getInstance(): EventDispatcher = instance

    fun instance(): EventDispatcher = instance
  }

  private val lock = ReentrantReadWriteLock()
  val observers = ArrayList<EventSink>()

  /**
   * With parallelism limited to one, the launched deliveries and setting changes never run at the
   * same time.
   */
  private val mainScope = CoroutineScope(Dispatchers.Default.limitedParallelism(1) +
      SupervisorJob())
  var paused = false
  var verbose = false
  var loggingEnabled: Boolean = true
    set(value) {
      // Logs the new value on every assignment, even when it is unchanged.
      field = value
      Logger2.logLegacyError(
        StringDecoder.decode(byteArrayOf(), 40),
        StringDecrypt.decrypt(byteArrayOf(), 149) + value
      )
    }

  fun addObserver(context: EventSink) {
    lock.write {
      // A duplicate registration is ignored, so each observer gets an event at most once per
      // dispatch.
      if (!observers.contains(context)) {
        observers.add(context)
      }
    }
  }

  fun addSink(sink: EventSink) = addObserver(sink)

  fun setSink(sink: EventSink) = addObserver(sink)

  val enabled: Boolean get() = verbose

  fun isDetailLogEnabled(): Boolean = verbose

  val isEnabled: Boolean get() = !paused

  fun removeObserver(context: EventSink) {
    lock.write {
      observers.remove(context)
    }
  }

  override fun send(eventName: String) {
    val globalParams = ConfigHolder.SettingsStore.collectInfo()
    // The payload holds only the device details; send adds no params of its own.
    val payload = ArrayMap<String, Any>()
    payload.putAll(globalParams)
    val newEventName: String
    if (eventName.startsWith(StringDecoder.decode(byteArrayOf(), 58))) {
      newEventName = StringDecoder.decode(byteArrayOf(), 225)
    } else {
      newEventName = StringDecrypt.decrypt(byteArrayOf(), 30)
    }
    for (listener in AnalyticsRegistry.instance.listeners) {
      listener.logEvent(eventName, newEventName, StringDecoder.decode(byteArrayOf(), 28), payload)
    }
    mainScope.launch {
      lock.read {
        observers.forEach {
          try {
            it.track(
              eventName,
              newEventName,
              StringDecoder.decode(byteArrayOf(), 193),
              payload
            )
          } catch (t: Exception) {
            t.printStackTrace()
          }
        }
        // The map is emptied once every observer has run, so an observer that needs the params
        // after its call returns must copy them.
        payload.clear()
      }
    }
  }

  override fun flush() {
    // Unlike the setting calls, a failing flush is dropped without a stack trace.
    mainScope.launch {
      lock.read {
        observers.forEach {
          try {
            it.flush()
          } catch (t: Exception) {
          }
        }
      }
    }
  }

  override fun setBatchSize(batchSize: Int) {
    mainScope.launch {
      lock.read {
        observers.forEach {
          try {
            it.setBatchSize(batchSize)
          } catch (t: Exception) {
            t.printStackTrace()
          }
        }
      }
    }
  }

  override fun setFlushInterval(flushInterval: Int) {
    mainScope.launch {
      lock.read {
        observers.forEach {
          try {
            it.setFlushInterval(flushInterval)
          } catch (t: Exception) {
            t.printStackTrace()
          }
        }
      }
    }
  }

  override fun setMaxQueueSize(maxQueueSize: Int) {
    mainScope.launch {
      lock.read {
        observers.forEach {
          try {
            it.setMaxQueueSize(maxQueueSize)
          } catch (t: Exception) {
            t.printStackTrace()
          }
        }
      }
    }
  }

  override fun track(
    eventName: String,
    eventType: String,
    eventSource: String,
    eventParams: Map<String, Any>
  ) {
    val params = ArrayMap<String, Any>()
    params.putAll(eventParams)
    // These are added after the caller's params, so a device detail with the same key replaces the
    // caller's value, and the two fixed keys set next override both.
    params.putAll(ConfigHolder.SettingsStore.collectInfo())
    params[StringDecrypt.decrypt(byteArrayOf(), 223)] = eventType
    params[StringDecrypt.decrypt(byteArrayOf(), 16)] = eventSource
    AnalyticsRegistry.instance.listeners.forEach {
      it.logEvent(eventName, eventType, eventSource, params)
    }
    val configs = AnalyticsRegistry.instance.observers
    if (configs.isNotEmpty()) {
      // The first config that rejects the event stops its dispatch
      var error: SendResult? = null
      try {
        // A thrown exception is only logged: error stays null, and the event still goes to the
        // observers below.
        for (config in configs) {
          val sendResult = config.send(eventName, eventType, eventSource, params)
          if (!sendResult.accepted) {
            error = sendResult
            break
          }
        }
      } catch (e: Exception) {
        Logger2.logException(
          StringDecoder.decode(byteArrayOf(), 238),
          StringDecrypt.decrypt(byteArrayOf(), 147) + eventName + ")",
          e
        )
      }
      // Example: with three checks where the second returns accepted false, the third is never
      // asked and no observer gets the event.
      if (error != null) {
        Logger2.logLegacyWarn(
          StringDecrypt.decrypt(byteArrayOf(), 202),
          StringDecoder.decode(byteArrayOf(), 236) + eventName +
              StringDecrypt.decrypt(byteArrayOf(), 249) + error.code +
              StringDecrypt.decrypt(byteArrayOf(), 156) + error.message + "]"
        )
        return
      }
    }

    // This runs after the method returns, so the registry's listeners have seen the event before
    // any observer does.
    mainScope.launch {
      lock.read {
        observers.forEach {
          try {
            it.track(
              eventName,
              eventType,
              eventSource,
              params
            )
          } catch (t: Exception) {
            t.printStackTrace()
          }
        }
        params.clear()
      }
    }
  }

  @Deprecated("use send with eventType", ReplaceWith("send"))
  fun trackLegacy(eventName: String, eventType: String, extraParams: Map<String, String>) {
    // Hands the string params to track unchanged, with a fixed source value.
    track(eventName, eventType, StringDecrypt.decrypt(byteArrayOf(), 83), extraParams)
  }
}
