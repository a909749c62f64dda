package app.ui.web.page

/** A web page request handed to [WebPageActivity] through the memory cache: attaching it gives the page its address. */
class AdTemplateView(val url: String) {
    fun attach(page: WebPageActivity) {
        page.url = url
    }
}
