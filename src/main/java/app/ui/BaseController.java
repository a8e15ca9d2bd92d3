package app.ui;

import S.d0_2;
import S.e0_2;
import S.s_2;
import S.u_2;
import S.y_2;

import java.util.Set;

/**
 * onPause, reset, onAttach and onDetach do nothing by default. Subclasses override only those they
 * need.
 */
public abstract class BaseController {
    public abstract u_2 getHolder();
    public abstract P6.i getContext();
    public void onPause(){};
    public void reset(){};
    public abstract void setContent(y_2 lifecycleOwner, Z6.e_2 block);
    public abstract void invalidate(y_2 lifecycleOwner);
    /**
     * Unless overridden, this returns the one shared Defaults.defaultValue.
     */
    public SnapshotStateMap getDefaultMap(){
        return Defaults.defaultValue;
    }
    public void onDetach(s_2 composer){}
    public void onAttach(s_2 composer){}

    public abstract boolean isEnabled();
    public abstract boolean isActive();
    public abstract void record(Set recipients);
    public abstract long getKey();
    public abstract d0_2 resolve(e0_2 graphicsLayerScope);
    public abstract boolean isReady();

    public abstract void register(y_2 lifecycleOwner);

    public abstract void unregister(y_2 lifecycleOwner);
}
