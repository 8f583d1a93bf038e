/*
 * Empty marker interface tagging payment selection events.
 */
package app.inject;

import adapter.Marker;

public interface PaymentSelectionEvent extends Marker {
}
