package app.callback2

import app.data.db.UserEntity
import app.database.JsonUtils
import com.google.gson.JsonObject

/**
 * Copies all key-value pairs from a [UserEntity]'s properties JSON
 * into the provided JSON object.
 *
 * Non-null values are added directly to the object, preserving their original JSON types.
 */
class JsonPropertyCopier : ObjectPairConsumer<UserEntity> {
    override fun accept(userEntity: UserEntity, target: JsonObject) {
        val props = JsonUtils.instance.parseJsonObject(userEntity.props)
        for (key in props.keySet()) {
            val value = props.get(key)
            if (value != null) {
                target.add(key, value)
            }
        }
    }
}
