/*
 * Declares an abstract controller contract over Compose runtime types: subclasses supply the
 * observer holder, coroutine context, content setting, invalidation, registration of compositions
 * and movable-content resolution, while pause, reset, attach and detach default to doing nothing.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionObserverHolder;
import androidx.compose.runtime.ControlledComposition;
import androidx.compose.runtime.MovableContentState;
import androidx.compose.runtime.MovableContentStateReference;
import androidx.compose.runtime.PersistentCompositionLocalMap;

import java.util.Set;

public abstract class BaseController {
    public abstract CompositionObserverHolder getHolder();
    public abstract kotlin.coroutines.CoroutineContext getContext();
    /**
     * Empty by default, so subclasses override only the hooks they need.
     */
    public void onPause(){};
    public void reset(){};
    public abstract void setContent(ControlledComposition lifecycleOwner, kotlin.jvm.functions.Function2 block);
    public abstract void invalidate(ControlledComposition lifecycleOwner);
    /**
     * Controllers that do not override this all share the single empty map held in Defaults, so
     * callers always get a non-null map.
     */
    public PersistentCompositionLocalMap getDefaultMap(){
        return Defaults.defaultValue;
    }
    public void onDetach(Composer composer){}
    public void onAttach(Composer composer){}

    public abstract boolean isEnabled();
    public abstract boolean isActive();
    public abstract void record(Set recipients);
    public abstract long getKey();
    public abstract MovableContentState resolve(MovableContentStateReference graphicsLayerScope);
    public abstract boolean isReady();

    public abstract void register(ControlledComposition lifecycleOwner);

    public abstract void unregister(ControlledComposition lifecycleOwner);
}
