package network;

import app.logging.EventTracker;

import java.net.InetAddress;
import java.util.List;
import java.util.function.Consumer;

import lookup.DohLookup;

/**
 * Resolves host names over DNS-over-HTTPS with one of three providers, and keeps the last
 * addresses it got.
 */
public final class DohResolver implements Consumer<Object> {
    public final EventTracker logger = EventTracker.forClass(DohResolver.class);
    public final DohLookup defaultLookup;
    public final DohLookup secondaryLookup;
    public final DohLookup tertiaryLookup;
    public volatile List<InetAddress> lastAddresses;

    public DohResolver(DohLookup defaultLookup, DohLookup secondaryLookup, DohLookup tertiaryLookup) {
        this.defaultLookup = defaultLookup;
        this.secondaryLookup = secondaryLookup;
        this.tertiaryLookup = tertiaryLookup;
    }

    /** Takes the addresses of a successful lookup. */
    @Override
    @SuppressWarnings("unchecked")
    public void accept(Object addresses) {
        lastAddresses = (List<InetAddress>) addresses;
    }
}
