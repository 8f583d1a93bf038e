package app.screen;

import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.function.Function;

import state.ScreenModel;
import state.StateHolder;

/**
 * A filter switch of a screen model: whether it is offered (setEnabled), shown on the view its
 * mapper picks, and the values it is switched to (filterSubject).
 */
public class TripConfig extends StateHolder {
    public final PublishSubject<Boolean> filterSubject = PublishSubject.create();

    public TripConfig(ScreenModel owner, Function viewMapper) {
        super(owner, viewMapper);
    }
}
