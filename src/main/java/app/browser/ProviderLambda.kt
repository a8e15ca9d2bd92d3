/*
 * Dispatches on classId to one of 27 zero-argument branches run against target. Most branches
 * resolve a BrowserRepository, Settings or RecordRepository from the Koin root scope reached
 * through target. The others call members of target, build a SQLiteOpenHelper, or wrap a
 * WidgetView in a CapturedAction. target is cast separately in each branch, so its type must match
 * what its id expects, or a ClassCastException is thrown.
 */
package app.browser

import android.database.sqlite.SQLiteOpenHelper
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import app.core.CapturedAction
import app.data.BrowserRepository
import app.util.TabRepository as RecordRepository
import app.history.HistoryView
import app.home.HomeMenuView
import app.home.HomeRecordsView
import app.home.HomeSearchView
import app.home.HomeSettingsView
import app.home.HomeToolbarView
import app.home.HomeView
import app.settings.SettingsItemView
import app.settings.SettingsListView
import app.settings.SettingsMenuView
import app.settings.SettingsView
import app.tabs.TabsMenuView
import app.tabs.TabsView
import app.util.Settings
import app.widget.WidgetView
import browser.KoinActivityComponent
import browser.KoinActivityScope
import com.ixnora.home.view.compose.HistoryAndTabsView
import java.io.File
import kotlin.jvm.internal.Lambda
import org.koin.core.annotation.KoinInternalApi

/**
 * The opt-in covers the scopeRegistry.rootScope lookups, and the arity 0 given to Lambda matches
 * Function0.
 */
