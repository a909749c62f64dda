/*
 * Holds the mutable paging and loading state of one fragment page, alongside the tag, base URL,
 * binding, request and fragment it belongs to. Every counter starts at zero and every flag at
 * false until callers assign them.
 */
package app.ui.fragment.state

import androidx.fragment.app.Fragment
import app.ads.config.AdStyleGroup
import app.databinding.fragment.FragmentBinding
import app.text.decrypt.StringDecrypt
import com.b.x.StringDecoder

class FragmentState(
    val pageTag: String,
    val baseUrl: String,
    val pageLoader: FragmentBinding,
    val pageRequest: AdStyleGroup.Request2,
    val fragment: Fragment
) {
    var ready = false

    var startPage = 0
    var endPage = 0
    var currentPage = 0
    var pageSize = 0

    var errorCode = false
    var hasMore = false
    var totalPages = 0
    var lastIndex = 0
    var position = 0
    var refreshing = false

    /**
     * Writes only these four fields, so endPage, pageSize and lastIndex keep their values.
     */
    fun setPaging(startPage: Int, currentPage: Int, position: Int, totalPages: Int) {
        this.startPage = startPage
        this.currentPage = currentPage
        this.position = position
        this.totalPages = totalPages
    }

    companion object {
        val argumentKey = StringDecrypt.decrypt2(byteArrayOf(), 8)

        val imageQuality = StringDecoder.decode(byteArrayOf(), 148)
    }
}
