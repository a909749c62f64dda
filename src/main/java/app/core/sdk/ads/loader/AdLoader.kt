package app.core.sdk.ads.loader

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import app.core.sdk.ads.loader.containers.ActivityScreenHost
import app.ui.host2.ViewGroupHost
import app.ui.host.ActivityHost
import app.ui.host.HostListener
import app.settings.model.BaseOverlay
import app.settings.model.TypedValue2 as LoadResult
import app.pageload.state.PageLoad
import app.ads.nativeview2.ViewController
import app.settings2.SettingsHolder
import app.logging.TaggedLogger
import app.cache.lazy.LazyValue
import app.download.model.ResultCallback
import app.download.model.Slot
import app.remote.transport.errors.FetchException
import app.text.decrypt.StringDecrypt
import com.codec.text.StringDecoder
import kotlin.jvm.JvmStatic

/** Lazily created singleton that forwards page loads to the [AppInfoProvider] it creates. */
class AdLoader private constructor() : LazyValue<AppInfoProvider>(), AppInfoProvider {

	/**
	 * Requests a load of [key] without a host; [callback] receives the result.
	 */
	fun requestLoad(

		key: String,
		callback: ResultCallback<LoadResult<PageLoad>>

	): Boolean {

		TaggedLogger.log(
			SettingsHolder.instance,
			StringDecrypt.decrypt(
				byteArrayOf(),
				111
			),
			StringDecrypt.decrypt(
				byteArrayOf(),
				126
			) + key
		)

		return getOrInit().submit(
			PageLoad(key),
			callback
		)
	}

	/**
	 * Requests a load of [key] whose [PageLoad.delayMillis] is set to [delayMillis].
	 */
	fun requestLoadDelayed(

		key: String,
		delayMillis: Long,
		callback: ResultCallback<LoadResult<PageLoad>>

	): Boolean {

		TaggedLogger.log(
			SettingsHolder.instance,
			StringDecrypt.decrypt(
				byteArrayOf(),
				240
			),
			StringDecoder.decodeBytes(
				byteArrayOf(),
				51
			) + key + StringDecrypt.decrypt(
				byteArrayOf(),
				211
			) + delayMillis
		)

		val provider = getOrInit()
		val load = PageLoad(key)
		load.delayMillis = delayMillis

		return provider.submit(
			load,
			callback
		)
	}

	/**
	 * Count reported by the provider for [key].
	 */
	override fun getCount(key: String): Int {

		TaggedLogger.log(
			SettingsHolder.instance,
			StringDecoder.decodeBytes(
				byteArrayOf(),
				253
			),
			StringDecoder.decodeBytes(
				byteArrayOf(),
				195
			) + key
		)

		return getOrInit().getCount(key)
	}

	/**
	 * Convenience: true when the count for [key] is positive.
	 */
	fun hasPages(key: String): Boolean = getCount(key) > 0

	/**
	 * Submits a configured [PageLoad] to the provider.
	 */
	override fun submit(
		load: PageLoad,
		callback: ResultCallback<LoadResult<PageLoad>>
	): Boolean {

		TaggedLogger.log(
			SettingsHolder.instance,
			StringDecrypt.decrypt(
				byteArrayOf(),
				187
			),
			StringDecoder.decodeBytes(
				byteArrayOf(),
				218
			) + load.key
		)

		return getOrInit().submit(
			load,
			callback
		)
	}

	/**
	 * Executes a configured [PageLoad] into [host]. The result goes to [callback]
	 * and then to every registered observer.
	 */
	override fun execute(

		load: PageLoad,
		host: ActivityHost,
		callback: ResultCallback<LoadResult<PageLoad>>

	): HostListener {

		TaggedLogger.log(
			SettingsHolder.instance,
			StringDecoder.decodeBytes(
				byteArrayOf(),
				152
			),
			StringDecoder.decodeBytes(
				byteArrayOf(),
				196
			) + load
		)

		return getOrInit().execute(
			load,
			host
		) { result -> dispatchResult(

			callback,
			result
		)}
	}

