package locationevents;

import app.model.CancelDetails;

/** Takes location events and keeps the listeners they go to. */
public interface ListenerRegistry {
    void onLocationEvent(CancelDetails locationEvent);

    void addListener(Listener listener);

    void removeListener(Listener listener);
}
