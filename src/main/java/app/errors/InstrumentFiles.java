package app.errors;

import app.domain.ErrorKind;
import app.domain.ErrorPayload;
import app.texts.TextProvider;

/** The text that explains a refused profile change: the server's own message, else a general one. */
public final class InstrumentFiles {
    private InstrumentFiles() {
    }

    public static String format(TextProvider texts, ErrorKind kind, ErrorPayload details) {
        if (details != null && details.message != null && !details.message.isEmpty()) {
            return details.message;
        }
        return texts.profileChangeFailed();
    }
}
