/*
 * Packs unrelated helpers into one class whose untyped slots first, second and third are filled by
 * the constructor that built the instance, with id marking which. Each method casts the slots to
 * what its own constructor stored, so it works only on instances built for that role. The roles
 * include layout-node invalidation sets, a multipart part list, fragment lists and active-manager
 * maps, a cache-backed DataSource factory, a template filler, eager Koin singletons, SVG sizing,
 * rendering and id lookup, a preference-backed ActionOption delegate, a typeface-result change
 * check and a self-removing registry entry; the companion parses possibly gzipped SVG streams.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")
@file:OptIn(KoinInternalApi::class)

package app.util

import androidx.compose.ui.node.DepthSortedSet
import Y3.B0_2
import com.caverock.androidsvg.SVGParseException
import Y3.L0_2
import Y3.U_2
import Y3.V_2
import Y3.Y_2
import Y3.a0_2
import Y3.c0_2
import Y3.t_2
import Y3.z0_2

import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Picture
import android.net.Uri
import android.util.Log
import android.view.View

import androidx.collection.MutableScatterMap
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.ui.node.Invalidation
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.text.font.TypefaceResult
import androidx.core.view.SoftwareKeyboardControllerCompat
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.FileDataSource
import androidx.media3.datasource.cache.Cache
import androidx.media3.datasource.cache.CacheDataSink
import androidx.media3.datasource.cache.CacheDataSource

import com.ixnora.home.database.AppDatabase_Impl

import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import okio.ByteString.Companion.encodeUtf8

import org.jsoup.nodes.Document
import org.jsoup.parser.ParseErrorList
import org.jsoup.parser.ParseSettings
import org.koin.core.Koin
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.instance.InstanceContext
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.logger.Level
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import settings.ActionOption
import storage.DatabaseAdapter

import java.io.BufferedInputStream
import java.io.IOException
import java.io.InputStream
import java.io.Serializable
import java.io.StringReader
import java.util.Collections
import java.util.Locale
import java.util.Stack
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.zip.GZIPInputStream

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** Holder whose three slots are used differently depending on [id]. */
@Suppress("UNCHECKED_CAST")
class MultiHolder : SaveableStateRegistry.Entry, ReadWriteProperty<Any, ActionOption>, DataSource.Factory {
    /**
     * Set by every constructor to mark the slot layout. Within this class only toString reads it,
     * where 12 selects the request format. The database constructor and the default value both
     * leave it at 0.
     */
    @JvmField
    var id: Int = 0

    @JvmField
    var first: Any? = null

    @JvmField
    var second: Any? = null

    @JvmField
    var third: Any? = null

