package app.document;

import app.list.Marker;

/**
 * Marker for document option entries; it declares no members.
 */
public interface DocumentOption extends Marker {
}
