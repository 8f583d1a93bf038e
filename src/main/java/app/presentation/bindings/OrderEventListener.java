/*
 * Declares no members; it only extends the Marker interface.
 */
package app.presentation.bindings;

import adapter.Marker;

public interface OrderEventListener extends Marker {
}
