/*
 * Creates a new default-configured Gson on each call, so it can be passed straight to lazy.
 */
package app.device.info

import com.google.gson.Gson
import com.google.gson.GsonBuilder

object GsonFactory : () -> Gson {
    override fun invoke(): Gson = GsonBuilder().create()
}
