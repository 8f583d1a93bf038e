package app.events;

import android.os.Bundle;

/** Receives app events (with their parameters) for an analytics backend. */
public interface Sink {
    void logEvent(Bundle params);
}
