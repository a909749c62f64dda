package app.auth.model

/** The theme that a feed item ([FontInfo.theme]) carries; nothing reads its fields. */
class AdContext
