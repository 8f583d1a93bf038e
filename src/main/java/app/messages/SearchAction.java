package app.messages;

/** What a state message of the phone code search screen carries (SearchMessage kind). */
public enum SearchAction {
    /** Payload: the search text, or null. */
    SEARCH_TEXT,
    /** Payload: a SearchResult. */
    SHOW_CODES
}
