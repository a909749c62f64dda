package app.settings.model

/** The current settings entry that SdkConfig2 keeps in a LiveData; nothing reads its fields. */
class SettingsEntry
