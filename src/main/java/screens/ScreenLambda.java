package screens;

import app.route.RouteEvent;

import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;

import java.util.Optional;

/**
 * Steps of an update stream, by kind: 25 maps an update to its payload (a RouteEvent's payload,
 * else the update itself) as an Optional, 26 keeps only present Optionals.
 */
public final class ScreenLambda implements Function<Object, Object>, Predicate<Object> {
    public final int kind;

    public ScreenLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object update) {
        if (kind != 25) {
            throw new IllegalStateException("Kind " + kind + " is not a mapping");
        }
        return Optional.ofNullable(update instanceof RouteEvent ? ((RouteEvent) update).payload : update);
    }

    @Override
    public boolean test(Object value) {
        if (kind != 26) {
            throw new IllegalStateException("Kind " + kind + " is not a filter");
        }
        return ((Optional<?>) value).isPresent();
    }
}
