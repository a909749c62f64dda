package app.model2

/** A cleaning card's step: a named task. */
typealias CleanupStep = Task
