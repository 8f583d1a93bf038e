package commands;

import app.messages.Offer;

/** The service summary the tariff selection screen shows: the first offer, whether an account is linked, and the lowest category offered. */
public final class ServiceInfo {
    public final Offer offer;
    public final boolean hasLinkedAccount;
    public final int minCategory;

    public ServiceInfo(Offer offer, boolean hasLinkedAccount, int minCategory) {
        this.offer = offer;
        this.hasLinkedAccount = hasLinkedAccount;
        this.minCategory = minCategory;
    }
}
