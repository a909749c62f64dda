package app.download.model

/** A [ResultCallback] under the name that the step screens and loaders use; either stands for the other. */
fun interface AdUnit<T> : ResultCallback<T>
