package widgets;

import io.reactivex.rxjava3.core.Observable;

/** Emits once for each click of a view. */
public interface ClickSource {
    Observable clicks();
}
