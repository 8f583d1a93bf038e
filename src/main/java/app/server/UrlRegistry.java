package app.server;

import app.urls.Candidate;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.util.Optional;

/**
 * The server urls to dial, and the url the link is connected to now. One shared instance tells the
 * app which url is current; each dial round reads the urls of the registry it is given.
 */
public final class UrlRegistry {
    private static final UrlRegistry INSTANCE = new UrlRegistry(new Candidate[0]);

    /** The candidates to dial, in order. */
    public final Candidate[] urls;
    /** The url of the established link, or null while none is. */
    public volatile Candidate currentUrl;
    /** Publishes the current url each time it changes; empty while disconnected. */
    public final BehaviorSubject<Optional<Candidate>> currentUrlSubject =
            BehaviorSubject.createDefault(Optional.empty());

    public UrlRegistry(Candidate[] urls) {
        this.urls = urls;
    }

    public static UrlRegistry getInstance() {
        return INSTANCE;
    }
}
