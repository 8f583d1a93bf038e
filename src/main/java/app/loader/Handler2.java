package app.loader;

/** Factory of a source loader, built from the loaders a request can reach. */
public interface Handler2 {
    SourceLoader createSource(SourceRequest request);
}
