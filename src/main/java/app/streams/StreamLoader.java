package app.streams;

import app.loader.SourceLoader;

/** A loader of streams that hands its models on to a URL loader (wrapped). */
public class StreamLoader implements SourceLoader {
    public final SourceLoader urlLoader;

    public StreamLoader(SourceLoader urlLoader) {
        this.urlLoader = urlLoader;
    }
}
