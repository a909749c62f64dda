package app.downloads

import app.clean.db.entity.JunkFileRecord
import app.download.model.NavItem
import io.reactivex.rxjava3.functions.Consumer

/** A scanner that hands its grouped junk records on as scan groups, until it is stopped. */
interface BatchSubmitter {
    fun submit(groups: Map<String, List<JunkFileRecord>>, downloader: Consumer<NavItem>, processId: Int)

    fun stop()
}
