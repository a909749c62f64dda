package app.ads.config

import app.config2.StringResolver
import com.google.gson.FieldNamingStrategy
import java.lang.reflect.Field

class SerializedNameFieldNamingStrategy : FieldNamingStrategy {
    override fun translateName(f: Field): String {
        f.declaredAnnotations.forEach {
            if (it is FieldTag) {
                val resolve = StringResolver.resolve(it.value)
                if (resolve != null) return resolve
            }

        }
        return f.name
    }

}
