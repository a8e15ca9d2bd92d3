// Stand-in for the shrunk holder of material's Text (androidx.compose.material.TextKt) as compiled-form
// Java calls it: Java cannot write `Text--4IGK_g` nor pass Color/TextUnit value classes, so this member
// takes them as their packed Long values and hands on to the real Text (its JVM name pinned, as the
// FontStyle and TextAlign value classes would mangle it).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package L

import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit

object b3_2 {
    @JvmStatic
    @JvmName("b")
    @Composable
    @Suppress("UNCHECKED_CAST")
    fun b(
        text: String,
        modifier: Modifier? = null,
        color: Long = Color.Unspecified.value.toLong(),
        fontSize: Long = TextUnit.Unspecified.packedValue,
        fontStyle: FontStyle? = null,
        fontWeight: FontWeight? = null,
        fontFamily: FontFamily? = null,
        letterSpacing: Long = TextUnit.Unspecified.packedValue,
        textDecoration: TextDecoration? = null,
        textAlign: TextAlign? = null,
        lineHeight: Long = TextUnit.Unspecified.packedValue,
        overflow: Int = 1,
        softWrap: Boolean = true,
        maxLines: Int = Int.MAX_VALUE,
        minLines: Int = 1,
        onTextLayout: Function1<*, *>? = null,
        style: TextStyle? = null,
    ) {
        Text(text, modifier ?: Modifier, Color(color.toULong()), TextUnit(fontSize), fontStyle, fontWeight, fontFamily, TextUnit(letterSpacing),
            textDecoration, textAlign, TextUnit(lineHeight), TextOverflow(overflow), softWrap, maxLines, minLines,
            (onTextLayout ?: {}) as (TextLayoutResult) -> Unit, style ?: LocalTextStyle.current)
    }
}
