/*
 * Shows a full-screen page whose content is loaded by key into a container, and reports load
 * results back to the caller that launched it. The companion's start stores the caller's callback
 * in a shared map under the key and launches the activity; loadPage then claims that callback and
 * removes the entry. A main-thread handler drops an unclaimed entry after 5000 ms. Results come
 * back through handleResult, and whatever ends the page is reported once more in onDestroy, either
 * the stored failure or a made-up failed result.
 */
package com.page.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.mhlife.bigver.R
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.Parcelable
import android.view.View

import androidx.appcompat.widget.FullNativeRender
import androidx.lifecycle.ViewModelProvider

import app.core.common.ad.loader.AdLoader
import app.ui.host2.ViewGroupHost
import app.settings.model.TypedValue2
import app.pageload.state.LoadEvent
import app.pageload.state.PageLoad
import app.logging.TaggedLogger
import app.core.common.base.PageViewModel
import app.ui.binding3.BaseBindingActivity
import app.download.model.ResultCallback
import app.core.common.databinding.PageBinding
import app.file.crypto.SessionStore
import app.file.crypto.WindowStyler
import app.di.databinding.listed.Log2
import app.text.decrypt.StringDecrypt
import com.b.x.StringDecoder
import kotlinx.android.parcel.Parcelize

class PageActivity : BaseBindingActivity<PageBinding, PageViewModel>() {
    private var pendingResult: TypedValue2<PageLoad>? = null
    private var params: Params? = null
    private var callback: ResultCallback<TypedValue2<PageLoad>>? = null
    /**
     * Becomes true after the first onResume, so later resumes can be told apart from the first
     * one.
     */
    private var resumed = false
    override fun getLayoutId(): Int = R.layout.c8i

    override fun onLayoutReady() {}
    override fun initData(savedInstanceState: Bundle?)
    {
        // A missing extra or one of another type leaves params null, and loadPage then finishes
        // the activity.
        params = intent.getParcelableExtra<Parcelable>(
            StringDecrypt.decrypt2(ByteArray(0), 128)
        ) as? Params

        loadPage()

    }

