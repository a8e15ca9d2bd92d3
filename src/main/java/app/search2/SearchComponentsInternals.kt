/*
 * Groups standalone helpers in one object with no state of its own; whatever state they touch
 * comes from their arguments or from shared holders such as the lock and cache in r1.k_2. The JSON
 * builder starts from a default configuration, lets the caller change it, checks option
 * combinations and assembles the result. The icon helpers give a Material icon button a tint
 * chosen from the layout's and the button's merged drawable states. drawLayer decides between a
 * software path, which positions, clips and draws the layer itself, and a hardware path. The other
 * helpers cache colour lists per resources and theme, reuse a database wrapper, assemble an
 * options object and run a coroutine block in place.
 */
package app.search2

import android.content.Context
import android.content.res.ColorStateList
import android.database.sqlite.SQLiteDatabase
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Process
import android.text.TextUtils
import android.util.Log
import android.util.SparseArray
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.b_2
import androidx.compose.foundation.layout.c_2
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material.icons.outlined.Edit
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.google.android.material.internal.CheckableImageButton
import com.google.android.material.textfield.TextInputLayout
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.launch
import app.bookmark.BookmarkActions
import app.util.Bookmark
import app.util.SearchQuery

/**
 * Library code that came merged into SearchComponents (kotlinx.serialization's Json builder, Compose's
 * layer drawing and pointer helpers, ResourcesCompat's colour-state cache, Material's icon tint, the sqlite
 * wrapper, navigation options, undispatched coroutine start), kept apart from the app's composables.
 */
object SearchComponentsInternals {
    /**
     * Starts every builder from the default instance z7.c_2.d, so any option builderAction leaves
     * alone keeps its default value.
     */
    fun buildJson(builderAction: (z7.g_2) -> Unit): z7.n_2 {
        val from = z7.c_2.d
        val builder = z7.g_2()
        val configuration = from.a
        builder.a = configuration.a
        builder.b = configuration.f
        builder.c = configuration.b
        builder.d = configuration.c
        val prettyPrint = configuration.e
        builder.e = prettyPrint
        val indent = configuration.g
        builder.f = indent
        builder.g = configuration.h
        val discriminator = configuration.j
        builder.h = discriminator
        val discriminatorMode = configuration.p
        builder.i = discriminatorMode
        builder.j = configuration.l
        builder.k = configuration.m
        builder.l = configuration.n
        builder.m = configuration.o
        builder.n = configuration.k
        builder.o = configuration.d
        val arrayPolymorphism = configuration.i
        builder.p = arrayPolymorphism
        builder.q = from.b
        builderAction(builder)
        // These checks read the flags captured before builderAction ran: array polymorphism
        // requires the discriminator "type" and mode POLYMORPHIC, or else IllegalArgumentException
        // is thrown.
        if (arrayPolymorphism) {
            if (discriminator != "type") {
                throw IllegalArgumentException("Class discriminator should not be specified when array polymorphism is specified")
            }
            if (discriminatorMode != z7.a_2.POLYMORPHIC) {
                throw IllegalArgumentException("useArrayPolymorphism option can only be used if classDiscriminatorMode in a default POLYMORPHIC state.")
            }
        }
        // Any indent other than four spaces is allowed only with pretty printing, and it may then
        // contain only space, tab, CR and LF. For example, "\t" passes and "ab" throws at 'a'.
        if (!prettyPrint) {
            if (indent != "    ") {
                throw IllegalArgumentException("Indent should not be specified when default printing mode is used")
            }
        } else if (indent != "    ") {
            for (index in 0 until indent.length) {
                val ch = indent[index]
                if (ch != ' ' && ch != '\t' && ch != '\r' && ch != '\n') {
                    throw IllegalArgumentException(
                        "Only whitespace, tab, newline and carriage return are allowed as pretty print symbols. Had ".plus(indent)
                    )
                }
            }
        }
        // The constructor takes the builder fields in a different order from the one they were
        // filled in, so adding an option means updating both the copy above and this argument
        // list.
        val configured = z7.i(
            builder.a, builder.c, builder.d, builder.o, builder.e, builder.b, builder.f, builder.g,
            builder.p, builder.h, builder.n, builder.j, builder.k, builder.l, builder.m, builder.i
        )
        return z7.n_2(configured, builder.q)
    }

