package app.mapmarkers;

/** A map marker being shown; told once it has been taken off the map. */
public interface MarkerSession {
    void onReleased();
}
