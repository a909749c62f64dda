package app.ads.config

/** The body of the activity-state answer ([app.activity.api.ActivityApi.getActivityState]); nothing reads a field of it. */
class AppAuditInfo
