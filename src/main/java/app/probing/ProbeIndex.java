package app.probing;

import app.records.DnsRecord;
import app.urls.Candidate;

import io.reactivex.rxjava3.core.Scheduler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;

/**
 * State of the DNS probes: running probes by record, urls found (url to record template) in the
 * order found, and the records already probed. current is the url restored from the last session;
 * currentRecord the DNS record of its host.
 */
public final class ProbeIndex {
    public final UrlStore store;
    public final Scheduler scheduler;
    public Candidate current;
    public DnsRecord currentRecord;
    public final HashMap disposables = new HashMap();
    public final HashMap probedCandidates = new HashMap();
    public final LinkedList probeQueue = new LinkedList();
    public final HashSet probedRecords = new HashSet();

    public ProbeIndex(UrlStore store, Scheduler scheduler) {
        this.store = store;
        this.scheduler = scheduler;
    }

    /** After a successful connection every DNS record may be probed again. */
    public void resetHosts() {
        probedRecords.clear();
    }

    /** Moves the urls of the current record to the front of the queue. */
    public void refresh() {
        if (currentRecord == null) {
            return;
        }
        List front = new ArrayList();
        for (Object url : probeQueue) {
            if (currentRecord.template.equals(probedCandidates.get(url))) {
                front.add(url);
            }
        }
        probeQueue.removeAll(front);
        probeQueue.addAll(0, front);
    }

    /** The urls found for the record, in queue order. */
    public List candidatesOf(DnsRecord record) {
        List result = new ArrayList();
        for (Object url : probeQueue) {
            if (record.template.equals(probedCandidates.get(url))) {
                result.add(url);
            }
        }
        return result;
    }

    /** Adds the urls found for the record and ends its probe. */
    public void onResolved(DnsRecord record, List<Candidate> urls) {
        disposables.remove(record);
        probedRecords.add(record);
        for (Candidate url : urls) {
            if (probedCandidates.put(url, record.template) == null) {
                probeQueue.add(url);
            }
        }
        refresh();
    }

    public void onFailed(DnsRecord record) {
        disposables.remove(record);
        probedRecords.add(record);
    }
}
