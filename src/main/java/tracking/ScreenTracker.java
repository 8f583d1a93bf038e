package tracking;

/** Tracks what a screen's view shows, for the screen-view analytics. */
public interface ScreenTracker {
}