    // Waits for an event whose changes are all newly pressed and not yet consumed.
    suspend fun awaitPressedChange(scope: x0.F_2): x0.r_2 {
        // Has no timeout and keeps suspending on Main-pass events until one qualifies; events
        // whose c has no bit of 0x42 set are skipped whole.
        while (true) {
            val event = scope.a(x0.j.Main)
            if ((event.c and 0x42) != 0) {
                val changes = event.a
                var allPressed = true
                for (index in 0 until changes.size) {
                    val change = changes[index]
                    if (change.b() || change.h || !change.d) {
                        allPressed = false
                        break
                    }
                }
                // Requires every matching event to carry at least one change, because changes[0]
                // is read whenever no change was rejected.
                if (allPressed) {
                    return changes[0]
                }
            }
        }
    }

    fun applyIconTint(layout: TextInputLayout, button: CheckableImageButton, list: ColorStateList?, mode: PorterDuff.Mode?) {
        var drawable = button.drawable
        if (drawable != null) {
            // The drawable is mutated before it is tinted, so the tint does not reach other users
            // of the same drawable state.
            drawable = drawable.mutate()
            if (list != null && list.isStateful) {
                val layoutState = layout.drawableState
                val buttonState = button.drawableState
                val length = layoutState.size
                // Puts the layout's state first and the button's state after it. For example, two
                // layout entries and one button entry give a three-entry array with the button's
                // entry at index 2.
                val mergedState = layoutState.copyOf(layoutState.size + buttonState.size)
                System.arraycopy(buttonState, 0, mergedState, length, buttonState.size)
                // A stateful list becomes a single colour picked for the merged state, so the tint
                // stays fixed until this method or refreshIconDrawableState runs again.
                drawable.setTintList(ColorStateList.valueOf(list.getColorForState(mergedState, list.defaultColor)))
            } else {
                drawable.setTintList(list)
            }
            if (mode != null) {
                drawable.setTintMode(mode)
            }
        }
        // Assigns the drawable again only when mutate returned a new instance.
        if (button.drawable !== drawable) {
            button.setImageDrawable(drawable)
        }
    }

