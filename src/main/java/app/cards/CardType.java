/*
 * Declares the kinds of card this package knows, with credit card as the only one.
 */
package app.cards;

public enum CardType { CREDIT_CARD }
