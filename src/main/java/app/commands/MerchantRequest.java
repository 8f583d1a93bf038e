package app.commands;

import java.util.Collection;

/** Asks the wallet view to let the passenger pick one of the merchants; preselect tells whether one may be chosen for them. */
public final class MerchantRequest {
    public final Collection merchants;
    public final boolean preselect;

    public MerchantRequest(Collection merchants, boolean preselect) {
        this.merchants = merchants;
        this.preselect = preselect;
    }
}