    fun drawLayer(drawScope: n0.d_2, layer: o0.c_2) {
        val canvas = drawScope.F().o()
        val parentLayer = drawScope.F().c as o0.c_2?
        if (layer.s) {
            return
        }
        layer.a()
        val impl = layer.a
        if (!impl.G()) {
            try {
                impl.t(layer.b, layer.c, layer, layer.e)
            } catch (e: Throwable) {
            }
        }
        val hasElevation = impl.F() > 0f
        // Each call opened here on the canvas (s, m, or save/saveLayer on the native canvas) has a
        // matching call at the end, and those run in reverse order.
        if (hasElevation) {
            canvas.s()
        }
        val nativeCanvas = l0.c_2.a(canvas)
        val hardwareAccelerated = nativeCanvas.isHardwareAccelerated
        if (!hardwareAccelerated) {
            val topLeft = layer.t
            // Packs position and size as two 32-bit halves of a long. For example, (10L shl 32) or
            // 20 gives left 10 and top 20, and a size of (100L shl 32) or 50 makes right 110 and
            // bottom 70.
            val left = (topLeft shr 32).toInt().toFloat()
            val top = (topLeft and 0xffffffffL).toInt().toFloat()
            val size = layer.u
            val right = (size shr 32).toInt() + left
            val bottom = top + (size and 0xffffffffL).toInt()
            val alpha = impl.a()
            val colorFilter = impl.w()
            val blendMode = impl.K()
            // Uses a plain save in the common case and allocates a Paint for saveLayer only when
            // alpha, blend mode, colour filter or the impl.u() check call for one; that Paint is
            // cached in layer.p.
            if (!(alpha < 1f) && l0.H_2.l(blendMode, 3) && colorFilter == null && !k0.a_2.u(impl.u(), 1)) {
                nativeCanvas.save()
            } else {
                var paint = layer.p
                if (paint == null) {
                    paint = l0.H_2.f()
                    layer.p = paint
                }
                paint.j(alpha)
                paint.k(blendMode)
                paint.m(colorFilter)
                nativeCanvas.saveLayer(left, top, right, bottom, paint.c as Paint)
            }
            nativeCanvas.translate(left, top)
            nativeCanvas.concat(impl.B())
        }
        val clipToOutline = !hardwareAccelerated && layer.w
        if (clipToOutline) {
            canvas.m()
            val outline = layer.d()
            if (outline is l0.C_2) {
                l0.p_2.p(canvas, outline.a)
            } else if (outline is l0.D_2) {
                // Reuses the Path cached in layer.m, rewinding it first, so repeated draws
                // allocate no new path.
                var path = layer.m
                if (path != null) {
                    path.a.rewind()
                } else {
                    path = l0.k_2.a()
                    layer.m = path
                }
                l0.h_2.b(path, outline.a)
                canvas.g(path, 1)
            } else {
                if (outline !is l0.B_2) {
                    // Supports only the three outline kinds handled above; any other kind throws.
                    throw B5.l_2()
                }
                canvas.g(outline.a, 1)
            }
        }
        if (parentLayer != null) {
            // Record this layer as a child of the layer being drawn.
            val tracker = parentLayer.r
            // Adds children only while the parent's tracker flag is set, and calls l0.z_2.a with
            // that message otherwise.
            if (!tracker.a) {
                l0.z_2.a("Only add dependencies during a tracking")
            }
            val dependencies = tracker.d as q.I_2?
            if (dependencies != null) {
                dependencies.a(layer)
            } else if (tracker.b as o0.c_2? != null) {
                val set = q.I_2()
                val first = tracker.b as o0.c_2?
                set.a(first!!)
                set.a(layer)
                tracker.d = set
                tracker.b = null
            } else {
                tracker.b = layer
            }
            val oldDependencies = tracker.e as q.I_2?
            val isNew: Boolean
            // Raises layer.q_3 only for a layer that is not among the parent's oldDependencies and
            // is not the single old entry tracker.c. A match on tracker.c clears that entry, so
            // the layer is not counted there again.
            if (oldDependencies != null) {
                isNew = !oldDependencies.k(layer)
            } else if (tracker.c as o0.c_2? !== layer) {
                isNew = true
            } else {
                tracker.c = null
                isNew = false
            }
            if (isNew) {
                layer.q_3++
            }
        }
        // In software mode the layer draws its own content into layerDrawScope. Density, layout
        // direction, canvas, size and current layer are switched to the layer's values and
        // restored in finally, so an exception leaves the outer context unchanged.
        if (!l0.c_2.a(canvas).isHardwareAccelerated) {
            var layerDrawScope = layer.o
            if (layerDrawScope == null) {
                layerDrawScope = n0.b_2()
                layer.o = layerDrawScope
            }
            val density = layer.b
            val layoutDirection = layer.c
            val layerSize = A8.e_2.N(layer.u)
            val drawContext = layerDrawScope.c
            val previousDensity = drawContext.q()
            val previousLayoutDirection = drawContext.s()
            val previousCanvas = drawContext.o()
            val previousSize = drawContext.t()
            val previousLayer = drawContext.c as o0.c_2?
            drawContext.B(density)
            drawContext.D(layoutDirection)
            drawContext.A(canvas)
            drawContext.E(layerSize)
            drawContext.c = layer
            canvas.m()
            try {
                layer.c(layerDrawScope)
            } finally {
                canvas.l()
                drawContext.B(previousDensity)
                drawContext.D(previousLayoutDirection)
                drawContext.A(previousCanvas)
                drawContext.E(previousSize)
                drawContext.c = previousLayer
            }
        } else {
            // In hardware mode impl.j does the drawing onto the canvas.
            impl.j(canvas)
        }
        if (clipToOutline) {
            canvas.l()
        }
        if (hasElevation) {
            canvas.n()
        }
        if (!hardwareAccelerated) {
            nativeCanvas.restore()
        }
    }

    fun getColorStateList(context: Context, id: Int): ColorStateList? {
        val resources = context.resources
        val theme = context.theme
        val key = r1.i(resources, theme)
        // Looks up the cache under the r1.k_2.c lock; inflation happens outside the lock. A cached
        // entry counts only when its configuration and theme hash match (0 stands for a null
        // theme), and a stale entry is removed on sight.
        var result: ColorStateList? = synchronized(r1.k_2.c) {
            var cached: ColorStateList? = null
            val entries = r1.k_2.b[key]
            if (entries != null && entries.size() > 0) {
                val entry = entries.get(id)
                if (entry != null) {
                    if (entry.b == resources.configuration &&
                        (theme == null && entry.c == 0 || theme != null && entry.c == theme.hashCode())
                    ) {
                        cached = entry.a
                    } else {
                        entries.remove(id)
                    }
                }
            }
            cached
        }
        if (result == null) {
            val typedValues = r1.k_2.a
            // Reuses a TypedValue held in r1.k_2.a, creating and storing one only when that holder
            // is empty.
            var value = typedValues.get()
            if (value == null) {
                value = TypedValue()
                typedValues.set(value)
            }
            resources.getValue(id, value, true)
            val type = value.type
            var inflated: ColorStateList? = null
            // Color values are left to the framework; anything else is inflated from XML.
            if (type < 28 || type > 31) {
                val xml = resources.getXml(id)
                try {
                    inflated = r1.c_2.a(resources, xml, theme)
                } catch (e: Exception) {
                    Log.w("ResourcesCompat", "Failed to inflate ColorStateList, leaving it to the framework", e)
                }
            }
            val list = inflated
            // Caches only a list inflated here. A colour value, or an inflation that failed and
            // was logged, goes to resources.getColorStateList without any caching.
            if (list != null) {
                synchronized(r1.k_2.c) {
                    val cache = r1.k_2.b
                    var entries = cache[key]
                    if (entries == null) {
                        entries = SparseArray()
                        cache[key] = entries
                    }
                    entries.append(id, r1.h_2(list, key.a.configuration, theme))
                    result = list
                }
            } else {
                result = resources.getColorStateList(id, theme)
            }
        }
        return result
    }

