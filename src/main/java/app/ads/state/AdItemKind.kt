package app.ads.state

/** Where a task's ad is: ready, opened, closed or failed. */
enum class AdItemKind { READY, OPENED, CLOSED, FAILED }

/** How a task stands in its queue. */
enum class AdItemState { DEFAULT, ACTIVE }
