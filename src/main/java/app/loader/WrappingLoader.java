package app.loader;

/** A loader that hands its models on to another loader; kind says which model it accepts (1: URIs). */
public final class WrappingLoader implements SourceLoader {
    public final SourceLoader inner;
    public final int kind;

    public WrappingLoader(SourceLoader inner, int kind) {
        this.inner = inner;
        this.kind = kind;
    }
}
