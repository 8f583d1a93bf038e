package app.records;

import app.urls.Candidate;

/** A url dialled at a front host, naming the real server only in the Host header. */
public final class HeaderRecord extends RecordBase {
    public HeaderRecord(Candidate template) {
        super(template);
    }
}
