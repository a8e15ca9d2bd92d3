package com.ixnora.home.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

/** A layout of up to three panes, its first three children. */
class TwoPaneLayout(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    val firstChild: View? get() = getChildAt(0)
    val secondChild: View? get() = getChildAt(1)
    val thirdChild: View? get() = getChildAt(2)
}
