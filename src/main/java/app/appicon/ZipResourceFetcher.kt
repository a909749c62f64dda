/*
 * A Glide ModelLoader that reads one entry of a zip archive as an InputStream. The model's first
 * string is the archive's file path and its second is the entry name. buildLoadData wraps the
 * model in a ZipStreamFetcher, whose loadData opens the archive, looks up the entry and opens its
 * stream. Each failure is reported through onLoadFailed and ends the load early. The archive and
 * stream stay open in fields until cleanup closes them.
 */
package app.appicon

import android.content.res.Resources
import android.util.Log
import app.di.databinding.listed.Log2
import app.text.decrypt.StringDecrypt
import com.b.x.StringDecoder
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.signature.ObjectKey
import java.io.File
import java.io.InputStream
import java.util.zip.ZipFile

class ZipResourceFetcher:ModelLoader<StringPairKey, InputStream> {
    companion object {
        @JvmField
        val TEXT_KEY=StringDecoder.decrypt(byteArrayOf(), 128)
    }

    override fun buildLoadData(
        model: StringPairKey,
        width: Int,
        height: Int,
        options: Options
    ): ModelLoader.LoadData<InputStream> {
        // The cache key is the whole model, so two models that are equal share cached results.
        return ModelLoader.LoadData<InputStream>(ObjectKey(
            model
        ),ZipStreamFetcher(model))
    }

    class ZipStreamFetcher(private val model:StringPairKey):DataFetcher<InputStream> {
        /**
         * Both resources are kept in fields so that cleanup can close them after Glide finishes
         * reading.
         */
        private var zipFile:ZipFile? = null

        private var stream: InputStream? = null
        override fun loadData(
            priority: Priority,
            callback: DataFetcher.DataCallback<in InputStream>
        ) {
            // Fails when the file is missing or is not a readable zip; the warning is logged only
            // when debug logging is enabled, but the failure is always reported.
            zipFile = try {
                ZipFile(File(model.first))
            } catch (e: Exception) {
                if (Log2.isLoggable(StringDecrypt.decrypt2(byteArrayOf(), 72), Log.DEBUG)) {
                    Log2.logWarn(StringDecrypt.decrypt2(byteArrayOf(), 112), StringDecrypt.decrypt2(byteArrayOf(), 112), e);
                }
                callback.onLoadFailed(e);
                return
            }

            val entry = try {
                // Not null here, because a failed open returned above.
                zipFile!!.getEntry(model.second)
            } catch (e: Exception) {
                if (Log2.isLoggable(StringDecoder.decrypt(byteArrayOf(), 83), Log.DEBUG)) {
                    Log2.logWarn(StringDecoder.decrypt(byteArrayOf(), 171), StringDecrypt.decrypt2(byteArrayOf(), 176)+model.second+StringDecoder.decrypt(byteArrayOf(), 164), e);
                }
                callback.onLoadFailed(e);
                return
            }
            // getEntry returns null for a name that is not in the archive, and this is reported as
            // a NotFoundException.
            if (entry==null){
                val msg=StringDecoder.decrypt(byteArrayOf(), 152)+model.second+StringDecoder.decrypt(byteArrayOf(), 174);
                if (Log2.isLoggable(StringDecrypt.decrypt2(byteArrayOf(), 129), Log.DEBUG)) {
                    Log2.w(StringDecrypt.decrypt2(byteArrayOf(), 34), msg);
                }
                callback.onLoadFailed(Resources.NotFoundException(msg))
                return
            }

            stream = try {
                zipFile?.getInputStream(entry)
            } catch (e: Exception) {
                if (Log2.isLoggable(StringDecrypt.decrypt2(byteArrayOf(), 230), Log.DEBUG)) {
                    Log2.logWarn(StringDecrypt.decrypt2(byteArrayOf(), 7), StringDecoder.decrypt(byteArrayOf(), 17)+model.second+StringDecoder.decrypt(byteArrayOf(), 1), e);
                }
                callback.onLoadFailed(e);
                return
            }

            // The stream is deliberately left open here, because Glide reads it after this
            // callback and releases it through cleanup.
            callback.onDataReady(stream)
        }

        /**
         * Closes the stream before its archive, each in its own try, so a failed close does not
         * skip the other.
         */
        override fun cleanup() {
            try {
                stream?.close()
            }catch (e:Exception){}
            try {
                zipFile?.close()
            }catch (e:Exception){}
        }

        /**
         * Nothing to interrupt, since loadData finishes all its work before returning.
         */
        override fun cancel() {
        }

        override fun getDataClass(): Class<InputStream> {
            return InputStream::class.java
        }

        override fun getDataSource(): DataSource {
            return DataSource.iLILL1Lill
        }

    }

    /**
     * Accepts every model, so a bad path only shows up as a load failure.
     */
    override fun handles(model: StringPairKey): Boolean {
        return true
    }
    /**
     * The factory for [ZipResourceFetcher]s.
     */
    class ZipResourceFetcherFactory : ModelLoaderFactory<StringPairKey, InputStream> {

        /**
         * @return A new [ZipResourceFetcher].
         */
        override fun build(options: MultiModelLoaderFactory): ModelLoader<StringPairKey, InputStream> {
            // Each build returns a new loader; loaders share no state.
            return ZipResourceFetcher()
        }

        override fun teardown() {
        }
    }
}
