/*
 * Empty interface marking payment selection models as identifiable.
 */
package app.inject;

import app.items.Identifiable;

public interface PaymentSelectionModel extends Identifiable {
}
