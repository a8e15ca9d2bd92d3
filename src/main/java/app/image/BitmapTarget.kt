package app.image

import android.graphics.Bitmap
import android.widget.ImageView

/** Where a loaded image goes: [view] shows it. */
class BitmapTarget(val view: ImageView) {
    companion object {
        @JvmStatic
        fun setBitmap(target: BitmapTarget, bitmap: Bitmap?) {
            target.view.setImageBitmap(bitmap)
        }
    }
}
