// Stand-in for compose-runtime-saveable's SaveableStateHolderImpl provider disposal (an anonymous
// DisposableEffectResult, private there) as ActionCallback kind 5 builds it: when the keyed part
// leaves, its registry's saved state goes back to the holder.
package b0;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.saveable.SaveableStateRegistry;
import app.state.StateHolder;

public final class d_2 implements DisposableEffectResult {
    private final StateHolder holder;
    private final Object key;
    private final SaveableStateRegistry registry;

    public d_2(StateHolder holder, Object key, SaveableStateRegistry registry, int kind) {
        this.holder = holder;
        this.key = key;
        this.registry = registry;
    }

    @Override
    public void dispose() {
        if (key != null && holder.getRegistries().remove(key) == registry) {
            StateHolder.Companion.save(holder.getSavedStates(), registry, key);
        }
    }
}
