/*
 * Models a space's configuration as deserialised by Gson: id, module rules, aim type and version,
 * plus a transient debug string. ruleGroup builds a ComparisonOperator from one fixed value on
 * first access and caches it in a transient field. toString joins the id, debug info and aim type
 * between fixed text fragments.
 */
package app.cache2

import strategy.callback.module.ModuleRule
import app.text.decrypt.StringDecrypt
import com.b.x.StringDecoder
import com.google.gson.annotations.SerializedName

/**
 * 空间配置模型。
 */
class SpaceConfig {
    /** Space ID */
    @SerializedName("id") var spaceId: String = ""
    /** 模块列表 */
    @SerializedName("modules") var modules: List<ModuleRule> = emptyList()
    /** Aim 类型 */
    @SerializedName("aim_type") var aimType: String = ""
    /** 版本号 */
    @SerializedName("ver") var version: Int = 0
    /** Debug info */
    @Transient var debugInfo: String = ""

    /** 缓存配置，按需创建 */
    @Transient
    private var cachedSettings: ComparisonOperator? = null

    /**
     * The first call creates and stores the operator, and later calls return that same instance.
     * Its input is a constant, so no field of this object affects it.
     */
    val ruleGroup: ComparisonOperator
        get() = cachedSettings ?: ComparisonOperator.create(StringDecoder.decode(byteArrayOf(), 74)).also {
            cachedSettings = it
        }

    override fun toString(): String =
        StringDecoder.decode(byteArrayOf(), 200) + spaceId +
                StringDecoder.decode(byteArrayOf(), 75) + debugInfo +
                StringDecoder.decode(byteArrayOf(), 137) + aimType +
                StringDecrypt.decrypt(byteArrayOf(), 30)
}
