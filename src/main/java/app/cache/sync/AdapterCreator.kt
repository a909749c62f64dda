package app.cache.sync

/**
 * One property row of an [EventBatch]: a name with a number or a text value. The postback's event store
 * (`SyncHandler`) keeps each row as an `EventProperty`, its type by [Type.code], the number or the text by [type].
 */
class AdapterCreator(val name: String, val type: Type, val numValue: Int = 0, val textValue: String = "") {

    enum class Type(val code: Int) { NUM(1), TEXT(2) }

}
