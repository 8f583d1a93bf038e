/*
 * A mode-switched RxJava Function over a UrlConnectionManager: mode 0 tops up the selector's
 * candidates and returns a copy, mode 1 runs selectUrls, and other modes turn the given list into
 * a stream of update requests on the work scheduler.
 */
package app.connection2;

import io.reactivex.rxjava3.functions.Function;

import app.util.CollectionUtils;

import app.stats.StopArgs;

import app.selector.CandidateSelector;

import app.urls.Candidate;

import app.logging.EventTracker;
import app.selection.SelectionState;

import app.severity.Level;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

public final class UrlSelectionFunction implements Function {
    public final int mode;


    public final UrlConnectionManager manager;

    public UrlSelectionFunction(UrlConnectionManager manager, int mode) {
        this.mode = mode;
        this.manager = manager;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Object apply(Object object) {
        switch (mode) {

			case 0: {
				UrlConnectionManager manager = this.manager;
				CandidateSelector selector = (CandidateSelector) manager.config.selector;
				// Filling, picking and marking happen under the selector's lock, so they all act
				// on one state.
				synchronized (selector) {
					((SelectionState) selector.state).fillReady();
					StopArgs stats = selector.getStats();
					// The shortfall from limit sets how many to pick: with limit 3 and count 1,
					// two are picked, and zero or less picks none.
					int neededCount = selector.limit - stats.count;
					if (neededCount > 0) {
						boolean debugLoggingEnabled = ((EventTracker) selector.logger).isEnabled(
							Level.DEBUG);
						LinkedHashSet<Candidate> waiting = ((SelectionState) selector.state).getWaiting();
						LinkedHashSet<Candidate> ready = ((SelectionState) selector.state).getReady();
						((SelectionState) selector.state).getDone();
						List<Candidate> newCandidates = selector.pickCandidates(neededCount, waiting,
							ready);
						for (Candidate url : newCandidates) {
							((SelectionState) selector.state).markReady(url);
							if (debugLoggingEnabled) {
								((EventTracker) selector.logger).debug(
									"Added url for using: " + url.url());
							}
						}
						CollectionUtils.hasItems(newCandidates);
					}
				}
				// A new ArrayList, so callers don't hold the selector's own collection.
				return new ArrayList<Candidate>(
					((CandidateSelector) manager.config.selector).getCandidates());
			}
			case 1:
				return manager.selectUrls();
			default: {
				List<Candidate> root = (List<Candidate>) object;
				UrlConnectionManager manager = this.manager;
				// updateRequests is seeded on creation, so a subscriber gets a first mapped
				// request at once.
				return manager.updateRequests.map(new UrlUpdateRequest(0, root))
					.observeOn(manager.workScheduler);
			}
		}
    }
}
