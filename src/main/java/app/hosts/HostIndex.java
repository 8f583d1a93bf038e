package app.hosts;

import app.probing.HostEntry;
import app.records.HostRecord;
import app.urls.Candidate;

import java.util.HashMap;

/** Urls found for host records, both ways round; current is the url restored from the last session. */
public final class HostIndex {
    public Candidate current;
    public final HashMap candidatesByHost = new HashMap();
    public final HashMap hostByCandidate = new HashMap();

    /** The entry that fills this index for the record, or null when it lists no hosts. */
    public HostEntry createEntry(HostRecord record) {
        return record.hosts.isEmpty() ? null : new HostEntry(this, record);
    }
}
