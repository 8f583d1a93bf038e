package cardstate;

import javax.inject.Provider;

/** Gives the order updates hub (a cards.OrderUpdates), made when first asked for. */
public final class OrderUpdatesHolder {
    public final Provider<Object> provider;

    public OrderUpdatesHolder(Provider<Object> provider) {
        this.provider = provider;
    }
}
