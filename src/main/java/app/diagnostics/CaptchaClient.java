package app.diagnostics;

import text.TextHandler;

/** Asks for captcha tokens; the errors it meets are handed, as text, to errorHandler. */
public final class CaptchaClient {
    public final TextHandler errorHandler;

    public CaptchaClient(TextHandler errorHandler) {
        this.errorHandler = errorHandler;
    }
}
