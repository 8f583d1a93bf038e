package locationevents;

import app.model.CancelDetails;

/** Told of each location event. */
public interface Listener {
    void onLocationEvent(CancelDetails locationEvent);
}
