package app.combine;

import app.flow.ApiHolder;
import app.payment.repository.DispatchRepository;

import javax.inject.Provider;

import options.InstallmentsProvider;

/**
 * Builds an object from four providers, taken by position. Kind 2 makes the DispatchRepository
 * (dispatch source, profile store, fetch helper, API holder); kind 3 the payment methods holder
 * (cache holder, pref name, profile store entries 25 and 26).
 */
public final class CombinedProvider implements Provider {
    public final Provider a;
    public final Provider b;
    public final Provider c;
    public final Provider d;
    public final int kind;

    public CombinedProvider(Provider a, Provider b, Provider c, Provider d, int kind) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.kind = kind;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 2:
                return new DispatchRepository(a.get(), b.get(), c.get(), (ApiHolder) d.get());
            default:
                return new InstallmentsProvider(a.get(), (String) b.get(), c.get(), d.get());
        }
    }
}
