package app.holder

import android.view.View

/** Holds the browser view ([host]) that a page or popup belongs to. */
class BrowserHolder(val host: View)
