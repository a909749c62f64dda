package ad.mediation.sdk.model.log

/** The Baidu full-screen adapter's logger, a tag object for the log calls (ad.common.logging.log). */
object MediationLogTag
