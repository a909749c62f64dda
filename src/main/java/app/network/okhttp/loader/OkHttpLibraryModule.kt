/*
 * Fills in the registry passed to it: string-pair keys get a zip resource fetcher factory
 * returning streams, app resource keys get an app info fetcher returning drawables, and on API 23
 * or below a loader built on the shared OkHttp client is added. Both callbacks then forward to an
 * optional delegate held in a companion field, so installDelegate must run before these callbacks
 * for the delegate to take part.
 */
package app.network.okhttp.loader

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import app.appicon.AppIconLoader
import app.appicon.AppResourceKey
import app.appicon.StringPairKey
import app.appicon.ZipResourceFetcher
import garteVia.iilIl1ili1lli.ILLl111IL.IILLlIl_2
import garteVia.iilIl1ili1lli.ILLl111IL.iiL11iLI1iI1L_2
import garteVia.iilIl1ili1lli.ILLl111IL.il1lIill_2
import garteVia.iilIl1ili1lli.ILLl111IL.IILIILIIIlIIi.ILLl111IL
import garteVia.iilIl1ili1lli.ILLl111IL.iLIllLLlilL.iIlL1LIllii.garteVia_2
import okhttp3.OkHttpClient
import java.io.InputStream

class OkHttpLibraryModule : ILLl111IL() {

    override fun iLILL1Lill(context: Context, glide: IILLlIl_2, registry: iiL11iLI1iI1L_2) {
        // Only the application context reaches the fetcher, so it keeps no reference to the
        // possibly shorter-lived context passed in.
        val appContext = context.applicationContext
        registry.IILLlIl(
            StringPairKey::class.java,
            InputStream::class.java, ZipResourceFetcher.Factory()
        )
        registry.IILLlIl(
            AppResourceKey::class.java,
            Drawable::class.java, AppIconLoader.AppInfoFetcher(appContext)
        )

        // On API 23 and below, URL models are loaded through the shared OkHttp client.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            val okHttpClient: OkHttpClient = AdContext.okHttpClient()
            registry.ILiil1LIL(
                garteVia_2::class.java, InputStream::class.java,
                garteVia.iilIl1ili1lli.ILLl111IL.iIlL1LIllii.ILLl111IL.ILLlLIllLl1l.ILLl111IL(okHttpClient)
            )
        }

        // Runs after this module's own registrations, so the delegate's entries are added last.
        delegate?.iLILL1Lill(context, glide, registry)
    }

    override fun ILLl111IL(context: Context, builder: il1lIill_2) {
        delegate?.ILLl111IL(context, builder)
    }

    companion object {
        @JvmStatic
        fun init() {

        }

        /**
         * Shared by every instance; while null, both callbacks skip forwarding.
         */
        private var delegate: ILLl111IL? = null

        @Suppress("unused")
        @JvmStatic
        fun installDelegate(delegateModule: ILLl111IL?) {
            delegate = delegateModule
        }

        @Suppress("unused")
        @JvmStatic
        fun fetchDelegate(): ILLl111IL? {
            return delegate
        }
    }
}
