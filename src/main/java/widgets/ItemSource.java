package widgets;

import io.reactivex.rxjava3.core.Observable;

/** Emits each item chosen in a list. */
public interface ItemSource {
    Observable items();
}
