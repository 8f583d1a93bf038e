package results;

import io.reactivex.rxjava3.functions.Function;

import java.util.Optional;

/**
 * Turn a screen's result into an Optional: kinds 10, 12 and 13 the top-up screens' results as
 * they are, kind 11 the pickup time chosen (an Optional already, or
 * the time), kind 26 the card added (null when the flow ended without one), kind 28 where the trip's cancel page
 * goes on to (its Change pickup instead: choosing the pickup).
 */
public final class ResultMappers implements Function<Object, Optional<? extends Object>> {
    public final int kind;

    public ResultMappers(int kind) {
        this.kind = kind;
    }

    @Override
    public Optional<Object> apply(Object result) {
        switch (kind) {
            case 10:
                // The Fawry account screen's result.
            case 12:
                // The mobile-money payment screen's result.
            case 13:
                // The top-up confirmation screen's answer (whether to close the top-up screen).
                return Optional.ofNullable(result);
            case 11:
                if (result instanceof app.payment.PreorderPresenter) { // the pick-up time page's: the time it confirmed (0: now), or none
                    return Optional.ofNullable(((app.payment.PreorderPresenter) result).preorderTime);
                }
                return result instanceof Optional ? (Optional<Object>) result : Optional.ofNullable(result);
            case 26:
                // The add-card page's end (an app.addcard.ScreenState): its card.
                return Optional.ofNullable(((app.addcard.ScreenState) result).card);
            case 28:
                return Optional.ofNullable(((app.order.flow.OrderScreen) result).navigationAction == app.order.flow.NavigationAction.PICKUP_LOCATION
                        ? screens.NextScreen.PICKUP_LOCATION : null);
            default:
                throw new IllegalArgumentException("ResultMappers: unknown kind " + kind);
        }
    }
}
