/*
 * Work task run with the manager and one url. Mode 0 stores the url as the last connected one and
 * resets the probe index's hosts. Any other mode flushes the store and removes the url from the
 * host, probe and header indexes under the store's lock. It then asks either for a new scan or for
 * a url update.
 */
package app.connection2;

import app.hosts.HostIndex;
import app.logging.EventTracker;
import app.probing.ProbeIndex;
import app.probing.UrlStore;
import app.records.HeaderRecord;
import app.records.HostRecord;
import app.records.RecordBase;
import app.selector.CandidateSelector;
import app.storage.PreferenceStore;
import app.tracking.SingletonHolder;
import app.urls.Candidate;
import app.util.CollectionUtils;

import com.google.firebase.messaging.q_2;

import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

import java.util.HashMap;
import java.util.List;

public final class UrlRemovalTask implements Runnable {
    public final int mode;


    public final UrlConnectionManager manager;
    public final Candidate url;

    public UrlRemovalTask(UrlConnectionManager manager, Candidate url, int mode) {
        this.mode = mode;
        this.manager = manager;
        this.url = url;
    }

    @Override
    public void run() {
        switch (mode) {

			case 0: {
				ConnectionState context = manager.context;
				((PreferenceStore) context.preferences).removeKey("prefLastConnectedResolvedUrl");
				if (url.host != null) {
					EventTracker logger = (EventTracker) context.logger;
					try {
						String encoded = UrlCodec.encode(url);
						((PreferenceStore) context.preferences).putString("prefLastConnectedResolvedUrl", encoded);
						logger.info("Saved url: " + url.url());
					} catch (Throwable e) {
						logger.error(new RuntimeException("Error on saving url: ".concat(String.valueOf(url)), e));
					}
				}
				UrlStore urlStore = manager.urlStore;
				synchronized (urlStore) {
					urlStore.probeIndex.resetHosts();
				}
				return;
			}
			default: {
				UrlConnectionManager manager = this.manager;
				Candidate url = this.url;
				manager.urlStore.flush();
				UrlStore urlStore = manager.urlStore;
				boolean updated = false;
				boolean updateAll = false;
				boolean empty;
				synchronized (urlStore) {
					// Drop the url from the host index.
					HostIndex hostIndex = urlStore.hostIndex;
					// The host's candidate list is dropped once it is empty, and also when it is
					// missing.
					HostRecord hostRecord = (HostRecord) ((HashMap) hostIndex.hostByCandidate).remove(url);
					if (hostRecord != null) {
						HashMap candidatesByHost = (HashMap) hostIndex.candidatesByHost;
						List hostCandidates = (List) candidatesByHost.get(hostRecord);
						if (hostCandidates != null) {
							hostCandidates.remove(url);
							updated = true;
						}
						if (CollectionUtils.isEmpty(hostCandidates)) {
							candidatesByHost.remove(hostRecord);
						}
					}
					// Drop the url from the probe index.
					ProbeIndex probeIndex = urlStore.probeIndex;
					// The url leaves the probe queue only when it was among the probed candidates.
					if ((Candidate) probeIndex.probedCandidates.remove(url) != null) {
						probeIndex.probeQueue.remove(url);
						updated = true;
					}
					// Drop the url from the header index.
					q_2 headerIndex = urlStore.tripField;
					RecordBase headerRecord = (HeaderRecord) ((ConcurrentHashMap) headerIndex.b).remove(url);
					// The header record's removal counts as a change only when it has a resolved
					// value.
					if (headerRecord != null) {
						if (Objects.equals((Candidate) headerIndex.d, url)) {
							headerIndex.d = null;
						}
						((ConcurrentHashMap) headerIndex.a).remove(headerRecord);
						if (headerRecord.resolved != null) {
							updated = true;
						}
					}
					urlStore.probeIndex.refresh();
				}
				// Read after the store's lock is released; it decides below whether an update is
				// requested.
				empty = ((CandidateSelector) manager.config.selector).isSelected(url);
				// Trace: if nothing was removed and the store has no pending work, an update is
				// emitted only when the selector reports the url as selected. If nothing was
				// removed but work is pending, or if anything was removed, a scan is requested
				// instead.
				if (!updated) {
					manager.updateProbes();
					if (!manager.urlStore.hasPendingWork()){
						updateAll = true;
					}
				}
				if (updateAll) {
					if (empty) {
						UrlConnectionManager.LOG.info("Requested update of urls for connection.");
						manager.updateRequests.onNext(SingletonHolder.INSTANCE);
					}
				} else {
					manager.requestScan();
				}
				return;
			}
		}
	}
}
