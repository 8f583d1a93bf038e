package options;

/**
 * A source the checkout options hold (argument 13; AppComponent.paymentOptions passes its
 * PaymentMethodsHolder there): the payment methods' cache holder, the preferences name they are
 * kept under, and the two profile store entries they are read with.
 */
public final class InstallmentsProvider {
    public final Object repositoryHolder;
    public final String prefName;
    public final Object firstEntry;
    public final Object secondEntry;

    public InstallmentsProvider(Object repositoryHolder, String prefName, Object firstEntry, Object secondEntry) {
        this.repositoryHolder = repositoryHolder;
        this.prefName = prefName;
        this.firstEntry = firstEntry;
        this.secondEntry = secondEntry;
    }
}
