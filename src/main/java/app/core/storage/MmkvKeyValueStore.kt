package app.core.storage

/** The store of one MMKV id, as [MmkvStore.child] hands it out. */
class MmkvKeyValueStore(id: String) : MmkvStore(id)
