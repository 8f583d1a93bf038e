/*
 * Marker type for payment method entries shown as list item views.
 */
package app.passenger.mapping;

import listbinding.ItemView;

public interface PaymentMethodItem extends ItemView {}
