package app.records;

import app.urls.Candidate;

/** A url dialled as the config gives it. */
public final class PlainRecord extends RecordBase {
    public PlainRecord(Candidate template) {
        super(template);
        resolved = template;
    }
}
