/*
 * Holds the parsed manifest. Gson fills platforms, spaces and ext from the JSON keys of the same
 * names. Gson skips token because it is @Transient, so token is set only through setToken.
 */
package ad.request.model

import com.google.gson.annotations.SerializedName

class ManifestConfig {
    @SerializedName("platforms")
    private val platforms: List<PlatformCredentials> = emptyList()

    @SerializedName("spaces")
    private val spaces: List<AdRequest> = emptyList()

    @SerializedName("ext")
    private var ext: SpaceRequest? = null

    @Transient
    private var token: String = ""

    fun getToken(): String {
        return token
    }

    fun getExt(): SpaceRequest? {
        return ext
    }

    fun getPlatforms(): List<PlatformCredentials> {
        return platforms
    }

    fun getSpaces(): List<AdRequest> {
        return spaces
    }

    fun setToken(token: String) {
        this.token = token
    }
}
