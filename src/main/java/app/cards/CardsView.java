/*
 * Empty interface extending Marker, giving card views their own type.
 */
package app.cards;

import adapter.Marker;

public interface CardsView extends Marker {
}
