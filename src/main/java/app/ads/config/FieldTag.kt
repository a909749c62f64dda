package app.ads.config

/** Names a field in the server's JSON; [SerializedNameFieldNamingStrategy] resolves the name. */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD)
annotation class FieldTag(val value: String)
