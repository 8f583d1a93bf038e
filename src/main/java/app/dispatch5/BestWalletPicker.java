package app.dispatch5;

import java.util.Optional;

import java.util.function.BiFunction;
import java.util.function.BinaryOperator;
import java.util.function.Function;

import model.Money;

/**
 * Reducer over Money candidates. With an empty walletId it always keeps the first.
 */
public final class BestWalletPicker implements BinaryOperator {
  public final Optional walletId;

  public BestWalletPicker(Optional walletId) {
    this.walletId = walletId;
  }

  public BiFunction andThen(Function function) {
    return BinaryOperator.super.andThen(function);
  }

  /**
   * For example, with both on the preferred wallet, -5 then -10 keeps -10, while -5 then 3 keeps
   * -5.
   */
  @Override
  public Object apply(Object min, Object max) {
    Money from = (Money) min;
    Money to = (Money) max;
    // The second entry wins only if it is on the preferred wallet and the first is not,
    // or both are and the second holds a lower negative amount.
    return (walletId.isPresent() && to.wallet == walletId.get()
        && (from.wallet != walletId.get() || to.amount < 0L && to.amount < from.amount))
        ? to
        : from;
  }
}
