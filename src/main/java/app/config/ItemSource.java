package app.config;

import app.list.Marker;

/**
 * Declares no members beyond those of Marker.
 */
public interface ItemSource extends Marker {
}
