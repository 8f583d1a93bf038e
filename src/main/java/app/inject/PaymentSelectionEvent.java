package app.inject;

import app.items.Marker;

/**
 * Adds no members; implementations only carry the Marker type.
 */
public interface PaymentSelectionEvent extends Marker {
}
