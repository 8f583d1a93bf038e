/*
 * Marker subtype declaring no members of its own.
 */
package app.receiver;

import adapter.Marker;

public interface Listener extends Marker {
}
