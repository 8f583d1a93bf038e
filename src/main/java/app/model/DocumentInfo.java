package app.model;

/** A document of the passenger's that a screen shows, as the document screen is opened with it. */
public final class DocumentInfo {
}
