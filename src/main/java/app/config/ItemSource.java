/*
 * Declares no members of its own; it only extends Marker.
 */
package app.config;

import adapter.Marker;

public interface ItemSource extends Marker {
}
