/*
 * List key for a card, built from an AddressPoint's card details. Number and expiry identify the
 * item, and brand decides whether its content changed.
 */
package app.passenger.mapping;

import addresses.AddressPoint;

import cards.CardDetails;

import app.time.Clock;

import java.util.Objects;

import listitems.Key;

public final class PaymentMethodKey extends Key {
  public final String brand;
  public final String number;
  public final String expiry;

  public PaymentMethodKey(AddressPoint payment, Clock clock) {
    this.brand = payment.details.brand;
    CardDetails card = payment.details;
    this.number = card.number;
    this.expiry = card.expiry;
  }

  @Override
  public final boolean hasSameItem(Key other) {
    PaymentMethodKey otherKey = (PaymentMethodKey)other;
    // Objects.equals treats two nulls as equal. A key of another Key subclass fails the cast with
    // ClassCastException.
    return Objects.equals(number, otherKey.number) && Objects.equals(expiry, otherKey.expiry);
  }

  @Override
  public final boolean hasSameContent(Key other) {
    // For example, a key with the same number and expiry but a new brand is the same item with
    // changed content.
    PaymentMethodKey otherKey = (PaymentMethodKey)other;
    return Objects.equals(brand, otherKey.brand);
  }
}
