package app.webview

import android.view.ScaleGestureDetector
import app.fontscale.ChoiceChip

/** Follows a pinch: ChoiceChip.scale grows and shrinks with the fingers' distance. */
class ScaleListener : ScaleGestureDetector.SimpleOnScaleGestureListener() {
    override fun onScale(detector: ScaleGestureDetector): Boolean {
        ChoiceChip.scale *= detector.scaleFactor
        return true
    }
}
