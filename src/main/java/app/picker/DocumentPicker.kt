package app.picker

import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import app.reorder.SwitchCallback

/** Picks a document and opens it in the browser (SwitchCallback's last kind). */
class DocumentPicker(val activity: ComponentActivity) {
    private val launcher = activity.registerForActivityResult(ActivityResultContracts.OpenDocument()) { SwitchCallback(29, this).invoke(it) }

    fun pick() {
        launcher.launch(arrayOf("*/*"))
    }
}