@OptIn(KoinInternalApi::class)
class ProviderLambda(
    private val classId: Int,
    private val target: Any?
) : Lambda<Any?>(0), Function0<Any?> {

    /**
     * The return type is Any? because, depending on the id, the result is a resolved instance,
     * Unit, a Boolean, a helper or a CapturedAction.
     */
    override fun invoke(): Any? {
        when (classId) {
            // get with no qualifier and no parameters resolves the default Settings definition
            // from the root scope, not from a scope of the view, and throws if none is registered.
            0 -> return (target as HistoryAndTabsView).getKoin().scopeRegistry.rootScope
                .get<Settings>(Settings::class, null, null)
            1 -> {
                val transitionState = target as t.W_2
                val transition = transitionState.e
                // f takes the Long form of e.l's current value, so an Int 250 becomes 250L. f is
                // set to 0 when e is null, and a value that is not a Number makes the cast throw.
                transitionState.f = if (transition != null) (transition.l.value as Number).toLong() else 0L
                return Unit
            }
            2 -> return (target as TabsView).getKoin().scopeRegistry.rootScope
                .get<BrowserRepository>(BrowserRepository::class, null, null)
            // Ids 3, 4 and 5 run the same lookup, so all three give the same result for the same
            // target.
            3 -> return (target as TabsMenuView).getKoin().scopeRegistry.rootScope
                .get<BrowserRepository>(BrowserRepository::class, null, null)
            4 -> return (target as TabsMenuView).getKoin().scopeRegistry.rootScope
                .get<BrowserRepository>(BrowserRepository::class, null, null)
            5 -> return (target as TabsMenuView).getKoin().scopeRegistry.rootScope
                .get<BrowserRepository>(BrowserRepository::class, null, null)
            6 -> {
                (target as u.j).w_3.invoke()
                // The result of w_3 is not read, and the branch answers true in every case.
                return true
            }
            7 -> {
                val callback = (target as u.F_2).K
                // K is nullable, and when it is null the branch still returns true.
                if (callback != null) {
                    callback.invoke()
                }
                return true
            }
            8 -> {
                // Requests focus on the first focus target among the node's own delegates, else among its descendants.
                val node = target as u.P
                // current walks from node.b through nodes with a single qualifying delegate.
                // pending collects the candidates left over when a node has two or more delegates
                // whose d has the 0x400 bit.
                var current: e0.o_2? = node.b
                var pending: U.e_2? = null
                while (true) {
                    val direction = j0.l_2.i
                    // result counts qualifying delegates in the walk below and later holds the 0
                    // or 1 outcome. It restarts at 0 on each pass.
                    var result = 0
                    // With no current node, control switches to a stack search seeded from node.b,
                    // and that path always ends the method.
                    if (current == null) {
                        if (!node.b.o) {
                            A0.a_2.b("visitChildren called on an unattached node")
                        }
                        // branches starts with capacity 16. It is seeded with self.g when that is
                        // present, otherwise through D0.f_2.b(branches, self).
                        val branches = U.e_2(arrayOfNulls<e0.o_2>(16))
                        val self = node.b
                        val firstChild = self.g
                        if (firstChild == null) {
                            D0.f_2.b(branches, self)
                        } else {
                            branches.b(firstChild)
                        }
                        search@ while (true) {
                            var size = branches.d
                            // An empty stack ends the search with result 0, so the method returns
                            // false.
                            if (size == 0) {
                                break
                            }
                            size--
                            val popped = branches.k(size) as e0.o_2
                            // An entry whose e lacks the 0x400 bit is not walked.
                            // D0.f_2.b(branches, popped) is called on it instead, and the next
                            // entry is taken.
                            if ((popped.e and 0x400) == 0) {
                                D0.f_2.b(branches, popped)
                                continue
                            }
                            var child: e0.o_2? = popped
                            chain@ while (true) {
                                if (child == null) {
                                    continue@search
                                }
                                // Along the g chain, the first node whose d has the 0x400 bit is
                                // expanded. Nodes without that bit are passed over.
                                if ((child.d and 0x400) != 0) {
                                    var delegates: U.e_2? = null
                                    while (child != null) {
                                        // The first j0.s_2 reached decides result: P0(7) when
                                        // M0().a holds, otherwise j0.f_2.i(child, 7, direction).
                                        // The whole search then stops.
                                        if (child is j0.s_2) {
                                            result = if (child.M0().a) {
                                                if (child.P0(7)) 1 else 0
                                            } else {
                                                if (j0.f_2.i(child, 7, direction)) 1 else 0
                                            }
                                            break@chain
                                        }
                                        if ((child.d and 0x400) != 0 && child is D0.n_2) {
                                            var delegate = child.q
                                            var count = 0
                                            while (delegate != null) {
                                                if ((delegate.d and 0x400) != 0) {
                                                    // If exactly one delegate qualifies, it replaces
                                                    // child and the walk goes on from it. A second match
                                                    // moves child and every later match into delegates.
                                                    if (++count == 1) {
                                                        child = delegate
                                                    } else {
                                                        if (delegates == null) {
                                                            delegates = U.e_2(arrayOfNulls<e0.o_2>(16))
                                                        }
                                                        if (child != null) {
                                                            delegates.b(child)
                                                            child = null
                                                        }
                                                        delegates.b(delegate)
                                                    }
                                                }
                                                delegate = delegate.g
                                            }
                                            if (count == 1) {
                                                continue
                                            }
                                        }
                                        // When child is neither a j0.s_2 nor a D0.n_2 with exactly
                                        // one qualifying delegate, it is replaced by
                                        // D0.f_2.f(delegates). A null result ends the inner loop,
                                        // and the next stack entry is taken.
                                        child = D0.f_2.f(delegates)
                                    }
                                    continue@search
                                }
                                child = child.g
                            }
                            break
                        }
                    } else {
                        // A node that is not a j0.s_2 is expanded the same way as in the search:
                        // one qualifying delegate becomes current, and two or more go onto
                        // pending.
                        if (current !is j0.s_2) {
                            if ((current.d and 0x400) != 0 && current is D0.n_2) {
                                var delegate = current.q
                                while (delegate != null) {
                                    if ((delegate.d and 0x400) != 0) {
                                        if (++result == 1) {
                                            current = delegate
                                        } else {
                                            if (pending == null) {
                                                pending = U.e_2(arrayOfNulls<e0.o_2>(16))
                                            }
                                            if (current != null) {
                                                pending.b(current)
                                                current = null
                                            }
                                            pending.b(delegate)
                                        }
                                    }
                                    delegate = delegate.g
                                }
                                if (result == 1) {
                                    continue
                                }
                            }
                            // With zero or several qualifying delegates, current becomes
                            // D0.f_2.f(pending). If that is null, the next pass takes the search
                            // path.
                            current = D0.f_2.f(pending)
                            continue
                        }
                        // current is a j0.s_2 here, so its outcome is computed as in the search
                        // and returned below.
                        result = if (current.M0().a) {
                            if (current.P0(7)) 1 else 0
                        } else {
                            if (j0.f_2.i(current, 7, direction)) 1 else 0
                        }
                    }
                    return result != 0
                }
            }
            9 -> return (target as HistoryView).getKoin().scopeRegistry.rootScope
                .get<BrowserRepository>(BrowserRepository::class, null, null)
            10 -> return (target as KoinActivityComponent).getKoin().scopeRegistry.rootScope
                .get<BrowserRepository>(BrowserRepository::class, null, null)
            11 -> return (target as KoinActivityScope).getKoin().scopeRegistry.rootScope
                .get<BrowserRepository>(BrowserRepository::class, null, null)
            12 -> {
                val local = LocalDensity
                val scrollable = target as w.A0_2
                // density is looked up on each run, so running this branch again rebuilds
                // scrollable.D.a from the density current at that moment.
                val density = D0.f_2.i(scrollable, local) as Density
                val decaySpec = e8.n_2(density)
                val decay = t.w_2(decaySpec)
                scrollable.D.a = decay
                return Unit
            }
            13 -> return (target as w0.d_2).d
            14 -> return (target as w0.g_2).L0()
            15 -> {
                // Creates the open helper, in the no-backup directory when that is asked for.
                val openHelper = target as w3.g_2
                val name = openHelper.c
                val callback = openHelper.d
                val fileName = openHelper.c
                val context = openHelper.b
                val helper: SQLiteOpenHelper
                // name and fileName both hold openHelper.c. A null c or a false e skips the
                // no-backup directory and passes c unchanged; otherwise the database gets an
                // absolute path under noBackupFilesDir.
                if (name != null && openHelper.e) {
                    val noBackupFilesDir = context.noBackupFilesDir
                    val absolutePath = File(noBackupFilesDir, fileName).absolutePath
                    val refHolder = w3.c_2()
                    helper = w3.f_2(context, absolutePath, refHolder, callback)
                } else {
                    val refHolder = w3.c_2()
                    helper = w3.f_2(context, fileName, refHolder, callback)
                }
                // Write-ahead logging follows openHelper.g and is set on the new helper before it
                // is handed back.
                helper.setWriteAheadLoggingEnabled(openHelper.g)
                return helper
            }
            16 -> return (target as SettingsView).getKoin().scopeRegistry.rootScope
                .get<BrowserRepository>(BrowserRepository::class, null, null)
            17 -> return (target as SettingsMenuView).getKoin().scopeRegistry.rootScope
                .get<BrowserRepository>(BrowserRepository::class, null, null)
            18 -> return (target as SettingsListView).getKoin().scopeRegistry.rootScope
                .get<BrowserRepository>(BrowserRepository::class, null, null)
            19 -> return (target as SettingsItemView).getKoin().scopeRegistry.rootScope
                .get<BrowserRepository>(BrowserRepository::class, null, null)
            20 -> return (target as HomeView).getKoin().scopeRegistry.rootScope
                .get<BrowserRepository>(BrowserRepository::class, null, null)
            21 -> return (target as HomeMenuView).getKoin().scopeRegistry.rootScope
                .get<BrowserRepository>(BrowserRepository::class, null, null)
            22 -> return (target as HomeToolbarView).getKoin().scopeRegistry.rootScope
                .get<Settings>(Settings::class, null, null)
            23 -> return (target as HomeSettingsView).getKoin().scopeRegistry.rootScope
                .get<Settings>(Settings::class, null, null)
            24 -> return (target as HomeRecordsView).getKoin().scopeRegistry.rootScope
                .get<RecordRepository>(RecordRepository::class, null, null)
            25 -> return (target as HomeSearchView).getKoin().scopeRegistry.rootScope
                .get<BrowserRepository>(BrowserRepository::class, null, null)
            else -> {
                // Any id above 25 or below 0 lands here, and target must then be a WidgetView.
                val widget = target as WidgetView
                return CapturedAction(1, widget)
            }
        }
    }
}
