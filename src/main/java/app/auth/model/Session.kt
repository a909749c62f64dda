package app.auth.model

/** The session that the font settings keep (`FontScaleSettings.session`); nothing reads its fields. */
class Session
