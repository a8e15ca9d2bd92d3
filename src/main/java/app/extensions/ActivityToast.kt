package app.extensions

import android.app.Activity
import android.widget.Toast

/** Shows [text] in a short toast. */
fun Activity.toast(text: String) {
    Toast.makeText(this, text, Toast.LENGTH_SHORT).show()
}
