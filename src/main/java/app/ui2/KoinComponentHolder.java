/*
 * Dialog launcher whose variant picks which KoinInjection and LazyFactory it wraps in two lazies.
 * It returns the secondary lazy's value as its DialogHost and maps variant to a dialog id. getKoin
 * returns the default Koin from KoinComponent whatever the variant.
 */
package app.ui2;

import app.actions.LazyFactory;
import app.translate.DialogHost;
import app.inject.KoinInjection;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;

public final class KoinComponentHolder extends BaseDialogLauncher implements KoinComponent {
    @Override
    public final Koin getKoin() {
        int currentVariant = this.variant;
        // Both branches return the same instance, so variant has no effect here.
        Koin koin = KoinComponent.DefaultImpls.getKoin(this);
        if (currentVariant == 0) {
            return koin;
        }
        return koin;
    }

    /**
     * variant is set right after super(); the superclass constructor does not read it. Variant 1
     * pairs KoinInjection 3 with LazyFactory 7, and variant 2 pairs 7 with 12. Every other value,
     * 0 included, gets 2 and 6.
     */
    public KoinComponentHolder(int variant) {
        super();
        this.variant = variant;
        switch (variant) {
            case 1:
                this.primaryLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new KoinInjection(3, this));
                this.secondaryLazy = LazyKt.lazy(new LazyFactory(7, this));
                break;
            case 2:
                this.primaryLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new KoinInjection(7, this));
                this.secondaryLazy = LazyKt.lazy(new LazyFactory(12, this));
                break;
            default:
                this.primaryLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new KoinInjection(2, this));
                this.secondaryLazy = LazyKt.lazy(new LazyFactory(6, this));
                break;
        }
    }

    @Override
    public final DialogHost createDialogHost() {
        switch (this.variant) {
            case 0:
                // Every case reads secondaryLazy, whose factory runs only on the first call. A
                // value that is not a DialogHost fails this cast.
                return (DialogHost) this.secondaryLazy.getValue();
            case 1:
                return (DialogHost) this.secondaryLazy.getValue();
            default:
                return (DialogHost) this.secondaryLazy.getValue();
        }
    }

    /**
     * Built in SYNCHRONIZED mode, the same mode LazyKt.lazy uses by default for secondaryLazy, so
     * each initializer runs once even across threads.
     */
    public final Object primaryLazy;

    public final Lazy secondaryLazy;

    @Override
    public final int getDialogId() {
        int currentVariant = this.variant;
        if (currentVariant != 0) {
            // Variant 0 gets its own id even though the constructor treats 0 like any other
            // default value. For example, variants 0 and 5 build the same lazies, but 0 yields
            // 2131886817 and 5 yields 2131886816.
            return currentVariant != 1 ? 2131886816 : 2131886818;
        }
        return 2131886817;
    }

    public final int variant;
}
