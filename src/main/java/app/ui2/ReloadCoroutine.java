/*
 * Coroutine body that, when run, hands a ReloadTask built from the stored mode, source, flow and
 * status to l7.D_2.w along with the stored scope. It returns unit as soon as that call returns.
 * create copies every field into a new instance bound to the given continuation, and invoke runs
 * that copy's invokeSuspend at once.
 */
package app.ui2;

public final class ReloadCoroutine extends R6.j implements Z6.e_2 {
    public final l7.B_2 scope;

    /**
     * All fields are final and set once here, with arity 2 given to super to match invoke's two
     * arguments. Other inputs therefore need a new instance from create.
     */
    public ReloadCoroutine(l7.B_2 coroutineScope, int mode, A.I_2 source, S.k0_2 flow, S.f0_2 status, P6.d_2 continuation) {
        this.scope = coroutineScope;
        this.mode = mode;
        this.source = source;
        this.flow = flow;
        this.status = status;
        super(2, continuation);
    }

    @Override
    public final P6.d_2 create(Object value, P6.d_2 continuation) {
        int currentMode = this.mode;
        A.I_2 currentSource = this.source;
        return new ReloadCoroutine(this.scope, currentMode, currentSource, this.flow, this.status, continuation);
    }

    @Override
    public final Object invoke(Object scopeObject, Object continuationObject) {
        return ((ReloadCoroutine) create((l7.B_2) scopeObject, (P6.d_2) continuationObject)).invokeSuspend(L6.z_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        L6.a_2.f(result);
        A.I_2 currentSource = this.source;
        L6.z_2 unit = L6.z_2.a;
        S.k0_2 currentFlow = this.flow;
        int currentMode = this.mode;
        S.f0_2 currentStatus = this.status;
        l7.D_2.w(this.scope, null, null, new ReloadTask(currentMode, currentSource, currentFlow, currentStatus, null), 3);
        return unit;
    }

    public final int mode;
    public final A.I_2 source;
    public final S.k0_2 flow;
    public final S.f0_2 status;
}
