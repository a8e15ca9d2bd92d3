// Stand-in: Compose ui's FocusInvalidationManager as CallbackDispatcher kind 7 reads it (its fields are private in ui 1.9).
package j0;

import androidx.collection.MutableScatterSet;
import androidx.compose.ui.focus.FocusEventModifierNode;
import androidx.compose.ui.focus.FocusOwnerImpl;
import androidx.compose.ui.focus.FocusTargetNode;

/** The focus owner, the focus targets and focus event nodes waiting for invalidation, and the scheduled flag. */
public final class g_2 {
    public FocusOwnerImpl a;
    public MutableScatterSet<FocusTargetNode> c;
    public MutableScatterSet<FocusEventModifierNode> d;
    public boolean e;
}
