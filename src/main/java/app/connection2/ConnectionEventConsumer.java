/*
 * Handles one Rx event according to the mode fixed at construction. Mode 0 asks the manager to top
 * up probes, and mode 1 rebuilds the manager's configuration. Modes 2 and 3 log the received url
 * list under two different messages. Any other mode pushes the received list into the current
 * selector's selection state.
 */
package app.connection2;

import io.reactivex.rxjava3.functions.Consumer;

import app.selector.CandidateSelector;

import app.selection.SelectionState;

import app.urls.Candidate;

import java.util.LinkedHashSet;
import java.util.List;

public final class ConnectionEventConsumer implements Consumer {
    public final int mode;


    public final UrlConnectionManager manager;

    public ConnectionEventConsumer(UrlConnectionManager manager, int mode) {
        this.mode = mode;
        this.manager = manager;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void accept(Object object) {
        switch (mode) {

			case 0:
				manager.updateProbes();
				break;
			case 1:
				manager.initUrls();
				break;
			case 2:
				UrlConnectionManager.logUrls(
					"Urls for connection set to", (List<Candidate>) object);
				break;
			case 3:
				UrlConnectionManager.logUrls("Aggregated available urls", (List<Candidate>) object);
				break;
			default: {
				UrlConnectionManager manager = this.manager;
				List<Candidate> urls = (List<Candidate>) object;
				CandidateSelector selector = (CandidateSelector) manager.config.selector;
				// The LinkedHashSet keeps the incoming order but collapses repeated candidates
				// before the state sees them.
				LinkedHashSet<Candidate> candidates = new LinkedHashSet<>(urls);
				// Holding the selector's monitor orders this update against UrlSelectionFunction
				// mode 0, which fills and reads the same state under the same lock.
				synchronized (selector) {
					((SelectionState) selector.state).update(candidates);
				}
				break;
			}
		}
    }
}
