package app.probing;

import app.connection2.ProbeTask;
import app.hosts.HostIndex;
import app.logging.EventTracker;
import app.records.DnsRecord;
import app.records.HeaderRecord;
import app.records.HostRecord;
import app.records.PlainRecord;
import app.records.Record;
import app.settings.ConnectionSettings;
import app.signup.TripContext;
import app.strategy.StrategySource;
import app.tracking.SingletonHolder;

import com.google.firebase.messaging.q_2;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The server url records and the urls found for them: by alternative host (hostIndex), by DNS
 * (probeIndex) and by host header (tripField: a maps record to url, b url to record, d is the
 * restored url). urls emits whenever the found urls may have changed. Guarded by its own lock.
 */
public final class UrlStore {
    public final EventTracker logger = EventTracker.forClass(UrlStore.class);
    public final ConnectionSettings settings;
    public final Scheduler probeScheduler;
    public final TripContext tripContext;
    public final LinkedHashSet<Record> records = new LinkedHashSet<>();
    public final HostIndex hostIndex = new HostIndex();
    public final ProbeIndex probeIndex;
    public final q_2 tripField = new q_2(new ConcurrentHashMap(), new ConcurrentHashMap(), null, null);
    public final StrategySource strategySource = new StrategySource(Collections.emptyList());
    public final PublishSubject urls = PublishSubject.create();
    public final PublishSubject changes = PublishSubject.create();
    /** True while a flush runs; a change signalled meanwhile sets deferred. */
    public boolean busy;
    public boolean deferred;

    public UrlStore(ConnectionSettings settings, Scheduler probeScheduler, TripContext tripContext) {
        this.settings = settings;
        this.probeScheduler = probeScheduler;
        this.tripContext = tripContext;
        this.probeIndex = new ProbeIndex(this, probeScheduler);
        changes.observeOn(probeScheduler).subscribe(change -> flush());
    }

    /** Signals a change from the probe scheduler. */
    public void scheduleFlush() {
        probeScheduler.scheduleDirect(new ProbeTask(this, 1));
    }

    /** Publishes the current urls; a change signalled while publishing runs one more flush. */
    public void flush() {
        synchronized (this) {
            busy = true;
        }
        try {
            urls.onNext(SingletonHolder.INSTANCE);
        } finally {
            synchronized (this) {
                busy = false;
                if (deferred) {
                    deferred = false;
                    changes.onNext(SingletonHolder.INSTANCE);
                }
            }
        }
    }

    /** True while a flush or a DNS probe is still running or a change waits. */
    public synchronized boolean hasPendingWork() {
        return busy || deferred || !probeIndex.disposables.isEmpty();
    }

    /** Starts up to count probes, taking entries in turn and trying each at most once. */
    public synchronized void requestProbes(int count) {
        int started = 0;
        int tried = 0;
        int total = strategySource.entries.size();
        while (started < count && tried < total) {
            ProbeEntry entry = (ProbeEntry) strategySource.next();
            tried++;
            if (entry != null && entry.probe()) {
                started++;
            }
        }
        if (started > 0) {
            scheduleFlush();
        }
    }

    /** Each record with the urls found for it so far; a record with none maps to an empty list. */
    public synchronized Map buildHostMap() {
        Map<Record, List> map = new HashMap<>();
        ConcurrentHashMap byRecord = (ConcurrentHashMap) tripField.a;
        ConcurrentHashMap byUrl = (ConcurrentHashMap) tripField.b;
        for (Record record : records) {
            if (record instanceof PlainRecord) {
                map.put(record, Collections.singletonList(((PlainRecord) record).template));
            } else if (record instanceof HostRecord) {
                List found = (List) hostIndex.candidatesByHost.get(record);
                map.put(record, found == null ? Collections.emptyList() : found);
            } else if (record instanceof DnsRecord) {
                map.put(record, probeIndex.candidatesOf((DnsRecord) record));
            } else if (record instanceof HeaderRecord) {
                HeaderRecord header = (HeaderRecord) record;
                // A header record is dialled at its template url as it stands.
                if (header.resolved == null) {
                    header.resolved = header.template;
                    byRecord.put(header, header.resolved);
                    byUrl.put(header.resolved, header);
                }
                map.put(record, Collections.singletonList(header.resolved));
            }
        }
        return map;
    }
}
