package parsing;

import logging.Logger;

/** The log of the saved-url parser. */
public final class ParseLog {
    public static final Logger logger = new Logger("UrlParser");

    private ParseLog() {
    }
}