    fun getWrappedDb(refHolder: w3.c_2, sqLiteDatabase: SQLiteDatabase): w3.b_2 {
        var database = refHolder.a
        // Reuses the stored wrapper only while it wraps an equal SQLiteDatabase; any other
        // database replaces it in refHolder.
        if (database == null || database.b != sqLiteDatabase) {
            database = w3.b_2(sqLiteDatabase)
            refHolder.a = database
        }
        return database
    }

    fun buildOptions(block: (k3.D_2) -> Unit): k3.C_2 {
        val builder = k3.D_2()
        block(builder)
        // Copies the builder's values into builder.a after block runs, so values set on builder.a
        // itself before this point are overwritten. target.d is always false whatever block set,
        // and target.f and target.g pass through unchanged.
        val enabled = builder.b
        val target = builder.a
        target.a = enabled
        target.b = builder.c
        val count = builder.d
        val lastFlag = builder.e
        target.c = count
        target.d = false
        target.e = lastFlag
        return k3.C_2(target.a, target.b, target.c, target.d, target.e, target.f, target.g)
    }

    fun refreshIconDrawableState(layout: TextInputLayout, button: CheckableImageButton, list: ColorStateList?) {
        val drawable = button.drawable
        // Only a stateful list leads to a new tint here; a null drawable, null list or
        // single-colour list leaves the button unchanged.
        if (button.drawable != null && list != null && list.isStateful) {
            val layoutState = layout.drawableState
            val buttonState = button.drawableState
            val length = layoutState.size
            val mergedState = layoutState.copyOf(layoutState.size + buttonState.size)
            System.arraycopy(buttonState, 0, mergedState, length, buttonState.size)
            val colorForState = list.getColorForState(mergedState, list.defaultColor)
            val mutated = drawable.mutate()
            mutated.setTintList(ColorStateList.valueOf(colorForState))
            button.setImageDrawable(mutated)
        }
    }

    fun setIconClickable(button: CheckableImageButton, listener: View.OnLongClickListener?) {
        val hasOnClickListeners = button.hasOnClickListeners()
        val longClickable = listener != null
        // A button with only a long-click listener becomes focusable and long-clickable but not
        // clickable or pressable. A button with neither listener is made not focusable.
        val clickable = hasOnClickListeners || longClickable
        button.isFocusable = clickable
        button.isClickable = hasOnClickListeners
        button.setPressable(hasOnClickListeners)
        button.isLongClickable = longClickable
        button.importantForAccessibility = if (!clickable) 2 else 1
    }

    // Runs the block in place and completes the coroutine with its result unless the block suspended.
    fun startUndispatched(coroutine: q7.r_2, receiver: q7.r_2, block: (q7.r_2, q7.r_2) -> Any?): Any? {
        // Catches anything the block throws and passes it to coroutine.S wrapped in l7.s_2, so a
        // failure travels the same completion path as a result.
        val result: Any? = try {
            block(receiver, coroutine)
        } catch (e: Throwable) {
            l7.s_2(e, false)
        }
        var outcome: Any? = COROUTINE_SUSPENDED
        if (result !== outcome) {
            val state = coroutine.S(result)
            // Returns COROUTINE_SUSPENDED when the block suspended or when coroutine.S returns
            // l7.D_2.e. A returned l7.s_2 state rethrows its Throwable to the caller.
            if (state !== l7.D_2.e) {
                if (state is l7.s_2) {
                    throw state.a
                }
                outcome = l7.D_2.D(state)
            }
        }
        return outcome
    }
}
