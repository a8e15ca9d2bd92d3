/*
 * Maps an integer kind to one default value per call of invoke, so one class can serve as many
 * separate zero-argument factories. Each call builds a fresh object wherever the branch constructs
 * one, such as a parser, an HTTP client or a serializer. Kinds 2, 3 and 24 raise an error instead
 * of returning, and any kind not listed, including negative ones, falls to the last branch.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.reorder

import androidx.compose.runtime.composeRuntimeError
import app.state.StateHolder
import gpt.ActionDisplay as GptActionDisplay
import gpt.ActionKind as GptActionType
import kotlinx.serialization.internal.createSimpleEnumSerializer
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonPrimitive
import okhttp3.OkHttpClient
import java.util.LinkedHashMap
import java.util.UUID
import java.util.concurrent.TimeUnit
import org.xmlpull.v1.XmlPullParserFactory

class DefaultLocalFactory(val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        0 -> Unit
        1 -> 0f
        // composeRuntimeError returns Nothing, so this kind never yields a value.
        2 -> composeRuntimeError("Unexpected call to default provider")
        3 -> throw IllegalStateException("CompositionLocal LocalLifecycleOwner not present")
        4 -> null
        5 -> Unit
        6 -> Unit
        7 -> W1.a_2.b
        8 -> StateHolder(LinkedHashMap())
        9 -> null
        10 -> Unit
        11 -> null
        12 -> null
        13 -> {
            val displays = GptActionDisplay.values()
            // Enum serializer built from the constants in declaration order, under the given
            // serial name.
            createSimpleEnumSerializer("com.ixnora.home.preference.GptActionDisplay", displays)
        }
        14 -> {
            val types = GptActionType.values()
            createSimpleEnumSerializer("com.ixnora.home.preference.GptActionType", types)
        }
        15 -> h4.a_2()
        16 -> {
            val factory = XmlPullParserFactory.newInstance()
            factory.setNamespaceAware(true)
            factory.newPullParser()
        }
        17 -> OkHttpClient()
        // Each call appends a newly generated random UUID.
        18 -> "1.9.9" + UUID.randomUUID()
        19 -> Unit
        20 -> {
            val builder = OkHttpClient.Builder()
            val unit = TimeUnit.SECONDS
            // All three timeouts are 15 seconds, while kind 17 keeps the client's defaults.
            builder.connectTimeout(15L, unit)
            builder.readTimeout(15L, unit)
            builder.writeTimeout(15L, unit)
            builder.build()
        }
        21 -> Unit
        22 -> Unit
        23 -> Unit
        24 -> throw IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present")
        25 -> {
            val holder = m4.b_2()
            holder.a = DefaultLocalFactory(19)
            holder
        }
        26 -> app.translate2.H_2()
        27 -> app.translate2.W_2()
        28 -> JsonPrimitive.serializer().descriptor
        else -> JsonNull.serializer().descriptor
    }
}
