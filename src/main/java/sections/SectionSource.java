package sections;

import app.logging.EventTracker;

import java.util.ArrayList;

/** The sections of a list (Entry elements) and where errors in reading them are reported. */
public final class SectionSource {
    public final ArrayList<Object> sections = new ArrayList<>();
    public final EventTracker errorHandler;

    public SectionSource(EventTracker errorHandler) {
        this.errorHandler = errorHandler;
    }
}