    /**
     * Stores the slots as given. The parameter order puts second before first, so the Intent
     * constructor maps action to second, data to first and type to third.
     */
    constructor(kind: Int, second: Serializable?, first: Any?, third: Any?) {
        this.id = kind
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Leaves all three slots null; flag is ignored.
     */
    constructor(kind: Int, flag: Boolean) {
        this.id = kind
    }

    /**
     * Keeps a Koin instance, a scope and optional parameters under id 14; no method here reads
     * them.
     */
    constructor(koin: Koin, scope: Scope, parameters: ParametersHolder?) {
        this.id = 14
        this.first = koin
        this.second = scope
        this.third = parameters
    }

    /**
     * Uses the HTML default parse settings and an error list that tracks nothing, so parse errors
     * are not collected. parseSvgString builds one of these around its own tree builder.
     */
    constructor(treeBuilder: f8.b_2) {
        this.id = 9
        this.first = treeBuilder
        this.third = ParseSettings.htmlDefault
        this.second = ParseErrorList.noTracking()
    }

    /**
     * Starts with an empty concurrent map and an empty set of eager singleton factories, which
     * createEagerInstances drains.
     */
    constructor(koin: Koin) {
        this.id = 15
        this.first = koin
        this.second = ConcurrentHashMap<Any, Any>()
        this.third = HashSet<Any?>()
    }

    /**
     * Builds both helpers from the same database so they share it; id 0 matches the default.
     */
    constructor(database: AppDatabase_Impl) {
        this.id = 0
        this.first = database
        this.second = DatabaseAdapter(database, 9)
        this.third = DatabaseStatement(database, 3)
    }

    /**
     * Example: an Intent with action VIEW, a data Uri and no type yields second VIEW, first the
     * Uri and third null, which toString prints as uri and action only.
     */
    constructor(intent: Intent) : this(12, intent.action, intent.data, intent.type)

    /**
     * The lazy slot uses NONE, so its initializer runs on first access without locking and is
     * meant for use from a single thread.
     */
    constructor(view: View) {
        this.id = 5
        this.first = view
        this.second = lazy(LazyThreadSafetyMode.NONE, T0.l_2(0, this))
        this.third = SoftwareKeyboardControllerCompat(view)
    }

    /**
     * Kind 3 prepares a multipart body, kind 4 a fragment list and an active map, and any other
     * kind the three invalidation sets used by addNode, isQueued and hasPending.
     */
    constructor(kind: Int) {
        this.id = kind
        when (kind) {
            3 -> {
                // A random UUID serves as the multipart boundary, which makes a collision with
                // part content unlikely. Parts collect in third via addPart.
                val boundary = UUID.randomUUID().toString()
                this.first = boundary.encodeUtf8()
                this.second = MultipartBody.MIXED
                this.third = ArrayList<Any?>()
            }
            4 -> {
                this.first = ArrayList<Any?>()
                this.second = HashMap<Any?, Any?>()
            }
            else -> {
                this.first = DepthSortedSet(false)
                this.second = DepthSortedSet(false)
                this.third = DepthSortedSet(false)
            }
        }
    }

    /**
     * Records snapshot.value now so hasChanged can later compare the current value by identity.
     * The parent links instances into a chain that is checked up to its root.
     */
    constructor(snapshot: TypefaceResult, parent: MultiHolder?) {
        this.id = 6
        this.first = snapshot
        this.second = parent
        this.third = snapshot.value
    }

    /**
     * Backs an ActionOption property with a preference: first holds the preferences, second the
     * key and third the fallback option.
     */
    constructor(preferences: SharedPreferences?, key: String?, defaultValue: ActionOption) {
        this.id = 10
        this.first = preferences
        this.second = key
        this.third = defaultValue
    }

    /**
     * Defaults the fallback to NothingHappen.
     */
    constructor(preferences: SharedPreferences?, key: String?) : this(preferences, key, ActionOption.NothingHappen)

    /** Puts [node] into the sets that belong to [kind]. */
    fun addNode(node: LayoutNode, kind: Invalidation) {
        // The ordinal chooses the sets: 0 adds to first and third, 1 to second and third. With a
        // lookaheadRoot, ordinals 2 and 3 use third; otherwise 2 uses first and 3 uses second.
        val ordinal = kind.ordinal
        // Ordinals 0 and 1 add to two sets. Ordinals 2 and 3 add to only one, chosen by whether
        // node.lookaheadRoot is set.
        val firstSet = first as DepthSortedSet
        val thirdSet = third as DepthSortedSet
        when (ordinal) {
            0 -> {
                firstSet.add(node)
                thirdSet.add(node)
            }
            1 -> {
                val secondSet = second as DepthSortedSet
                secondSet.add(node)
                thirdSet.add(node)
            }
            2 -> if (node.lookaheadRoot != null) thirdSet.add(node) else firstSet.add(node)
            3 -> if (node.lookaheadRoot != null) thirdSet.add(node) else (second as DepthSortedSet).add(node)
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Adds a form-data part with no filename and no media type on the body. Parts keep insertion
     * order in third, the list that a kind-3 instance creates.
     */
    fun addPart(name: String, value: String) {
        val part = MultipartBody.Part.createFormData(name, null, value.toRequestBody(null))
        (third as ArrayList<Any?>).add(part)
    }

    /**
     * The duplicate check uses equals on the list, so adding the same fragment twice throws. Only
     * the add is synchronized, matching the copy taken in getParentChainCopy, and l is set only
     * after a successful add.
     */
    fun addParentChain(fragment: S1.o_2) {
        val fragments = first as ArrayList<S1.o_2>
        if (fragments.contains(fragment)) {
            throw IllegalStateException("Fragment already added: $fragment")
        }
        synchronized(fragments) {
            fragments.add(fragment)
        }
        fragment.l = true
    }

    /**
     * Reads go through the cache, with second's file source reading cached data and third's
     * optional factory supplying the upstream. Flags 0 sets no CacheDataSource flags, and no event
     * listener is attached.
     */
    override fun createDataSource(): DataSource {
        val upstreamFactory = third as DataSource.Factory?
        val upstream: DataSource? = if (upstreamFactory != null) upstreamFactory.createDataSource() else null
        val cache = first as Cache
        // Writing into the cache only makes sense with an upstream source.
        val sink = if (upstream != null) CacheDataSink(cache, CacheDataSink.DEFAULT_FRAGMENT_SIZE) else null
        return CacheDataSource(cache, upstream, (second as FileDataSource.Factory).createDataSource(), sink, 0, null)
    }

    /** Joins the text parts with the given values, each placed by its kind (1 to 4). */
    fun fillTemplate(text: String?, firstNumber: Long, intNumber: Int, secondNumber: Long): String {
        // Expects first to hold one more text part than second has kinds: part i comes before
        // value i and the last part after all values, else the final lookup throws
        // IndexOutOfBoundsException. Example: parts a, b, c with kinds 1 and 3, format %d at index
        // 1, text x and intNumber 5 give axb5c.
        val builder = StringBuilder()
        var index = 0
        while (true) {
            val kinds = second as ArrayList<Int>
            val size = kinds.size
            val parts = first as ArrayList<String>
            if (index >= size) {
                return builder.append(parts[kinds.size]).toString()
            }
            builder.append(parts[index])
            if (kinds[index] == 1) {
                builder.append(text)
            } else {
                val kind = kinds[index]
                if (kind == 2) {
                    // Kinds 2 and 4 format a Long and kind 3 an Int, each with the format string
                    // at the same index in third. Locale.US keeps digits and separators fixed
                    // whatever the device locale. Any other kind appends only the text part.
                    builder.append(String.format(Locale.US, (third as ArrayList<String>)[index], firstNumber))
                } else if (kinds[index] == 3) {
                    builder.append(String.format(Locale.US, (third as ArrayList<String>)[index], intNumber))
                } else if (kinds[index] == 4) {
                    builder.append(String.format(Locale.US, (third as ArrayList<String>)[index], secondNumber))
                }
            }
            index++
        }
    }

    fun isQueued(node: LayoutNode): Boolean {
        val detached = node.lookaheadRoot == null
        // Third is never consulted, and a node with no lookaheadRoot is never reported even if a set
        // contains it.
        val contained = (first as DepthSortedSet).contains(node) || (second as DepthSortedSet).contains(node)
        return !detached && contained
    }

    /**
     * The set is cleared at the end, so a second call creates nothing unless more factories were
     * added to third in between.
     */
    fun createEagerInstances() {
        val eager = third as HashSet<SingleInstanceFactory<*>>
        // Each factory is invoked under its own lock, and a factory that leaves its value null aborts
        // the loop with the set not yet cleared.
        if (!eager.isEmpty()) {
            val koin = first as Koin
            if (koin.logger.isAt(Level.DEBUG)) {
                koin.logger.debug("Creating eager instances ...")
            }
            // All factories share one context bound to the root scope with no parameters.
            val context = InstanceContext(koin.logger, koin.scopeRegistry.rootScope, null)
            for (factory in eager) {
                val creation = B.o_2(factory, 18, context)
                synchronized(factory) {
                    creation.invoke()
                }
                if (!factory.isCreated(context)) {
                    throw IllegalStateException("Single instance created couldn't return value")
                }
            }
        }
        eager.clear()
    }

    /**
     * Returns the c of the manager stored under key, or null when the key is absent or its entry
     * was nulled.
     */
    fun getActiveFragment(key: String?): S1.o_2? {
        val manager = (second as HashMap<String?, S1.K_2?>)[key]
        if (manager != null) {
            return manager.c
        }
        return null
    }

    /** Searches the active fragments and, recursively, their child fragments. */
    fun findFragment(key: String): S1.o_2? {
        // Visits managers in HashMap order, which is unspecified, and returns the first match. A
        // fragment whose f differs is searched through u.c recursively, depth first, and each
        // non-null manager is expected to hold a non-null c.
        for (manager in (second as HashMap<String?, S1.K_2?>).values) {
            if (manager != null) {
                var fragment: S1.o_2? = manager.c
                if (key != fragment!!.f) {
                    fragment = fragment.u.c.findFragment(key)
                }
                if (fragment != null) {
                    return fragment
                }
            }
        }
        return null
    }

    /**
     * Skips null values, which removeActive leaves behind because it stores null instead of
     * removing the key.
     */
    fun getActiveManagers(): ArrayList<S1.K_2> {
        val list = ArrayList<S1.K_2>()
        for (manager in (second as HashMap<String?, S1.K_2?>).values) {
            if (manager != null) {
                list.add(manager)
            }
        }
        return list
    }

    /**
     * Returns a box at the origin sized from the document's width r and height s. It returns a box
     * of -1 values when width is missing, g() holds for it, or its unit code c is 9, 2 or 3; the
     * same checks reject the height. Without a height, the height follows the view box ratio: d
     * 200, e 100 and width 50 give 25. Without a view box, the height equals the width.
     */
    fun getIntrinsicSize(): t_2 {
        val document = first as V_2
        val width = document.r
        val height = document.s
        if (width != null && !width.g()) {
            val widthUnit = width.c
            if (widthUnit != 9 && widthUnit != 2 && widthUnit != 3) {
                val widthValue = width.c()
                val heightValue: Float
                if (height != null) {
                    val heightUnit = height.c
                    if (height.g() || heightUnit == 9 || heightUnit == 2 || heightUnit == 3) {
                        return t_2(-1.0f, -1.0f, -1.0f, -1.0f)
                    }
                    heightValue = height.c()
                } else {
                    val viewBox = (first as V_2).o
                    heightValue = if (viewBox != null) viewBox.e * widthValue / viewBox.d else widthValue
                }
                return t_2(0.0f, 0.0f, widthValue, heightValue)
            }
        }
        return t_2(-1.0f, -1.0f, -1.0f, -1.0f)
    }

    /**
     * Returns the shared immutable empty list when nothing was added. Otherwise it returns a copy
     * taken under the list's lock, so callers can iterate while adds continue.
     */
    fun getParentChainCopy(): List<S1.o_2> {
        val fragments = first as ArrayList<S1.o_2>
        if (fragments.isEmpty()) {
            return Collections.emptyList()
        }
        synchronized(fragments) {
            return ArrayList(fragments)
        }
    }

    /**
     * A null stored string falls back to the default's key. A stored key that matches no option
     * yields NothingHappen rather than the configured default. Matching compares keys in
     * declaration order and returns the first hit.
     */
    override fun getValue(thisRef: Any, property: KProperty<*>): ActionOption {
        val defaultValue = third as ActionOption
        val stored = (first as SharedPreferences).getString(second as String?, defaultValue.key)
            ?: defaultValue.key
        for (option in ActionOption.values()) {
            if (option.key == stored) {
                return option
            }
        }
        return ActionOption.NothingHappen
    }

    /**
     * True when any of the three invalidation sets still holds a node.
     */
    fun hasPending(): Boolean {
        return !((first as DepthSortedSet).isEmpty() &&
            (third as DepthSortedSet).isEmpty() &&
            (second as DepthSortedSet).isEmpty())
    }

    /** True unless this and every parent still see the recorded value. */
    fun hasChanged(): Boolean {
        // Compares by identity, so an equal but newly created value counts as a change. Example:
        // if this value is unchanged and the parent's differs, the parent returns true and so does
        // this.
        if ((first as TypefaceResult).value === third) {
            val parent = second as MultiHolder?
            if (parent == null || !parent.hasChanged()) {
                return false
            }
        }
        return true
    }

    /**
     * Keys by the fragment's f. An existing non-null entry wins and the new manager is dropped,
     * while a key nulled by removeActive can be filled again.
     */
    fun addActive(manager: S1.K_2) {
        val fragment = manager.c
        val key = fragment.f
        val active = second as HashMap<String?, S1.K_2?>
        if (active[key] != null) {
            return
        }
        active[fragment.f] = manager
        if (Log.isLoggable("FragmentManager", 2)) {
            fragment.toString()
        }
    }

    /**
     * When B is set on the fragment, third's e receives it first. The entry is then set to null
     * rather than removed, and the method returns early if no manager was stored.
     */
    fun removeActive(manager: S1.K_2) {
        val fragment = manager.c
        if (fragment.B) {
            (third as S1.H_2).e(fragment)
        }
        if ((second as HashMap<String?, S1.K_2?>).put(fragment.f, null) == null) {
            return
        }
        if (Log.isLoggable("FragmentManager", 2)) {
            fragment.toString()
        }
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: ActionOption) {
        storeValue(thisRef, property, value)
    }

    /**
     * Picks the pixel size from the document, trying four sources in order: width and height when
     * both are present with a unit code other than 9; else width with the view box ratio; else
     * height with the inverse ratio; else 512 by 512. Sizes are rounded up, so width 100.2 becomes
     * 101. Example: width 300 with view box d 600 and e 400 gives 300 by 200.
     */
    fun renderToPicture(): Picture {
        val document = first as V_2
        val viewBox = document.o
        val width = document.r
        if (width != null && width.c != 9) {
            val height = document.s
            if (height != null && height.c != 9) {
                val widthValue = width.c()
                val heightValue = (first as V_2).s.c()
                return renderToPicture(
                    Math.ceil(widthValue.toDouble()).toInt(),
                    Math.ceil(heightValue.toDouble()).toInt()
                )
            }
        }
        val picture: Picture
        if (width != null && viewBox != null) {
            val widthValue = width.c()
            val heightValue = viewBox.e * widthValue / viewBox.d
            picture = renderToPicture(
                Math.ceil(widthValue.toDouble()).toInt(),
                Math.ceil(heightValue.toDouble()).toInt()
            )
        } else {
            val height = document.s
            if (height != null && viewBox != null) {
                val heightValue = height.c()
                picture = renderToPicture(
                    Math.ceil((viewBox.d * heightValue / viewBox.e).toDouble()).toInt(),
                    Math.ceil(heightValue.toDouble()).toInt()
                )
            } else {
                picture = renderToPicture(512, 512)
            }
        }
        return picture
    }

    /**
     * Only id 12 gets a custom form, printing uri, action and mimetype in that order and omitting
     * null ones, for example NavDeepLinkRequest{ uri=x action=y }. Other ids use the default.
     */
    override fun toString(): String {
        when (id) {
            12 -> {
                val builder = StringBuilder("NavDeepLinkRequest{")
                val uri = first as Uri?
                if (uri != null) {
                    builder.append(" uri=")
                    builder.append(uri.toString())
                }
                val action = second as String?
                if (action != null) {
                    builder.append(" action=")
                    builder.append(action)
                }
                val mimeType = third as String?
                if (mimeType != null) {
                    builder.append(" mimetype=")
                    builder.append(mimeType)
                }
                return builder.append(" }").toString()
            }
            else -> return super.toString()
        }
    }

    /**
     * Records onto a Picture of exactly width by height. endRecording runs on every path, so a
     * null document still yields a valid empty picture after a logged warning.
     */
    fun renderToPicture(width: Int, height: Int): Picture {
        val picture = Picture()
        val canvas = picture.beginRecording(width, height)
        val viewport = t_2(0.0f, 0.0f, width.toFloat(), height.toFloat())
        val renderer = B0_2(0)
        renderer.b = canvas
        renderer.c = this
        val document = first as V_2?
        if (document == null) {
            Log.w("SVGAndroidRenderer", "Nothing to render. Document is empty.")
        } else {
            val viewBox = document.o
            val aspect = document.n
            renderer.d = z0_2()
            // The renderer starts with fresh stacks. A copy of the initial state is pushed so the
            // stack holds a snapshot separate from the live state in d.
            renderer.e = Stack<Any>()
            renderer.k0(renderer.d as z0_2, U_2.a())
            val state = renderer.d as z0_2
            state.f = null
            state.h = false
            (renderer.e as Stack<Any>).push(z0_2(state))
            renderer.g = Stack<Any>()
            renderer.f = Stack<Any>()
            // Applies the document's d to the state's h only when set; otherwise h stays false as
            // set above.
            val documentFlag = document.d
            if (documentFlag != null) {
                (renderer.d as z0_2).h = documentFlag
            }
            renderer.f0()
            val box = t_2(viewport)
            // Document width and height are resolved through b against the viewport size,
            // replacing the box dimensions only when present.
            val documentWidth = document.r
            if (documentWidth != null) {
                box.d = documentWidth.b(renderer, box.d)
            }
            val documentHeight = document.s
            if (documentHeight != null) {
                box.e = documentHeight.b(renderer, box.e)
            }
            renderer.U(document, box, viewBox, aspect)
            renderer.e0()
        }
        picture.endRecording()
        return picture
    }

    /**
     * Accepts only references of the form #id after unquoting; a bare # or text without the prefix
     * returns null. Example: '#logo' loses its quotes, then logo is matched against the root's c
     * and is otherwise found by a tree search. The cache in third stores misses as null too, so an
     * absent id is searched only once.
     */
    fun resolveReference(reference: String?): a0_2? {
        if (reference == null) {
            return null
        }
        var text: String = reference
        // Strip surrounding quotes and unescape the inner ones.
        if (text.startsWith("\"") && text.endsWith("\"")) {
            text = text.substring(1, text.length - 1).replace("\\\"", "\"")
        } else if (text.startsWith("'") && text.endsWith("'")) {
            text = text.substring(1, text.length - 1).replace("\\'", "'")
        }
        // Removes backslash-newline continuations and turns the \A escape into a newline, in that
        // order.
        val cleaned = text.replace("\\\n", "").replace("\\A", "\n")
        if (cleaned.length > 1 && cleaned.startsWith("#")) {
            val name = cleaned.substring(1)
            val element: a0_2?
            if (name.length != 0) {
                if (name == (first as V_2).c) {
                    element = first as V_2
                } else {
                    val cache = third as HashMap<String, a0_2?>
                    if (cache.containsKey(name)) {
                        element = cache[name]
                    } else {
                        element = findElementById(first as V_2, name)
                        cache[name] = element
                    }
                }
            } else {
                element = null
            }
            return element
        }
        return null
    }

    /**
     * Writes the option's key under the key held in second. apply updates the in-memory
     * preferences at once and writes to disk in the background.
     */
    fun storeValue(thisRef: Any, property: KProperty<*>, value: ActionOption) {
        val editor = (first as SharedPreferences).edit()
        editor.putString(second as String?, value.key)
        editor.apply()
    }

    /** Removes the value from the list under the key and stores the list again if it is not empty. */
    fun removeFromList() {
        // Removing first and reinserting only a non-empty list means no key is left mapped to an
        // empty list. A missing key leaves the map unchanged.
        val map = first as MutableScatterMap<String?, Any?>
        val key = second as String?
        val list = map.remove(key) as MutableList<Function0<*>?>?
        list?.remove(third as Function0<*>?)
        val collection = list as Collection<*>?
        if (collection != null && !collection.isEmpty()) {
            map.set(key, list)
        }
    }

    /**
     * Unregistering the entry removes the function in third from the list under the key in second.
     */
    override fun unregister() {
        removeFromList()
    }

    companion object {
        @JvmStatic
        fun findElementById(container: Y_2, id: String): a0_2? {
            val element = container as a0_2
            if (id == element.c) {
                return element
            }
            for (child in container.a() as List<c0_2>) {
                if (child !is a0_2) {
                    continue
                }
                if (id == child.c) {
                    return child
                }
                if (child is Y_2) {
                    val found = findElementById(child, id)
                    if (found != null) {
                        return found
                    }
                }
            }
            return null
        }

        @JvmStatic
        @Throws(SVGParseException::class)
        fun parseSvg(input: InputStream): MultiHolder? {
            val builder = L0_2()
            builder.a = null
            builder.b = null
            builder.c = false
            builder.e = false
            builder.f = null
            builder.g = null
            builder.h = false
            builder.i = null
            var stream = input
            // The header peek needs mark and reset, so a stream without mark support is wrapped in
            // a BufferedInputStream.
            if (!stream.markSupported()) {
                stream = BufferedInputStream(stream)
            }
            try {
                stream.mark(3)
                // The first byte is the low-order one: bytes 0x1f and 0x8b give 31 + 139 * 256 =
                // 35615. At end of stream read returns -1, which cannot match.
                val magic = stream.read() + (stream.read() shl 8)
                stream.reset()
                // 35615 is the gzip magic number read little-endian.
                if (magic == 35615) {
                    stream = BufferedInputStream(GZIPInputStream(stream))
                }
            } catch (e: IOException) {
                // Not readable as gzip: parse the stream as it is.
            }
            try {
                // The mark allows a reset to this point while fewer than 4096 bytes have been
                // read. The finally closes the stream whether parsing succeeds or throws, and a
                // close failure is only logged.
                stream.mark(4096)
                builder.B(stream)
            } finally {
                try {
                    stream.close()
                } catch (e: IOException) {
                    Log.e("SVGParser", "Exception thrown closing input stream")
                }
            }
            // Returns whatever B left in a, which was null before parsing.
            return builder.a
        }

        @JvmStatic
        fun parseSvgString(svgString: String, sourceName: String?): Document {
            // Parses the string with a fresh tree builder and a MultiHolder wrapping that same
            // builder, which brings the HTML default settings and untracked errors. sourceName is
            // passed through unchanged.
            val treeBuilder = f8.b_2()
            return treeBuilder.F(StringReader(svgString), sourceName, MultiHolder(treeBuilder))
        }
    }
}
