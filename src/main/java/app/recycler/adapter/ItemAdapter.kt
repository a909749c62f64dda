package app.recycler.adapter

/** The step list's adapter under the name that its fragment holds: the multitype library's adapter. */
typealias ItemAdapter = com.drakeet.multitype.MultiTypeAdapter
