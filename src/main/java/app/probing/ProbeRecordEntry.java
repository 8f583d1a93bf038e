/*
 * Turns a DNS record's host into one url per resolved address, looking it up on the probe
 * scheduler instead of the caller's thread. probe starts the lookup under the store's lock and
 * returns at once. The result or failure later takes the same lock to update the probe index, then
 * schedules a flush so subscribers to urls see the change.
 */
package app.probing;

import app.records.DnsRecord;
import app.records.Record;
import app.urls.Candidate;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Resolves the DNS record's host on the probe scheduler. Each address becomes a url dialled at the
 * address, with the host kept as TLS server name and Host header.
 */
public final class ProbeRecordEntry implements ProbeEntry {
    public final ProbeIndex index;
    public final DnsRecord record;

    public ProbeRecordEntry(ProbeIndex index, DnsRecord record) {
        this.index = index;
        this.record = record;
    }

    @Override
    public Record getRecord() {
        return record;
    }

    @Override
    public boolean probe() {
        UrlStore store = index.store;
        synchronized (store) {
            // A lookup that is still running, or that already finished before resetHosts cleared
            // probedRecords, starts nothing, so requestProbes does not count it.
            if (index.disposables.containsKey(record) || index.probedRecords.contains(record)) {
                return false;
            }
            Candidate template = record.template;
            // An unknown host or a lookup slower than probeTimeoutSeconds goes to the error
            // branch.
            Disposable probe = Single.fromCallable(() -> {
                    List<Candidate> urls = new ArrayList<>();
                    for (InetAddress address : InetAddress.getAllByName(template.host)) {
                        // The url dials a numeric address, so the hostname is kept as SNI and Host
                        // header unless the template sets its own.
                        String sni = template.sni != null ? template.sni : template.host;
                        String hostHeader = template.hostHeader != null ? template.hostHeader : template.host;
                        Candidate url = new Candidate(template.scheme, address.getHostAddress(), template.port,
                            sni, hostHeader, template.pinningConfig);
                        url.cipherInfo = template.cipherInfo;
                        url.transport = template.transport;
                        url.recordAncestorId = template.recordAncestorId;
                        urls.add(url);
                    }
                    return urls;
                })
                .subscribeOn(index.scheduler)
                .timeout(store.settings.probeTimeoutSeconds(), TimeUnit.SECONDS)
                .subscribe(urls -> {
                    // This runs on another thread, so the index changes under the same lock probe
                    // uses.
                    synchronized (store) {
                        index.onResolved(record, urls);
                    }
                    store.scheduleFlush();
                }, error -> {
                    store.logger.warn("DNS probe failed for " + template.host + ": " + error);
                    synchronized (store) {
                        index.onFailed(record);
                    }
                    store.scheduleFlush();
                });
            // Only a lookup still running is kept, because hasPendingWork counts the entries in
            // disposables as pending work.
            if (!probe.isDisposed()) {
                index.disposables.put(record, probe);
            }
            return true;
        }
    }
}
