/*
 * Wraps a MutableState and forwards every read, write and destructuring call to it unchanged. It
 * also serves as a CoroutineScope whose context is the one passed in, so one object can be handed
 * wherever either type is expected.
 */
package app.ui;

import androidx.compose.runtime.MutableState;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

public final class DelegatingState implements MutableState, CoroutineScope {
    final public MutableState state;
    final public CoroutineContext context;

    public DelegatingState(MutableState state, CoroutineContext context){
        this.state = state;
        this.context = context;
    }

    @Override
    public Object getValue(){
        return state.getValue();
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return context;
    }

    @Override
    public void setValue(Object value){
        state.setValue(value);
    }

    @Override
    public Object component1(){
        return state.component1();
    }

    @Override
    public kotlin.jvm.functions.Function1 component2(){
        return state.component2();
    }
}
