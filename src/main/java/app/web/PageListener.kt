package app.web

/** What a tab reports of its page (DispatchLambda kind 9 hands on the title). */
fun interface PageListener {
    fun onTitleReceived(title: String, url: String)
}