	/**
	 * Builds a [PageLoad] for [key] and [owner], lets [configure] adjust it, then executes it into [host].
	 */
	fun executeWith(

		key: String,
		host: ActivityHost,
		owner: LifecycleOwner,
		configure: ResultCallback<PageLoad>,
		callback: ResultCallback<LoadResult<PageLoad>>

	): HostListener {

		val load = PageLoad(
			key,
			owner
		)
		configure.accept(load)

		return execute(
			load,
			host,
			callback
		)
	}

	/**
	 * Executes a load of [key] into [host] with the given size.
	 */
	fun executeSized(

		key: String,
		host: ActivityHost,
		owner: LifecycleOwner? = null,
		controller: ViewController? = null,
		width: Int = 320,
		height: Int = 0,
		callback: ResultCallback<LoadResult<PageLoad>>

	): HostListener {

		val load = PageLoad(
			key,
			owner,
			controller
		)
		load.width = width
		load.height = height

		return execute(
			load,
			host,
			callback
		)
	}

	/**
	 * Executes a load of [key] into [container].
	 */
	fun executeInGroup(

		key: String,
		container: ViewGroup,
		owner: LifecycleOwner,
		callback: ResultCallback<LoadResult<PageLoad>>

	): HostListener {

		return execute(
			PageLoad(
				key,
				owner
			),
			ViewGroupHost(container),
			callback
		)
	}

	/**
	 * Executes a load of [key] into [activity].
	 */
	fun executeInActivity(

		key: String,
		activity: Activity,
		owner: LifecycleOwner,
		callback: ResultCallback<LoadResult<PageLoad>>

	): HostListener {

		return execute(
			PageLoad(
				key,
				owner
			),
			ActivityScreenHost(activity),
			callback
		)
	}

	/**
	 * Fetches the [Slot] for [key] from the provider.
	 */
	@Throws(FetchException::class)
	override fun fetch(

		context: Context,
		key: String

	): Slot<BaseOverlay> {

		TaggedLogger.log(
			SettingsHolder.instance,
			StringDecoder.decodeBytes(
				byteArrayOf(),
				219
			),
			StringDecrypt.decrypt(
				byteArrayOf(),
				28
			) + key
		)

		return getOrInit().fetch(
			context,
			key
		)
	}

	/**
	 * Asks the provider whether [key] is loaded.
	 */
	override fun isLoaded(key: String): Boolean = getOrInit().isLoaded(key)

	/**
	 * Requests a load of [key] whose result is only logged. See [requestLoad].
	 */
	fun preload(key: String): Boolean = requestLoad(key) { result -> logEvent(result) }

	companion object {

		@JvmField
		val logTag: String = StringDecoder.decodeBytes(
			byteArrayOf(),
			156
		)

		private val instanceLazy = lazy { AdLoader() }

		/**
		 * Returns singleton instance.
		 */
		@JvmStatic
		fun getInstance(): AdLoader {

			return instanceLazy.value
		}

		private fun dispatchResult(

			callback: ResultCallback<LoadResult<PageLoad>>,
			result: LoadResult<PageLoad>

		) {

			callback.accept(result)

			for (observer in LoadObserverRegistry.getInstance().observers()) {

				observer.accept(result)
			}
		}

		private fun logEvent(result: LoadResult<PageLoad>) {

			TaggedLogger.log(
				SettingsHolder.instance,
				StringDecoder.decodeBytes(
					byteArrayOf(),
					20
				),
				StringDecoder.decodeBytes(
					byteArrayOf(),
					131
				) + result
			)
		}
	}

	override fun destroy() = getOrInit().destroy()

	override fun reset() = getOrInit().reset()

	override fun evictAll() = getOrInit().evictAll()

	override fun discard(key: String) = getOrInit().discard(key)

	override fun resume() = getOrInit().resume()

	override fun stop() = getOrInit().stop()

	override fun create(): AppInfoProvider {

		return AdContext()
	}
}
