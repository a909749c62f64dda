/*
 * A concrete EventBatch that adds nothing; the type string becomes the batch name.
 */
package app.cache.sync

class SimpleEventBatch(type: String) : EventBatch(type)
