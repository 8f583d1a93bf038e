package app.passenger.mapping;

import addresses.AddressPoint;

import app.presentation.ScreenBinding;


import java.util.function.Function;

import parsing.NumberParser;

import paymentflow.PaymentFlowViewModel;

import app.messages.OrderStatus;

import screens.BasePresenter;

// Two mapping functions merged into one class; the selector picks which one apply() runs.
public final class MappingFunction implements Function {
  /**
   * Selector 0 builds a PaymentMethodKey from an AddressPoint. Any other value parses an
   * OrderStatus.
   */
  public final int selector;
  public final BasePresenter source;

  public MappingFunction(BasePresenter basePresenter, int selectorValue) {
    this.selector = selectorValue;
    this.source = basePresenter;
  }

  @Override
  public final Object apply(Object input) {
    switch (selector) {
      case 0:
        // The source must be a PaymentFlowViewModel here and an OrderStatusViewModel in the other branch,
        // or the cast throws ClassCastException.
        return new PaymentMethodKey((AddressPoint) input, ((PaymentFlowViewModel) (Object) source).clock);
      default:
        return NumberParser.parse((OrderStatus) input, ((status.OrderStatusViewModel) (Object) source).formatOptions());
    }
  }

  @Override
  public final Function andThen(Function after) {
      return Function.super.andThen(after);
  }

  @Override
  public final Function compose(Function before) {
      return Function.super.compose(before);
  }
}
