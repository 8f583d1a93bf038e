package app.repository;

import javax.inject.Provider;

/** Where card operations are kept: trackerProvider gives the OperationTracker of the running session. */
public final class OperationStore {
    public final Provider trackerProvider;

    public OperationStore(Provider trackerProvider) {
        this.trackerProvider = trackerProvider;
    }
}
