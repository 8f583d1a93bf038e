/*
 * Builds, once per host record, the urls to try: one per alternative host, copied from the
 * record's template with only the host swapped. probe fills both maps of the host index under the
 * index's lock. A later call finds the record already listed and does nothing.
 */
package app.probing;

import app.hosts.HostIndex;
import app.records.HostRecord;
import app.records.Record;
import app.urls.Candidate;

import java.util.ArrayList;
import java.util.List;

/** Fills the host index with the record's url on each of its alternative hosts. */
public final class HostEntry implements ProbeEntry {
    public final HostIndex index;
    public final HostRecord record;

    public HostEntry(HostIndex index, HostRecord record) {
        this.index = index;
        this.record = record;
    }

    @Override
    public Record getRecord() {
        return record;
    }

    @Override
    public boolean probe() {
        synchronized (index) {
            // The record was already expanded, so false tells requestProbes that no probe started
            // and it is not counted.
            if (index.candidatesByHost.containsKey(record)) {
                return false;
            }
            Candidate template = record.template;
            List<Candidate> candidates = new ArrayList<>();
            for (String host : record.hosts) {
                Candidate candidate = new Candidate(template.scheme, host, template.port, template.sni,
                    template.hostHeader, template.pinningConfig);
                candidate.cipherInfo = template.cipherInfo;
                candidate.transport = template.transport;
                candidate.recordAncestorId = template.recordAncestorId;
                // The url that worked last time goes first.
                if (candidate.equals(index.current)) {
                    candidates.add(0, candidate);
                } else {
                    candidates.add(candidate);
                }
                // Maps each url back to its record, the reverse of candidatesByHost.
                index.hostByCandidate.put(candidate, record);
            }
            // A record with no hosts stores an empty list, so it still counts as done and is not
            // expanded again.
            index.candidatesByHost.put(record, candidates);
            return true;
        }
    }
}
