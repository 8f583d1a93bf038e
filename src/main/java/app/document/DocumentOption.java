/*
 * Marker type that adds no members to Marker.
 */
package app.document;

import adapter.Marker;

public interface DocumentOption extends Marker {
}
