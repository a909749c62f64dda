package app.sdk.core.telemetry.logging

import app.logging.TaggedLogger

/** Writes one tracking line through the logger. */
fun TaggedLogger.log(tag: String, message: String) = info(tag, message)
