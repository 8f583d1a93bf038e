package app.config;

import app.ordering.ShuffleStrategy;
import app.pricing.FareFactory;
import app.selector.CandidateSelector;

/**
 * How the url manager builds and uses its urls: fareFactory (a FareFactory) merges the url
 * groups, selector (a CandidateSelector) picks urls to use, shuffle (a ShuffleStrategy) orders
 * them, and limit caps concurrent probes and urls in use.
 */
public final class ConnectionConfig {
    public final Object fareFactory;
    public final Object selector;
    public final Object shuffle;
    public final int limit;

    public ConnectionConfig(FareFactory fareFactory, CandidateSelector selector, ShuffleStrategy shuffle, int limit) {
        this.fareFactory = fareFactory;
        this.selector = selector;
        this.shuffle = shuffle;
        this.limit = limit;
    }
}
