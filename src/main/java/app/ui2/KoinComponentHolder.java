package app.ui2;

import app.actions.LazyFactory;
import app.dialog.DialogHost;
import app.inject.KoinInjection;
import app.search2.SearchComponents;

public final class KoinComponentHolder extends BaseDialogLauncher implements l8.a_2 {
    @Override
    public final k8.a_2 getKoin() {
        int currentVariant = this.variant;
        k8.a_2 koin = SearchComponents.requireKoinInstance(this);
        if (currentVariant == 0) {
            return koin;
        }
        return koin;
    }

    /**
     * variant is set before super(), so it is in place during superclass construction. Variant 1
     * pairs KoinInjection 3 with LazyFactory 7, and variant 2 pairs 7 with 12. Every other value,
     * 0 included, gets 2 and 6.
     */
    public KoinComponentHolder(int variant) {
        this.variant = variant;
        super();
        switch (variant) {
            case 1:
                this.primaryLazy = L6.a_2.c(L6.h_2.SYNCHRONIZED, new KoinInjection(3, this));
                this.secondaryLazy = L6.a_2.d(new LazyFactory(7, this));
                break;
            case 2:
                this.primaryLazy = L6.a_2.c(L6.h_2.SYNCHRONIZED, new KoinInjection(7, this));
                this.secondaryLazy = L6.a_2.d(new LazyFactory(12, this));
                break;
            default:
                this.primaryLazy = L6.a_2.c(L6.h_2.SYNCHRONIZED, new KoinInjection(2, this));
                this.secondaryLazy = L6.a_2.d(new LazyFactory(6, this));
                break;
        }
    }

    @Override
    public final DialogHost createDialogHost() {
        switch (this.variant) {
            case 0:
                return (DialogHost) this.secondaryLazy.getValue();
            case 1:
                return (DialogHost) this.secondaryLazy.getValue();
            default:
                return (DialogHost) this.secondaryLazy.getValue();
        }
    }

    public final Object primaryLazy;

    public final L6.o_2 secondaryLazy;

    /**
     * Variant 0 gives 2131886817, variant 1 gives 2131886818, and any other value gives
     * 2131886816.
     */
    @Override
    public final int getDialogId() {
        int currentVariant = this.variant;
        if (currentVariant != 0) {
            return currentVariant != 1 ? 2131886816 : 2131886818;
        }
        return 2131886817;
    }

    public final int variant;
}
