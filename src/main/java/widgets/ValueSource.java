package widgets;

import io.reactivex.rxjava3.core.Observable;

/** Emits each new value of an input. */
public interface ValueSource {
    Observable changes();
}