    public override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        initData(null)
    }

    public override fun onResume() {
        super.onResume()

        // A second resume before the content is closable ends the page. For example, if the user
        // leaves before READY and comes back, the page finishes and onDestroy reports a failure.
        if (params?.closable != true && resumed) {
            finish()
        }

        resumed = true
    }

    public override fun onDestroy() {

        super.onDestroy()

        // The field is cleared before the call, so this activity's onDestroy delivers the final
        // result at most once.
        val cb = callback
        callback = null

        if (cb != null) {

            // The status text depends on whether the content reached READY, since only READY sets
            // closable.
            val status = if (params?.closable == true) StringDecrypt.decrypt2(ByteArray(0), 233) else StringDecrypt.decrypt2(ByteArray(0), 65)

            // Without a stored result the caller is told the page failed
            val result = pendingResult
                ?: TypedValue2(
                    PageLoad(params?.key ?: ""),
                    LoadEvent.FAILED,
                    status
                )


            cb.accept(result)

        }
    }

    override fun setupWindow() {
        WindowStyler.setFullscreenImmersive(window)
        actionBar?.hide()
        supportActionBar?.hide()

        // A color of 0 keeps the window's default background.
        params?.backgroundColor?.takeIf { it != 0 }?.let {
            window?.setBackgroundDrawable(ColorDrawable(it))
        }

        // Outside fullscreen mode the loading view is hidden from the start rather than when READY
        // arrives.
        if (params?.fullscreen == false) {
            binding.loadingView.visibility = View.GONE
        }
    }

    override fun createViewModel(): PageViewModel {
        return ViewModelProvider(this).get(PageViewModel::class.java)
    }

    private fun loadPage() {

        Log2.logLegacyError(StringDecrypt.decrypt2(ByteArray(0), 166), StringDecoder.decodeBytes(ByteArray(0), 172))

        val currentParams = params
        val key = currentParams?.key

        // Without params or a key there is no entry to look up in pendingRequests, so the page
        // closes at once.
        if (currentParams == null || key.isNullOrEmpty()) {

            TaggedLogger.log(

                SessionStore.instance,

                StringDecrypt.decrypt2(ByteArray(0), 237),

                StringDecoder.decodeBytes(ByteArray(0), 156) + params + StringDecoder.decodeBytes(ByteArray(0), 18) + key + StringDecoder.decodeBytes(ByteArray(0), 24)

            )

            finish()

            return

        }

        // Registering with a null callback counts as no request here, so such a launch always
        // finishes.
        callback = pendingRequests[currentParams.key]

        if (callback == null) {

            TaggedLogger.log(

                SessionStore.instance,

                StringDecoder.decodeBytes(ByteArray(0), 0),

                StringDecoder.decodeBytes(ByteArray(0), 213)

            )

            finish()

            return

        }

        // Removing the entry lets start accept a new request with the same key while this page is
        // open.
        pendingRequests.remove(currentParams.key)

        // When the extra is absent, 0 is used, so only messages with what equal to 0 would be
        // removed.
        val requestId = intent.getIntExtra(StringDecrypt.decrypt2(ByteArray(0), 44), 0)

        // The launch went through, so the timeout no longer applies
        handler.removeMessages(requestId)

        Log2.logLegacyError(StringDecrypt.decrypt2(ByteArray(0), 65), StringDecoder.decodeBytes(ByteArray(0), 249) + currentParams.key)

 

        AdLoader.getInstance().loadWithLifecycle(

            key,

            ViewGroupHost(binding.container),

            this,

                { holder: PageLoad -> bindRender(currentParams, holder) },

                { result -> handleResult(currentParams, result) }

        )

    }

 

    /**
     * Applies the render flags, then sets the texts only when both title and message are
     * non-empty. If either is missing, the holder keeps whatever it shows by default.
     */
    private fun bindRender(currentParams: Params, holder: PageLoad) {


        holder.setFlags(FullNativeRender())

         

        val title = currentParams.title

        val message = currentParams.message

        TaggedLogger.log(

            SessionStore.instance,

            StringDecoder.decodeBytes(ByteArray(0), 19),

            StringDecrypt.decrypt2(ByteArray(0), 213) + title + StringDecoder.decodeBytes(ByteArray(0), 39) + message

        )

        if (!title.isNullOrEmpty() && !message.isNullOrEmpty()) {

            holder.setTexts(title, message)

        }

    }

 

    /**
     * Receives load events for this page and forwards them to the stored callback. A READY event
     * marks the page closable, and a FAILED or CANCELLED event closes it. Events that arrive after
     * the activity has started finishing are dropped.
     */
    private fun handleResult(params: Params, result: TypedValue2<PageLoad>) {

        TaggedLogger.log(

            SessionStore.instance,

            StringDecrypt.decrypt2(ByteArray(0), 82),

            StringDecrypt.decrypt2(ByteArray(0), 124) + result

        )

        if (isFinishing || isDestroyed) return

        when (result.kind()) {

            LoadEvent.READY -> {

                binding.loadingView.visibility = View.GONE

                // This is the same object as the activity's params field, so onResume and
                // onDestroy see the change.
                params.closable = true

            }

            LoadEvent.FAILED, LoadEvent.CANCELLED -> {

                // The failure is kept for onDestroy to deliver, instead of being forwarded now and
                // again on destroy.
                pendingResult = result

                finish()

                return

            }

            else -> {}

        }

        // READY and any other event not handled above reach the caller directly. The callback can
        // fire several times before onDestroy.
        callback?.accept(result)

    }

 

    /**
     * The fields are mutable because closable is flipped at runtime after the content becomes
     * ready.
     */
    @Parcelize

    data class Params(

        var key: String,

        var fullscreen: Boolean = true,

        var closable: Boolean = false,

        var title: String? = null,

        var message: String? = null,

        var backgroundColor: Int = 0

    ) : Parcelable


    companion object {
        val PUBLIC_TEXT: String = StringDecoder.decodeBytes(ByteArray(0), 0x54)

        private val UNUSED_TEXT: String = StringDecoder.decodeBytes(ByteArray(0), 150)

        private val SPARE_TEXT: String = StringDecoder.decodeBytes(ByteArray(0), 44)

        /**
         * Each start increments this counter, and the new value tags both the intent and the
         * timeout message. For example, the first start uses 1 and the second uses 2.
         */
        private var requestCounter = 0

        // Drops a pending request whose activity did not pick it up in time
        private val handler = Handler(Looper.getMainLooper()) { msg ->
            val key = msg.obj as? String
            if (pendingRequests.containsKey(key)) {
                pendingRequests.remove(key)
            }
            // Returning true marks the message as handled.
            true
        }

        /**
         * The map is shared by all instances and is only touched on the main thread by the handler
         * and the activity. Its key is the params key.
         */
        private val pendingRequests = hashMapOf<String, ResultCallback<TypedValue2<PageLoad>>?>()

        fun start(
            context: Context,
            params: Params,
            callback: ResultCallback<TypedValue2<PageLoad>>?
        ) {
            // A second start for a key that still holds a callback is rejected at once with a
            // FAILED result. The first request is left untouched.
            if (pendingRequests[params.key] != null) {
                val message = StringDecoder.decodeBytes(ByteArray(0), 230) + params.key + StringDecrypt.decrypt2(ByteArray(0), 55)
                Log2.logLegacyDebugInfo(StringDecoder.decodeBytes(ByteArray(0), 108), message)
                callback?.accept(
                    TypedValue2(
                        PageLoad(""),
                        LoadEvent.FAILED,
                        StringDecoder.decodeBytes(ByteArray(0), 229)
                    )
                )
                return
            }
            pendingRequests[params.key] = callback
            requestCounter++
            val intent = Intent(context, PageActivity::class.java)
                .putExtra(StringDecrypt.decrypt2(ByteArray(0), 149), params)
                .putExtra(StringDecoder.decodeBytes(ByteArray(0), 146), requestCounter)

            // Starting from a non-Activity context needs a new task.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)

            Log2.logLegacyError(StringDecrypt.decrypt2(ByteArray(0), 20), StringDecoder.decodeBytes(ByteArray(0), 134) + context.javaClass.name)

            // If no page claims the entry within 5000 ms, the handler drops it. The callback is
            // then never invoked.
            handler.sendMessageDelayed(

                Message.obtain().apply {

                    obj = params.key

                    what = requestCounter

                },

                5000L

            )

        }


    }

}
