package app.ui;

import S.f0_2;

/**
 * Reads and writes go straight to the wrapped state, and j() exposes the given context. No value
 * is stored here.
 */
public final class DelegatingState implements f0_2, l7.B_2 {
    final public f0_2 state;
    final public P6.i context;

    public DelegatingState(f0_2 state, P6.i context){
        this.state = state;
        this.context = context;
    }

    @Override
    public Object getValue(){
        return state.getValue();
    }

    @Override
    public P6.i j() {
        return context;
    }

    @Override
    public void setValue(Object value){
        state.setValue(value);
    }
}
