package widgets;

import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.LinkedHashSet;
import java.util.function.Function;

import state.ScreenModel;
import state.StateHolder;

/** The trip screen's overall state (progress or content), bound to its root view. */
public class ScreenState extends StateHolder {
    /** Taps on the screen's close control. */
    public final PublishSubject<Object> closeClicks = PublishSubject.create();
    /** Those told the state's value (messages.ScreenListener), in the order they registered. */
    public final LinkedHashSet<Object> listeners = new LinkedHashSet<>();

    public ScreenState(ScreenModel owner, Function viewMapper) {
        super(owner, viewMapper);
    }
}
