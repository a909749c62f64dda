package app.model2

/** A card section's step: a named task. */
typealias SectionStep = Task
