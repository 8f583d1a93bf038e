package captcha;

/** Gets reCAPTCHA tokens, timing each one with its tracer. */
public final class RecaptchaTokenProvider {
    public final Tracer tracer;

    public RecaptchaTokenProvider(Tracer tracer) {
        this.tracer = tracer;
    }
}
