/*
 * Runs one of seven actions chosen by mode. The untyped value and source are cast to the types
 * that mode expects, so a mismatched pair fails with a ClassCastException only when run()
 * executes. Some modes forward to other objects. Mode 2 hands a stored reply to its registered
 * callback or parks it, and mode 3 wraps an intent-sending failure in an Intent and reports it.
 * Mode 4 notifies listener holders, and the last branch widens a TextView's touch area by target
 * pixels on each side.
 */
package app.handlers

import android.content.IntentSender
import android.graphics.Rect
import android.view.TouchDelegate
import android.view.View
import android.widget.TextView
import b.m_2
import androidx.activity.result.ActivityResultCallback
import androidx.media3.common.util.ListenerSet
import java.io.Serializable
import java.util.concurrent.CopyOnWriteArraySet
import yads.mf1
import yads.ok0
import yads.pf1
import yads.pk0

class ActionRunnable(private val target: Int, private val mode: Int, private val value: Any, private val source: Any) : Runnable {
   /**
    * This constructor always selects mode 0, so value must be an ok0 and source a pk0.
    */
   constructor(value: ok0, source: pk0, target: Int) : this(target, 0, value, source)

   override fun run() {
      when (mode) {
         0 -> (value as ok0).a(source as pk0, target)
         1 -> pf1.a(value as CopyOnWriteArraySet<*>, target, source as mf1)
         2 -> {
            val registry: e.i = value as m_2
            val reply = (source as e8.n_2<*>).c as Serializable
            // The key is looked up by target in registry.a; when none is found, the reply is
            // dropped and nothing else changes.
            val key = registry.a[target] as String?

            // hand the result to a registered callback, otherwise keep it pending
            if (key != null) {
               val existing = registry.e_3[key] as e.e_2<*>?
               if (existing?.a == null) {
                  registry.g.remove(key)
                  registry.f.put(key, reply)
               } else {
                  @Suppress("UNCHECKED_CAST")
                  val resumed = existing.a as ActivityResultCallback<Serializable>
                  // The callback runs only if the key was still in d, so a second run for the same
                  // key finds it gone and does not deliver again.
                  if (registry.d.remove(key)) {
                     resumed.onActivityResult(reply)
                  }
               }
            }
         }
         3 -> {
            val ex = this.source as IntentSender.SendIntentException
            val intent = android.content.Intent()
               .setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
               .putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", ex)
            val registry: e.i = this.value as m_2
            // The exception travels as an extra on the Intent, which is passed to registry.a
            // together with target and 0.
            registry.a(target, 0, intent)
         }
         4 -> {
            @Suppress("UNCHECKED_CAST")
            val holders = this.value as CopyOnWriteArraySet<d2.i<*>>

            for (dispatcher in holders) {
               // Holders whose d is true are skipped entirely; the others record target, unless it
               // is -1, set c, and then receive the event.
               if (!dispatcher.d) {
                  if (target != -1) {
                     dispatcher.b.add(target)
                  }

                  dispatcher.c = true

                  @Suppress("UNCHECKED_CAST")
                  val callback = this.source as ListenerSet.Event<Any?>
                  callback.invoke(dispatcher.a)
               }
            }
         }
         5 -> {
            val publisher = this.value as m3.a_2
            publisher.diagnostics.onResult(target, source as Serializable)
         }
         else -> {
            val textView = value as TextView
            (source as View).setTouchDelegate(TouchDelegate(
               Rect().also { rect ->
                  textView.getHitRect(rect)
                  // Each side grows by target, so a hit rect of (10,10,50,30) with target 8
                  // becomes (2,2,58,38); source then forwards touches inside that area to the
                  // TextView.
                  rect.left -= target
                  rect.right += target
                  rect.bottom += target
                  rect.top -= target
               },
               textView))
         }
      }
   }
}
