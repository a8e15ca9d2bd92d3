package app.theme

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/** This many sp. */
fun Int.toSp(): TextUnit = this.sp
