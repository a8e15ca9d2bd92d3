/*
 * Runs one of thirty callbacks chosen by kind, each casting p1 and captured to the types its
 * branch needs: reorder and ad-block identity tests, Compose snapshot read recording and
 * recomposer shutdown, font resolution, EPUB manifest and zip entry handling, dialog result
 * forwarding, and a serial descriptor builder. Some kinds only forward to another SwitchCallback
 * held in captured, so one callback can adapt its input before passing it on. Mismatched captured
 * values fail with ClassCastException only when that kind is invoked.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.reorder

import app.actions.ConfirmCallback
import app.browser.UriOpener
import app.data.HighlightStyle
import app.dialog.ConfirmDialog
import app.dialog.ContextMenuDialog
import app.dialog.ContextMenuItem
import app.dialog.HighlightStyleDialog
import app.dialog.IntPickerDialog
import app.dialog.ItemPickerDialog
import app.dialog.ListChoice
import app.dialog.ListChoiceDialog
import app.dialog.OptionDialog
import app.epub.EpubPaths
import app.epub.EpubResource
import app.epub.ManifestItem
import app.epub.ZipFileEntry
import app.image.BitmapTarget
import app.model.OptionItem
import app.picker.DocumentPicker

import android.app.ProgressDialog
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.webkit.WebView
import androidx.collection.MutableObjectIntMap
import androidx.collection.MutableScatterSet
import androidx.compose.runtime.ControlledComposition
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.snapshots.ReaderKind
import androidx.compose.runtime.snapshots.StateObjectImpl
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.TypefaceRequest
import sh.calvin.reorderable.LazyCollectionItemInfo as ReorderableItemInfo
import kotlinx.coroutines.CancellationException

import com.ixnora.home.activity.AdBlockSettingActivity
import com.ixnora.home.view.TwoPaneLayout

import io.github.edsuns.adblockclient.AdBlockClient
import io.github.edsuns.adblockclient.Client
import io.github.edsuns.adfilter.Filter

import java.io.File
import java.net.URLDecoder
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor

import org.w3c.dom.Element
import org.w3c.dom.NodeList

/** Single-argument callback whose behaviour is selected by [kind]; [captured] is the value it works on. */
class SwitchCallback(@JvmField val kind: Int, @JvmField val captured: Any?) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val item = p1 as ReorderableItemInfo<*>; val draggingItem = captured as ReorderableItemInfo<*>
                // True for every item except the one at the dragging item's index.
                return item.index != draggingItem.index
            }
            1 -> {
                val other = p1 as Client; val client = captured as AdBlockClient
                // Clients match by id alone, not by reference.
                return other.id == client.id
            }
            2 -> {
                (captured as ControlledComposition).recordReadOf(p1!!)
                return Unit
            }
            3 -> {
                // The cause, possibly null, is kept inside the cancellation so it travels with the
                // shutdown.
                val recomposer = captured as S.F0; val cause = p1 as Throwable?
                val cancellation = CancellationException("Recomposer effect job completed", cause)
                // Under this lock, a present recomposer.c job moves the state to ShuttingDown, is
                // cancelled and gets a kind 2 CompletionCallback; with no job, the cancellation is
                // stored and the state goes straight to ShutDown.
                synchronized(recomposer.b) {
                    val runnerJob = recomposer.c
                    if (runnerJob != null) {
                        val stateFlow = recomposer.t; stateFlow.value = Recomposer.State.ShuttingDown; runnerJob.cancel(cancellation); recomposer.q = null; runnerJob.invokeOnCompletion(CompletionCallback(recomposer, 2, cause))
                    } else {
                        recomposer.d = cancellation; val stateFlow = recomposer.t; stateFlow.value = Recomposer.State.ShutDown
                    }
                }
                return Unit
            }
            4 -> {
                // Only StateObjectImpl values have the read recorded as a snapshot-flow read, but
                // every value is added to the set, where a repeat adds nothing.
                if (p1 is StateObjectImpl) p1.recordReadIn(ReaderKind.SnapshotFlow); (captured as MutableScatterSet<Any?>).add(p1)
                return Unit
            }
            5 -> {
                val request = p1 as TypefaceRequest; val weight = request.fontWeight; val style = request.fontStyle; val synthesis = request.fontSynthesis
                // The request's family is replaced by null, keeping only weight, style and
                // synthesis.
                return (captured as FontFamily.Resolver).resolve(null, weight, style, synthesis).value
            }
            6 -> {
                // The filter is handed to ConfirmCallback of kind 5, passed as the dialog's
                // okAction.
                val filter = p1 as Filter; val activity = captured as AdBlockSettingActivity; val dialogManager = activity.dialogManagerLazy.value
                // 234 is the mask of the arguments left at their defaults
                dialogManager.showDialog("delete filter", message = "Are you sure to delete this filter?", okAction = ConfirmCallback(activity, 5, filter))
                return Unit
            }
            7 -> {
                // Forwards the filter unchanged to the captured callback.
                val filter = p1 as Filter; (captured as SwitchCallback).invoke(filter)
                return Unit
            }
            8 -> {
                val progress = p1 as Int; val progressDialog = captured as ProgressDialog
                progressDialog.setProgress(progress)
                // Reaching exactly 100 closes the dialog; any other value only updates the bar.
                if (progress == 100) progressDialog.dismiss()
                return Unit
            }
            9 -> {
                // When d is null every value is accepted.
                return (captured as b0.e_2).d?.canBeSaved(p1!!) ?: true
            }
            10 -> {
                val observer = captured as c0.s_2
                // While holding the lock, a missing read map for the current scope is created once
                // and stored in both scopeMap.c and scopeMap.f, so later reads in that scope reuse
                // it.
                synchronized(observer.g) {
                    val scopeMap = observer.i!!; val currentScope = scopeMap.b!!; val token = scopeMap.d; var reads = scopeMap.c
                    if (reads == null) { reads = MutableObjectIntMap(); scopeMap.c = reads; scopeMap.f[currentScope] = reads }
                    scopeMap.c(p1, token, currentScope, reads)
                }
                return Unit
            }
            11 -> {
                // maps a 0..1 fraction onto 10..90
                val value = (((p1 as Float) * 80).toInt()) + 10; (captured as SwitchCallback).invoke(value)
                return Unit
            }
            12 -> {
                // The href is a URL path: Uri.decode turns "%20" into a space and keeps a literal "+",
                // before the path is resolved against the captured File.
                val element = p1 as Element; val id = element.getAttribute("id"); val href = element.getAttribute("href"); val decodedHref = Uri.decode(href); val path = EpubPaths.resolve(decodedHref, captured as File)
                val mediaType = element.getAttribute("media-type"); val properties = element.getAttribute("properties")
                return ManifestItem(id, path, mediaType, properties)
            }
            13 -> {
                val entry = (p1 as Map.Entry<*, *>).value as ZipFileEntry; val patterns = captured as ArrayList<*>
                // An empty pattern list matches nothing.
                if (patterns.isEmpty()) return false
                // Suffix matching ignores case, so "OEBPS/ch1.XHTML" matches ".xhtml".
                for (pattern in patterns) { if (entry.name.endsWith(pattern as String, true)) return true }
                return false
            }
            14 -> {
                // The href must be a key of the captured map, or !! throws.
                val item = p1 as ManifestItem; val href = item.href; val file = (captured as Map<*, *>).get(href)!! as ZipFileEntry; val mediaType = item.mediaType; val data = file.data
                return EpubResource(data, href, mediaType)
            }
            15 -> {
                // readBytes stops at the end of the current entry, so the stream must be
                // positioned at this entry when called.
                val name = (p1 as ZipEntry).name; val bytes = (captured as ZipInputStream).readBytes()
                return ZipFileEntry(name, bytes)
            }
            16 -> {
                // Nodes that are not elements, such as text nodes, give null.
                val index = p1 as Int; val nodes = captured as NodeList; val node = nodes.item(index); return node as? Element
            }
            17 -> {
                // A null bitmap is passed through as is.
                BitmapTarget.setBitmap(captured as BitmapTarget, p1 as Bitmap?)
                return Unit
            }
            18 -> {
                val view = p1 as View; val layout = captured as TwoPaneLayout
                // True only for views that are none of the layout's three children.
                return (!arrayOf<View?>(layout.firstChild, layout.secondChild, layout.thirdChild).asList().contains(view))
            }
            19 -> {
                val focusState = p1 as FocusState
                // The keyboard is shown only on gaining focus; losing focus does nothing, and a
                // null controller is skipped.
                if (focusState.isFocused) {
                    (captured as SoftwareKeyboardController?)?.show()
                }
                return Unit
            }
            20 -> {
                val item = p1 as ContextMenuItem; val dialog = captured as ItemPickerDialog
                dialog.onItemClick.invoke(item)
                // The callback runs before the dialog is dismissed.
                dialog.dismiss()
                return Unit
            }
            21 -> {
                val item = p1 as ContextMenuItem; val dialog = captured as ContextMenuDialog
                val shownDialog = dialog.dialog
                // Here the dismissal comes first, and a null dialog skips it while the callback
                // still runs.
                shownDialog?.dismiss()
                dialog.onItemClick.invoke(item)
                return Unit
            }
            22 -> {
                val option = p1 as OptionItem; val dialog = captured as OptionDialog
                dialog.getViewModel().selectOption(option)
                // The view model records the selection before the listener hears of it.
                dialog.onOptionSelected.invoke(option)
                dialog.dismiss()
                return Unit
            }
            23 -> {
                val confirmed = p1 as Boolean; val dialog = captured as ConfirmDialog
                // onConfirm runs only for true, but the dialog is dismissed either way.
                if (confirmed) dialog.onConfirm.invoke()
                val shownDialog = dialog.dialog
                shownDialog?.dismiss()
                return Unit
            }
            24 -> {
                val value = p1 as Int; val dialog = captured as IntPickerDialog
                // This branch does not dismiss the dialog; only the value is forwarded.
                dialog.onValueSelected.invoke(value)
                return Unit
            }
            25 -> {
                val highlightStyle = p1 as HighlightStyle; val dialog = captured as HighlightStyleDialog
                dialog.onStyleSelected.invoke(highlightStyle)
                dialog.dismiss()
                return Unit
            }
            26 -> {
                val choice = p1 as ListChoice; val dialog = captured as ListChoiceDialog
                val shownDialog = dialog.dialog
                shownDialog?.dismiss()
                dialog.onChoiceClick.invoke(choice)
                return Unit
            }
            27 -> {
                p1 as Context
                // The Context is ignored and the same captured WebView is returned on every call.
                return captured as WebView
            }
            28 -> {
                val builder = p1 as ClassSerialDescriptorBuilder
                builder.element("type", String.serializer().descriptor)
                // The descriptor gets a string type element and a contextual value element; a base
                // class named Shape gives "kotlinx.serialization.Polymorphic<Shape>".
                builder.element("value", buildSerialDescriptor("kotlinx.serialization.Polymorphic<" + (captured as PolymorphicSerializer<*>).baseClass.simpleName + ">", SerialKind.CONTEXTUAL))
                return Unit
            }
            else -> {
                val uri = p1 as Uri?; val picker = captured as DocumentPicker
                // A null URI is ignored.
                if (uri != null) UriOpener.open(picker.activity, uri)
                return Unit
            }
        }
    }
}
