package app.files;

import app.logging.EventTracker;

/** The app's photo files (taken or picked images kept until sent). */
public final class PhotoFiles {
    public static final EventTracker logger = EventTracker.forClass(PhotoFiles.class);

    private PhotoFiles() {
    }
}
