package app.adapter.base

/** The result list's adapter under the name that its fragments hold: the multitype library's adapter. */
typealias ItemAdapter = com.drakeet.multitype.MultiTypeAdapter
