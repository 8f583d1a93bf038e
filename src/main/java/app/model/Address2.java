package app.model;

/** A place search result: the address found and the id of its source, e.g. "google:<place id>". */
public final class Address2 {
    public Address3 place;
    /** The source name, a colon and the id within that source. */
    public String sourceId;
}
