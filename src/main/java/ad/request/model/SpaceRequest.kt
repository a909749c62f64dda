/*
 * Gson-mapped pairing of a space request id with a modify version number.
 */
package ad.request.model

import com.google.gson.annotations.SerializedName

data class SpaceRequest(
    @SerializedName("space_request_id")
    val spaceRequestId: String,  // 广告请求ID
    @SerializedName("modify_version")
    val modifyVersion: Int = -1  // 修改版本号，默认-1
)
