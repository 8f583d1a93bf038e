package app.records;

import app.urls.Candidate;

import java.util.Collections;
import java.util.List;

/** A url whose host may be swapped for any of the alternative hosts the config lists. */
public final class HostRecord extends RecordBase {
    public final List<String> hosts;

    public HostRecord(Candidate template, List<String> hosts) {
        super(template);
        this.hosts = hosts == null ? Collections.emptyList() : hosts;
    }
}
