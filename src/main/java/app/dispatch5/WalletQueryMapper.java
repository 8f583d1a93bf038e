/*
 * An RxJava mapping function that casts its input to a Card, queries the CardLookup held as the
 * source's payload, and maps the optional result with a TripConfig chosen by kind.
 */
package app.dispatch5;

import app.dispatch3.MultiTypeHolder;

import data.CardLookup;

import app.model.Card;

public final class WalletQueryMapper implements io.reactivex.rxjava3.functions.Function {
  public final MultiTypeHolder source;
  public final int kind;

  public WalletQueryMapper(MultiTypeHolder source, int kind) {
    this.kind = kind;
    this.source = source;
  }

  @Override
  public Object apply(Object input) {
    Card card = (Card) input;
    // Kind 0 maps with TripConfig(8); every other kind falls to the default and uses
    // TripConfig(7).
    switch (kind) {
      case 0:
        return ((CardLookup) source.payload).query(card).mapOptional(new TripConfig(8));
      default:
        return ((CardLookup) source.payload).query(card).mapOptional(new TripConfig(7));
    }
  }
}
