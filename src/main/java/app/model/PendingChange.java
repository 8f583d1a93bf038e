package app.model;

/** A contact change waiting for its code check: what is changed (target) and the new value. */
public final class PendingChange {
    public final ContactType target;
    public final String value;

    public PendingChange(ContactType target, String value) {
        this.target = target;
        this.value = value;
    }
}
