package app.model;

/** What an information screen shows, as it is opened with it: the operator's contact channels (get in touch). */
public final class InfoContent {
    public final screens.ContactInfo contacts;

    public InfoContent(screens.ContactInfo contacts) {
        this.contacts = contacts;
    }
}
