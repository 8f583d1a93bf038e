package payment;

/** A top-up being prepared: account, provider, reference and description; the currency comes later. */
public final class TopUpDraft {
    public final Object account;
    public final Object provider;
    public final String reference;
    public final String description;

    public TopUpDraft(Object account, Object provider, String reference, String description) {
        this.account = account;
        this.provider = provider;
        this.reference = reference;
        this.description = description;
    }
}
