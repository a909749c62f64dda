/*
 * Identifies an app resource by one of a tag, a file path or an ApplicationInfo, created only
 * through the companion factories because the constructor is private. Each factory sets a single
 * field and leaves the other two at their defaults. equals and hashCode both cover all three
 * fields, so the key works in hashed collections and caches.
 */
package app.appicon

import android.content.pm.ApplicationInfo

class AppResourceKey private constructor(){
    /**
     * Marked transient, so Java serialization skips all three fields.
     */
    @Transient
    var tag:String = ""
    @Transient
    var path : String = ""
    @Transient
    var applicationInfo: ApplicationInfo? = null
    companion object{
        @JvmStatic
        fun fromPath(path:String):AppResourceKey{
            val key=AppResourceKey()
            key.path=path
            return key
        }
        @JvmStatic
        fun fromTag(tag:String):AppResourceKey{
            val key=AppResourceKey()
            key.tag=tag
            return key
        }
        @JvmStatic
        fun fromApplicationInfo(applicationInfo: ApplicationInfo):AppResourceKey{
            val key=AppResourceKey()
            key.applicationInfo=applicationInfo
            return key
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (this::class.java != other?.javaClass) return false

        other as AppResourceKey

        if (tag != other.tag) return false
        if (applicationInfo != other.applicationInfo) return false
        if (path != other.path) return false

        return true
    }

    /**
     * Combines the same three fields that equals compares, so equal keys hash alike; a null
     * applicationInfo contributes 0.
     */
    override fun hashCode(): Int {
        var result = tag.hashCode()
        result = 31 * result + (applicationInfo?.hashCode() ?: 0)
        result = 31 * result + path.hashCode()
        return result
    }

    override fun toString(): String {
        return com.b.x.StringDecoder.decrypt(byteArrayOf(), 18)+tag+com.b.x.StringDecoder.decrypt(byteArrayOf(), 74)+applicationInfo?.packageName+com.b.x.StringDecoder.decrypt(byteArrayOf(), 140)+path+com.b.x.StringDecoder.decrypt(byteArrayOf(), 225)
    }
}
