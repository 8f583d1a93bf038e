package app.model;

/** What an information screen shows, as it is opened with it. */
public final class InfoContent {
}
