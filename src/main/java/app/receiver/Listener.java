package app.receiver;

import keys.Marker;

/**
 * Declares no members; it only tags implementors through Marker.
 */
public interface Listener extends Marker {
}
