package app.records;

import app.urls.Candidate;

/** A url whose host is resolved through DNS; each address found is dialled with the host as SNI and host header. */
public final class DnsRecord extends RecordBase {
    public DnsRecord(Candidate template) {
        super(template);
    }
}
