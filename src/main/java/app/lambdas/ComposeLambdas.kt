/*
 * Implements a one-argument function whose behaviour is fixed by caseIndex at construction: invoke
 * casts its argument to the type that case expects, then acts on it. Some cases return a value: a
 * paragraph-wrapped string, a configured TextView, a serializer or a formatted entry. Others only
 * perform a side effect, or check the type, and return Unit. Every instance keeps a single case,
 * so the same caller always gets the same branch.
 */
package app.lambdas

import jsontext.JsonEscapes

import app.reorder.DefaultLocalFactory

import android.content.Context
import android.text.TextUtils
import android.widget.TextView

import com.ixnora.home.activity.BrowserActivity

import app.util.TabEntry
import app.util.TabItem

import kotlinx.serialization.KSerializer

import classes.ClassSerializers

import descriptors.DescriptorBuilder
import dimens.Sizes
import fallback.FallbackSerializer
import jsondescriptors.DeferredDescriptor
import jsondescriptors.JsonDescriptorFactory
import reflection.ClassReference
import semantics.SemanticsKeys
import semantics.SemanticsReceiver
import serializers.SerializerLookup
import serializers.SerializerWrappers
import tabs.BrowserTab
import app.action.ActionType
import units.TextUnitValues

/**
 * Holds several small lambdas in one class; caseIndex selects which one runs.
 */
class ComposeLambdas(val caseIndex: Int) : Function1<Any?, Any?> {
    /**
     * The result is Any? so that each case can return a different type; callers must know which
     * caseIndex they built to cast the result back.
     */
    override fun invoke(obj: Any?): Any? {
        when (caseIndex) {
            0 -> {
                // A null or non-String argument makes this cast throw, as do the casts in every
                // other branch.
                val content = obj as String
                // Content is concatenated as-is, so "hi" becomes "<p>hi</p>".
                return "<p>" + content + "</p>"
            }
            1 -> {
                // Only the type check happens here; the value itself is ignored.
                obj as String
                return Unit
            }
            2 -> {
                obj as String
                return Unit
            }
            3 -> {
                obj as TabItem
                return Unit
            }
            4 -> {
                val context = obj as Context
                // Builds a new single-line view on each call; text too long for one line is
                // shortened in the middle rather than at the end.
                val view = TextView(context)
                view.setTextSize(TextUnitValues.valueOf(Sizes.sp(12)))
                view.setTextAlignment(4)
                view.setMaxLines(1)
                view.setEllipsize(TextUtils.TruncateAt.MIDDLE)
                return view
            }
            5 -> {
                obj as BrowserTab
                return Unit
            }
            6 -> {
                obj as BrowserTab
                return Unit
            }
            7 -> {
                obj as TabItem
                return Unit
            }
            8 -> {
                obj as String
                return Unit
            }
            9 -> {
                obj as String
                return Unit
            }
            10 -> {
                obj as String
                return Unit
            }
            11 -> {
                val receiver = obj as SemanticsReceiver
                val key = SemanticsKeys.flagKey
                // Sets the flag key to true on the receiver and returns nothing.
                key.set(receiver, true)
                return Unit
            }
            12 -> {
                val clazz = obj as ClassReference
                // Registered serializers win; the fallback is built only when lookup yields null,
                // so a Foo with a registered serializer never gets a FallbackSerializer.
                val serializer: KSerializer<*>? = SerializerLookup.find(clazz)
                if (serializer != null) {
                    return serializer
                }
                if (ClassSerializers.isSupported(clazz)) {
                    return FallbackSerializer(clazz)
                }
                // Neither registered nor supported: callers receive null, not an exception.
                return null
            }
            13 -> {
                val clazz = obj as ClassReference
                // Resolves the serializer exactly like case 12, then wraps the result. A null
                // result is never wrapped.
                var serializer: KSerializer<*>? = SerializerLookup.find(clazz)
                if (serializer == null) {
                    if (ClassSerializers.isSupported(clazz)) {
                        serializer = FallbackSerializer(clazz)
                    } else {
                        serializer = null
                    }
                }
                if (serializer != null) {
                    return SerializerWrappers.wrap(serializer)
                }
                return null
            }
            14 -> {
                obj as DescriptorBuilder
                return Unit
            }
            15 -> {
                val browserTab = obj as BrowserTab
                val listener = browserTab.listener
                // A tab without a listener is silently skipped; a listener of any type other than
                // BrowserActivity makes the cast throw.
                if (listener != null) {
                    (listener as BrowserActivity).selectTab(browserTab.tab, false)
                }
                return Unit
            }
            16 -> {
                obj as ActionType
                return Unit
            }
            17 -> {
                obj as ActionType
                return Unit
            }
            18 -> {
                obj as BrowserTab
                return Unit
            }
            19 -> {
                obj as BrowserTab
                return Unit
            }
            20 -> {
                val entry = obj as TabEntry
                return entry.value
            }
            21 -> {
                obj as String
                return Unit
            }
            22 -> {
                val builder = obj as DescriptorBuilder
                // The five elements are added in this order, each behind a DeferredDescriptor that
                // is given its factory rather than a descriptor.
                DescriptorBuilder.addElement(builder, "JsonPrimitive", DeferredDescriptor(DefaultLocalFactory(28)))
                DescriptorBuilder.addElement(builder, "JsonNull", DeferredDescriptor(DefaultLocalFactory(29)))
                DescriptorBuilder.addElement(builder, "JsonLiteral", DeferredDescriptor(JsonDescriptorFactory(0)))
                DescriptorBuilder.addElement(builder, "JsonObject", DeferredDescriptor(JsonDescriptorFactory(1)))
                DescriptorBuilder.addElement(builder, "JsonArray", DeferredDescriptor(JsonDescriptorFactory(2)))
                return Unit
            }
            else -> {
                // Reached for any caseIndex outside 0 to 22, negatives included. The entry's key
                // must be a String or the cast throws.
                val entry = obj as Map.Entry<*, *>
                val key = entry.key as String
                val value = entry.value
                val sb = StringBuilder()
                // Only the key is escaped. The value is appended through its string form, with
                // "null" for a null value, so key "a" with value 1 yields the escaped key followed
                // by ":1".
                JsonEscapes.appendEscaped(sb, key)
                sb.append(':')
                sb.append(value)
                return sb.toString()
            }
        }
    }
}
