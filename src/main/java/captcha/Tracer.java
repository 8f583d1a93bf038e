package captcha;

/** Starts named timings. */
public final class Tracer {
    public Trace startTrace(String name) {
        return new Trace(name);
    }
}
