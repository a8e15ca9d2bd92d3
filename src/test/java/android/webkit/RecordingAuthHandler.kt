package android.webkit

/** An HTTP auth request's handler that keeps the answer (the class's constructor is package-private). */
class RecordingAuthHandler : HttpAuthHandler() {
    var answer: Pair<String, String>? = null
    var cancelled = false

    override fun cancel() {
        cancelled = true
    }

    override fun proceed(username: String, password: String) {
        answer = username to password
    }
}
