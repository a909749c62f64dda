package app.ads.sdk.core.config.factory.state

/** Thrown by [TaskQueue.pop] when the queue has no task to hand out. */
class TaskQueueException(message: String? = null) : Exception(message)
