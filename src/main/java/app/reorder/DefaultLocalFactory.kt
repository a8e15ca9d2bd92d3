package app.reorder

import com.ixnora.home.preference.GptActionDisplay
import com.ixnora.home.preference.GptActionType
import java.util.LinkedHashMap
import java.util.UUID
import java.util.concurrent.TimeUnit
import org.xmlpull.v1.XmlPullParserFactory

/**
 * Each kind yields a fixed default. Kinds 3 and 24 throw, so those locals must be provided before
 * they are read.
 */
class DefaultLocalFactory(val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        0 -> Unit
        1 -> 0f
        2 -> S.t_2.d("Unexpected call to default provider")
        // A new namespace-aware parser is built on every call, so callers never share parser
        // state.
        3 -> throw IllegalStateException("CompositionLocal LocalLifecycleOwner not present")
        4 -> null
        // The UUID is random, so every call returns a different string.
        5 -> Unit
        6 -> Unit
        // Sets the same 15-second timeout on three builder fields before the builder is used.
        7 -> W1.a_2.b
        8 -> b0.e_2(LinkedHashMap())
        9 -> null
        10 -> Unit
        11 -> null
        12 -> null
        13 -> {
            // The class name is a string literal, so it does not follow a rename of the enum.
            val displays = GptActionDisplay.values()
            y7.x("com.ixnora.home.preference.GptActionDisplay", displays)
        }
        14 -> {
            val types = GptActionType.values()
            y7.x("com.ixnora.home.preference.GptActionType", types)
        }
        15 -> h4.a_2()
        16 -> {
            val factory = XmlPullParserFactory.newInstance()
            factory.setNamespaceAware(true)
            factory.newPullParser()
        }
        17 -> I7.w_2()
        18 -> "1.9.9" + UUID.randomUUID()
        19 -> Unit
        20 -> {
            val builder = I7.v_2()
            val unit = TimeUnit.SECONDS
            builder.w = J7.b_2.b(15L, unit)
            builder.x = J7.b_2.b(15L, unit)
            builder.v = J7.b_2.b(15L, unit)
            I7.w_2(builder)
        }
        21 -> Unit
        22 -> Unit
        23 -> Unit
        24 -> throw IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present")
        25 -> {
            val holder = m4.b_2()
            // Kind 19 returns Unit.
            holder.a = DefaultLocalFactory(19)
            holder
        }
        26 -> app.translate2.H_2()
        27 -> app.translate2.W_2()
        28 -> z7.v_2.b
        else -> z7.r_2.b
    }
}
