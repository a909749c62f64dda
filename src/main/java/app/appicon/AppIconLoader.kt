/*
 * Provides a Glide model loader that turns an AppResourceKey into an application icon Drawable.
 * buildLoadData picks one of three fetchers based on what the key carries: a ready
 * ApplicationInfo, an apk file path, or else the tag used as an installed package name. Each
 * fetcher works synchronously inside loadData, asking PackageManager for the icon and ending with
 * exactly one onDataReady or onLoadFailed call. The nested factory at the end is what Glide
 * registers, and it builds a fresh loader from its stored context.
 */
package app.appicon

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.drawable.Drawable
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.signature.ObjectKey
import com.codec.strings.StringDecoder

/**
 * Loads application icons for an [AppResourceKey].
 */
class AppIconLoader(context: Context) : ModelLoader<AppResourceKey, Drawable> {

    /**
     * Keeping the application context means a loader held by Glide does not retain a shorter-lived
     * context such as an Activity.
     */
    private val appContext: Context = context.applicationContext

    // =============================================================================================
    //
    //                                      Override
    //
    // =============================================================================================

    override fun buildLoadData(
        model: AppResourceKey,
        width: Int,
        height: Int,
        options: Options
    ): ModelLoader.LoadData<Drawable> {
        // Order decides the fetcher: a key with both applicationInfo and a path uses
        // AppInfoFetcher, and the path is ignored. ObjectKey(model) makes Glide's cache key depend
        // on AppResourceKey's equals and hashCode.
        return when {
            model.applicationInfo != null -> ModelLoader.LoadData(
                ObjectKey(model),
                AppIconFetcher.AppInfoFetcher(appContext, model)
            )
            // Reached only when applicationInfo is null; a key with null info and an empty path
            // falls through to PackageNameFetcher.
            model.path.isNotEmpty() -> ModelLoader.LoadData(
                ObjectKey(model),
                AppIconFetcher.ArchiveFetcher(appContext, model)
            )
            else -> ModelLoader.LoadData(
                ObjectKey(model),
                AppIconFetcher.PackageNameFetcher(appContext, model)
            )
        }
    }

    /**
     * Every key is accepted, which buildLoadData's else branch allows because it always has some
     * fetcher to return.
     */
    override fun handles(model: AppResourceKey): Boolean {
        return true
    }

    // =============================================================================================
    //
    //                                      Inner Class
    //
    // =============================================================================================

    abstract class AppIconFetcher private constructor(
        val context: Context,
        val model: AppResourceKey
    ) : DataFetcher<Drawable> {

        /**
         * 使用包名获取 appicon
         */
        override fun loadData(
            priority: Priority,
            callback: DataFetcher.Callback<in Drawable>
        ) {
            // This shared implementation serves PackageNameFetcher and treats tag as a package
            // name; a null or empty tag fails before PackageManager is touched.
            if (model.tag.isNullOrEmpty()) {
                callback.onLoadFailed(Resources.NotFoundException(StringDecoder.decode(byteArrayOf(), 46)))
                return
            }

            val packageManager: PackageManager = context.packageManager
            val applicationInfo: ApplicationInfo
            try {
                // Flags 0 request no extra data; an uninstalled package throws here, and the
                // exception goes straight to the callback.
                applicationInfo = packageManager.getApplicationInfo(model.tag, 0)
            } catch (e: Exception) {
                callback.onLoadFailed(e)
                return
            }

            val drawable: Drawable
            try {
                drawable = packageManager.getApplicationIcon(applicationInfo)
            } catch (e: Exception) {
                callback.onLoadFailed(e)
                return
            }

            // Reached only when both lookups succeeded, so each call ends in exactly one callback.
            callback.onDataReady(drawable)
        }

        /**
         * Nothing is opened in loadData, so there is nothing to release.
         */
        override fun cleanup() {
            // ignore
        }

        /**
         * Loading finishes inside loadData before it returns, so a cancel request has no work to
         * stop.
         */
        override fun cancel() {
            // ignore
        }

        override fun getDataClass(): Class<Drawable> {
            return Drawable::class.java
        }

        override fun getDataSource(): DataSource {
            // LOCAL tells Glide the icon comes from the device rather than the network.
            return DataSource.LOCAL
        }

        /**
         * 使用包名获取 appicon
         */
        class PackageNameFetcher(
            context: Context,
            model: AppResourceKey
        ) : AppIconFetcher(context, model)

        /**
         * 使用应用信息获取 appicon
         */
        class AppInfoFetcher(
            context: Context,
            model: AppResourceKey
        ) : AppIconFetcher(context, model) {

            override fun loadData(
                priority: Priority,
                callback: DataFetcher.Callback<in Drawable>
            ) {
                val packageManager: PackageManager = context.packageManager
                // buildLoadData only picks this fetcher when applicationInfo is non-null, but a
                // null value here still ends in onLoadFailed rather than a crash.
                val info: ApplicationInfo? = model.applicationInfo
                val drawable: Drawable?
                if (info != null) {
                    try {
                        drawable = packageManager.getApplicationIcon(info)
                    } catch (e: Exception) {
                        callback.onLoadFailed(e)
                        return
                    }
                } else {
                    drawable = null
                }

                if (drawable != null) {
                    callback.onDataReady(drawable)
                } else {
                    callback.onLoadFailed(RuntimeException(StringDecoder.decode(byteArrayOf(), 101)))
                }
            }
        }

        /**
         * 使用 apk 路径获取 appicon
         */
        class ArchiveFetcher(
            context: Context,
            model: AppResourceKey
        ) : AppIconFetcher(context, model) {

            override fun loadData(
                priority: Priority,
                callback: DataFetcher.Callback<in Drawable>
            ) {
                val path = model.path
                val packageManager: PackageManager = context.packageManager
                val packageInfo: PackageInfo?
                try {
                    // The archive is parsed without installing it; a file that cannot be parsed
                    // yields null, and a thrown exception is reported as well.
                    packageInfo = packageManager.getPackageArchiveInfo(path, 0)
                } catch (e: Exception) {
                    callback.onLoadFailed(e)
                    return
                }

                // A null packageInfo or a null applicationInfo both fail, and the message ends
                // with the path for diagnosis.
                val applicationInfo = packageInfo?.applicationInfo
                if (applicationInfo == null) {
                    callback.onLoadFailed(RuntimeException(StringDecoder.decode(byteArrayOf(), 58) + path))
                    return
                }
                // The archive is not installed, so point the info at the apk file to read its icon
                applicationInfo.sourceDir = path
                applicationInfo.publicSourceDir = path

                val drawable: Drawable
                try {
                    // Because sourceDir was changed, the icon is read from the apk file instead of
                    // from an installed copy.
                    drawable = packageManager.getApplicationIcon(applicationInfo)
                } catch (e: Exception) {
                    callback.onLoadFailed(e)
                    return
                }

                callback.onDataReady(drawable)
            }
        }
    }

    /**
     * Glide calls build to get a loader; the holder is unused because the loader delegates to no
     * other model loaders.
     */
    class AdTemplateView(private val context: Context) : ModelLoaderFactory<AppResourceKey, Drawable> {

        override fun build(holder: MultiModelLoaderFactory): ModelLoader<AppResourceKey, Drawable> {
            return AppIconLoader(context)
        }

        /**
         * The built loaders hold no shared resources, so teardown has nothing to release.
         */
        override fun teardown() {}
    }
}
