package fares;

/** A contact chosen from the phone's contacts: its phone number. */
public final class ContactEntry {
    public final String number;

    public ContactEntry(String number) {
        this.number = number;
    }
}
