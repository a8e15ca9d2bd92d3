/*
 * Adapts a restart callback to a bound function reference: invoke casts its arguments to a
 * Composer and a boxed number, then hands both, int first, to the receiver's recompose.
 */
package app.ui.compose2;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;

/** Bound reference that passes the composer and changed flags to the receiving lambda. */
public final class ActionInvoker extends FunctionReferenceImpl implements Function2 {

    public ActionInvoker(int arity, int flags, Class owner, Object receiver, String name, String signature) {
        // The superclass takes the receiver before the owner and the flags last, so the arguments
        // are reordered here.
        super(arity, receiver, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        ((ContentLambda) receiver).recompose(intValue, composer);
        return Unit.INSTANCE;
    }
}
